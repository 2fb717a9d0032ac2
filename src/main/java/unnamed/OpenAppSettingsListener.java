/*
 * Dialog button handler that opens the system app-details settings screen for the context's own
 * package.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** "Learn More" of an info dialog: opens this app's system settings page. */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final DialogRunnable owner;
    public final Context context;

    public OpenAppSettingsListener(DialogRunnable owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The URI has the package scheme and this app's package name, which the details screen
        // uses to pick the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the start work even when the context is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
