package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The notification service of a context. */
public final class la1 {
    public final NotificationManager a;

    public la1(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
