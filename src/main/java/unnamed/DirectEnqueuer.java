package unnamed;

import android.media.MediaCodec;

/** Queues input buffers on the caller's thread. */
public final class DirectEnqueuer implements BufferEnqueuer {
    public final int kind;
    public final MediaCodec codec;

    public DirectEnqueuer(int kind, MediaCodec codec) {
        this.kind = kind;
        this.codec = codec;
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }
}
