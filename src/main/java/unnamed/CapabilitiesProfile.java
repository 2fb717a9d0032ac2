package unnamed;

/** Encodings and channel count an audio output supports. */
public final class CapabilitiesProfile {
    public final int[] encodings;
    public final int maxChannelCount;

    public CapabilitiesProfile(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }
}
