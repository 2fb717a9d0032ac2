package unnamed;

import android.media.MediaCodec;

/** Queues input buffers on the caller's thread. */
public final class DirectEnqueuer implements BufferEnqueuer {
    public DirectEnqueuer(int kind, MediaCodec codec) {
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }
}
