// Stand-in for the Google Mobile Ads native listener binder (not served).
package unnamed;

public final class NativeListenerWrapper {
    public final int kind;
    public final NativeLoadCallback callback;

    public NativeListenerWrapper(int kind, NativeLoadCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
