/*
 * Wraps a MediaCodec with a callback HandlerThread and a BufferEnqueuer, and starts and stops the
 * three together. configure starts the callback thread, configures the codec, starts the enqueuer
 * and then starts the codec. release shuts the enqueuer down, releases the codec and quits the
 * thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/** A codec whose callbacks run on their own thread. */
public final class AsynchronousCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer enqueuer;

    public AsynchronousCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer, SynchronousCodecAdapter listener) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
    }

    /** The thread name for a track type, e.g. "ExoPlayer:MediaCodecAsyncAdapter:Video". */
    public static String threadName(int trackType, String prefix) {
        // Track type 1 gives prefix + "Audio" and 2 gives prefix + "Video"; type 5 gives prefix +
        // "Unknown(5)".
        return prefix + (trackType == 1 ? "Audio" : trackType == 2 ? "Video" : "Unknown(" + trackType + ")");
    }

    public void configure(MediaFormat format, Surface surface, int flags) {
        callbackThread.start();
        codec.configure(format, surface, null, flags);
        enqueuer.start();
        codec.start();
    }

    @Override
    public void release() {
        enqueuer.shutdown();
        codec.release();
        callbackThread.quit();
    }
}
