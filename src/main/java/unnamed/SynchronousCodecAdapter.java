/*
 * Holds a MediaCodec and a second adapter of the same type in listener. release() releases only
 * the codec, not the listener adapter.
 */
package unnamed;

import android.media.MediaCodec;

/** A codec used on the caller's thread. */
public final class SynchronousCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final SynchronousCodecAdapter listener;

    public SynchronousCodecAdapter(MediaCodec codec, SynchronousCodecAdapter listener) {
        this.codec = codec;
        this.listener = listener;
    }

    @Override
    public void release() {
        codec.release();
    }
}
