package unnamed;

import android.os.Process;

public final class ProcessInfoHolder {
    public static final ProcessInfoHolder INSTANCE = new ProcessInfoHolder();

    public final int getValue() {
        // This delegates to Process.myPid on every call, and nothing is cached here.
        return Process.myPid();
    }
}
