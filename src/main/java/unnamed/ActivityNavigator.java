package unnamed;

import android.content.Context;
import android.content.Intent;

/** Opens an activity of this app by its class. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void startActivity(Context context, Class target) {
        context.startActivity(new Intent(context, target));
    }
}
