package unnamed;

/** Loads a progressive media stream; takes its seek map once the extractor has one. */
public final class ProgressiveLoader {
    public interface Listener {
        void onDurationChanged(long durationUs, SeekMap seekMap, boolean live);
    }

    public final Listener listener;
    public SeekMap seekMap;
    public Object headerMetadata;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean live;
    public int dataType = 1;
    public boolean prepared;

    public ProgressiveLoader(Listener listener) {
        this.listener = listener;
    }

    /** Prepares once a seek map is known and reports the duration. */
    public void prepareIfReady() {
        if (this.prepared || this.seekMap == null) {
            return;
        }
        this.prepared = true;
        this.listener.onDurationChanged(this.durationUs, this.seekMap, this.live);
    }
}
