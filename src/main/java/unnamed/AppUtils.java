/*
 * Holds app-wide helpers: the application context taken from AppApplication.instance, and reading
 * all of a Reader's text into one String.
 */
package unnamed;

import android.content.Context;

import com.briverix.jellyvpn.AppApplication;

import java.io.IOException;
import java.io.Reader;

public final class AppUtils {
    private AppUtils() {
    }

    public static Context context() {
        return AppApplication.instance;
    }

    public static String readText(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        // Reads in 8192-char chunks until read returns -1; the reader is left open.
        while ((n = reader.read(buffer)) >= 0) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }
}
