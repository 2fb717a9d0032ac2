/*
 * Forwards media debug messages to Android's Log.d under the caller's tag.
 */
package unnamed;

import android.util.Log;

/** Media debug log. */
public final class MediaLog {
    private MediaLog() {
    }

    public static void write(String tag, String message) {
        Log.d(tag, message);
    }
}
