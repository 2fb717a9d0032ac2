package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Starts activities; a missing activity throws ActivityNotFoundException. */
public final class Launcher {
    /** Opens uri in a viewer and returns 5, the code for an opened uri. */
    public int openUri(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(context, intent);
        return 5;
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithOptions(Context context, Intent intent, LaunchOptions options, String referrer) {
        startActivity(context, intent);
    }

    /** Marks the intent to open as a custom tab. */
    public static void startCustomTab(Context context, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
    }
}
