/*
 * Builds, but does not post, two platform notifications on a given channel. One is an ongoing
 * service-category status notification with custom compact and expanded RemoteViews. The other is
 * an auto-cancelling stopped notification that opens MainActivity.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;

/** Builds the VPN status notification and the one left after the service stops. */
public final class VpnNotifications {
    private VpnNotifications() {
    }

    public static Notification buildStatusNotification(Context context, String channel, String status, String speed,
            PendingIntent contentIntent, RemoteViews compact, RemoteViews expanded, int icon) {
        // Ongoing keeps the status notification from being swiped away. setOnlyAlertOnce keeps
        // each rebuilt update with a new status or speed from alerting again, and
        // setShowWhen(false) hides the time stamp.
        return new Notification.Builder(context, channel)
                .setSmallIcon(icon)
                .setContentTitle(status)
                .setContentText(speed)
                .setContentIntent(contentIntent)
                .setCustomContentView(compact)
                .setCustomBigContentView(expanded)
                .setStyle(new Notification.DecoratedCustomViewStyle())
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
    }

    /** Posted when the VPN stopped because the day's quota ran out; when is its time stamp, 0 for none. */
    public static Notification buildStoppedNotification(Context context, String channel, long when) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
        // FLAG_IMMUTABLE stops the sender from filling in the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_vpn_status)
                .setContentTitle(context.getString(R.string.vpn_disconnected))
                .setContentText(context.getString(R.string.vpn_quota_exhausted))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (when != 0L) {
            builder.setWhen(when).setShowWhen(true);
        }
        return builder.build();
    }
}
