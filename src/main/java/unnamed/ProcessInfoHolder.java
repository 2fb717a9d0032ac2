package unnamed;

public final class ProcessInfoHolder {
    public static final ProcessInfoHolder INSTANCE = new ProcessInfoHolder();

    public final int getValue() {
        // This delegates to k1.y on every call, and nothing is cached here.
        return k1.y();
    }
}
