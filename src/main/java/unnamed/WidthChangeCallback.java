package unnamed;

/** A font-change callback of one kind for a text width measurer. */
public final class WidthChangeCallback {
    public final int kind;
    public final TextWidthMeasurer measurer;

    public WidthChangeCallback(int kind, TextWidthMeasurer measurer) {
        this.kind = kind;
        this.measurer = measurer;
    }
}
