/*
 * Starts its HandlerThread and then opens the shared SignalCondition; shutdown only quits the
 * thread and leaves the condition as it is.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

/** Queues input buffers on its own thread. */
public final class AsynchronousEnqueuer implements BufferEnqueuer {
    public final HandlerThread thread;
    public final SignalCondition condition;

    public AsynchronousEnqueuer(MediaCodec codec, HandlerThread thread, SignalCondition condition) {
        this.thread = thread;
        this.condition = condition;
    }

    @Override
    public void start() {
        thread.start();
        // Opened after the thread start, so anything released by the open finds the thread already
        // started.
        condition.open();
    }

    @Override
    public void shutdown() {
        thread.quit();
    }
}
