/*
 * Static helpers for three jobs: closing a Closeable without hiding an error already thrown,
 * opening a link in another app with a toast fallback, and a null check on what a work chain needs
 * before it is enqueued.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.Closeable;

/** Closing helpers, opening a link, and the pre-enqueue check of a work chain. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        // With no pending error, a checked close failure is rethrown wrapped in RuntimeException.
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        // With a pending error, any close failure is attached to it as suppressed, so the pending
        // error stays the primary one.
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        closeWithSuppressed(closeable, cause);
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
        }
    }

    /** A chain must bring its database and configuration before it is enqueued. */
    public static void prepare(Object workDatabase, Object workConfig, Object chain) {
        if (workDatabase == null || workConfig == null || chain == null) {
            throw new IllegalStateException("Failed requirement.");
        }
    }
}
