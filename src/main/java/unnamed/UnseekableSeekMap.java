package unnamed;

/** A seek map that can only start at startPosition. */
public final class UnseekableSeekMap implements SeekMap {
    public final long durationUs;
    public final long startPosition;

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
