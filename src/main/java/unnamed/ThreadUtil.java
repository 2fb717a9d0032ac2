/*
 * Throws IllegalArgumentException unless the current thread's Looper is the main Looper.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtil {
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
