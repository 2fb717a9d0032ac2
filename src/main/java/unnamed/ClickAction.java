package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.page.setting.BrowserActivity;
import com.briverix.jellyvpn.page.welcome.IntroductionActivity;

/** Buttons of the privacy notice: 0 skip, 1 learn more, 2 accept, 3 privacy policy link. */
public final class ClickAction implements View.OnClickListener {
    public static final int ACCEPTED_VERSION = 1;
    public final IntroductionActivity activity;
    public final int kind;

    public ClickAction(IntroductionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        IntroductionActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Skipping leaves the notice unaccepted, so it shows again on the next start.
                leave(activity);
                return;
            case 1:
                ((ActivityIntroductionBinding) activity.getBinding()).contentContainer.fullScroll(View.FOCUS_DOWN);
                return;
            case 2:
                activity.getSharedPreferences("privacy_notice", Context.MODE_PRIVATE).edit().putInt("accepted_version", ACCEPTED_VERSION).apply();
                leave(activity);
                return;
            default:
                Intent intent = new Intent(activity, BrowserActivity.class);
                intent.putExtra("browser_title", activity.getString(R.string.more_privacy));
                intent.putExtra("browser_url", "");
                activity.startActivity(intent);
        }
    }

    /** A review opened from About returns there; the first-run notice goes on to the home screen. */
    public static void leave(IntroductionActivity activity) {
        if (!activity.getIntent().getBooleanExtra("review_notice", false)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
