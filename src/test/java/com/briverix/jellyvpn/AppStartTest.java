/*
 * Robolectric test that the app starts. It checks that the Application object is AppApplication
 * and published as AppApplication.instance. It then resolves the launcher activity from the
 * manifest's launch intent, drives it through setup and collects the visible texts of its window.
 * It asserts that this first screen is IntroductionActivity and shows the accept string.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app starts: AppApplication runs and the launcher activity shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsPrivacyNotice() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppApplication.instance);
        // The launcher is found through the package manager, as a launcher would, rather than by
        // naming the activity class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the layout is inflated before the texts are
        // read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("First screen (" + launcher.getSimpleName() + "): " + texts);
        assertEquals("IntroductionActivity", launcher.getSimpleName());
        assertEquals(true, texts.contains(app.getString(R.string.intro_accept)));
    }

    /**
     * Walks the view tree depth first and collects the non-empty text of each visible TextView, in
     * layout order. An invisible or gone view is skipped together with all its children.
     */
    static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
