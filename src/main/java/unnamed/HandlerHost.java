package unnamed;

import android.os.Handler;

/** Owns the handler that enabled-state messages are posted to. */
public class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
