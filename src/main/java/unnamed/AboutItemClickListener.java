/*
 * Click handler for the about screen that chooses a destination from a fixed clickType and starts
 * it from the stored activity. The terms, privacy and licenses entries each open BrowserActivity
 * with a title extra and a URL extra, while type 2 opens IntroductionActivity. Each clickable item
 * gets its own instance, and its type never changes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.setting.AboutUsActivity;
import com.briverix.jellyvpn.page.setting.BrowserActivity;
import com.briverix.jellyvpn.page.welcome.IntroductionActivity;

public final class AboutItemClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    /**
     * Selects the branch in onClick: 0 is terms, 1 is privacy, 2 is the introduction, and any
     * other value, negatives included, opens the licenses page.
     */
    public final int clickType;

    public AboutItemClickListener(AboutUsActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch(clickType) {
            case 0:
                {
                    AboutUsActivity activity = this.activity;

                    String termsString = activity.getString(R.string.more_term);

                    // Throws NullPointerException if the resource lookup returned null, before any
                    // intent is built.
                    termsString.getClass();

                    // Failures while building or starting the intent are printed and swallowed, so
                    // a failed launch leaves the user on the about screen instead of crashing it.
                    try {
                        Intent openTerms = new Intent(activity, BrowserActivity.class);

                        openTerms.putExtra("browser_title", termsString);
                        openTerms.putExtra("browser_url", "");

                        activity.startActivity(openTerms);

                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    return;
                }
            case 1:
                {
                    AboutUsActivity activity = this.activity;

                    String privacyPolicy = activity.getString(R.string.more_privacy);

                    privacyPolicy.getClass();

                    try {
                        Intent openPolicy = new Intent(activity, BrowserActivity.class);

                        openPolicy.putExtra("browser_title", privacyPolicy);
                        openPolicy.putExtra("browser_url", "");


                        activity.startActivity(openPolicy);

                    } catch (Throwable t) {

                    t.printStackTrace();
                    }

                    return;
                }
            case 2:
                final Context context = activity;

                // This branch has no try block, so an exception from startActivity reaches the
                // caller; the intent carries review_notice set to true in its extras.
                context.startActivity(new Intent(context,IntroductionActivity.class).putExtra("review_notice",true));
                return;

            default:
                {
                    AboutUsActivity activity = this.activity;

                    String licensesString = activity.getString(R.string.open_source_licenses);

                    licensesString.getClass();

                    try {
                        Intent openLicenses = new Intent(activity, BrowserActivity.class);

                        openLicenses.putExtra("browser_title", licensesString);
                        openLicenses.putExtra("browser_url", "file:///android_asset/licenses/index.html");

                        activity.startActivity(openLicenses);

                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    return;
                }
        }
    }
}
