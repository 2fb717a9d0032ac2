/*
 * Looks up the system notification service once, at construction, from the given context, and
 * keeps it in a final field.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The notification service of a context. */
public final class NotificationManagerHolder {
    public final NotificationManager notificationManager;

    public NotificationManagerHolder(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
