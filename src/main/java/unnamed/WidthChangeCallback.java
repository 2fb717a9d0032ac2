package unnamed;

/** Marks a measurer's cached width stale when its font changes. */
public final class WidthChangeCallback {
    public final int kind;
    public final TextWidthMeasurer measurer;

    public WidthChangeCallback(int kind, TextWidthMeasurer measurer) {
        this.kind = kind;
        this.measurer = measurer;
    }

    public void onFontChanged() {
        measurer.dirty = true;
    }
}
