package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.briverix.jellyvpn.R;

/**
 * Ignores a second click on the same view within 500 ms.
 */
public final class ClickGuard {
    public static boolean isRepeatedClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Object last = view.getTag(R.id.feedback_last_click);
        view.setTag(R.id.feedback_last_click, now);
        return last instanceof Long && now - (Long) last < 500;
    }
}
