package unnamed;

public final class k1 {
    private k1() {
    }

    /** The id of this process. */
    public static int y() {
        return android.os.Process.myPid();
    }
}
