package unnamed;

import android.content.Context;
import com.briverix.jellyvpn.page.welcome.IntroductionActivity;

/**
 * Work posted to the privacy notice once it is laid out. Kind 9: a notice already accepted and
 * not opened for review goes straight on to the home screen; else the content fades in.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final IntroductionActivity activity;

    public PostedAction(int kind, IntroductionActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        IntroductionActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        boolean review = activity.getIntent().getBooleanExtra("review_notice", false);
        if (!review && activity.getSharedPreferences("privacy_notice", Context.MODE_PRIVATE).getInt("accepted_version", 0) >= ClickAction.ACCEPTED_VERSION) {
            ClickAction.leave(activity);
            return;
        }
        android.view.View content = ((ActivityIntroductionBinding) activity.getBinding()).contentContainer;
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(300L).start();
    }
}
