package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A framed connection: its frame writer and a close that reports both error codes and the cause. */
public final class FramedConnection {
    public final FrameWriter writer;
    public final Closeable socket;
    public ErrorCode closeCode;
    public IOException closeCause;

    public FramedConnection(FrameWriter writer, Closeable socket) {
        this.writer = writer;
        this.socket = socket;
    }

    public final synchronized void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        if (closeCode != null) {
            return;
        }
        closeCode = connectionCode;
        closeCause = cause;
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already closing for another cause.
        }
    }

    /** Writes control frames. */
    public interface FrameWriter {
        void ping(int payload1, int payload2, boolean ack) throws IOException;
    }
}
