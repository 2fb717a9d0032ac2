package unnamed;

import java.io.IOException;

/** A control API answer outside 2xx; the message is the server's error code. */
public final class ControlHttpException extends IOException {
    public final int status;
    public final String code;

    public ControlHttpException(int status, String code) {
        super(code);
        this.status = status;
        this.code = code;
    }
}
