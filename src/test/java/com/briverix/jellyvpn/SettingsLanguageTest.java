/*
 * Taps through SettingActivity, LanguageActivity and MainActivity under Robolectric, checking the
 * intents they start, the rate popup fragment, and how dark mode and the chosen language are
 * stored and then applied. The language, night mode, cached preferences and AppCompat's set of
 * active delegates live in statics that outlive one test. For that reason the before hook empties
 * the delegate set, and the after hook clears the language preferences, drops the cached AppPrefs
 * and restores the default night mode. The helper row lays a list out before fetching a bound view
 * holder, and rowOf finds a setting by its title text instead of a fixed position.
 */
package com.briverix.jellyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.briverix.jellyvpn.page.home.MainActivity;
import com.briverix.jellyvpn.page.setting.LanguageActivity;
import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;
import com.briverix.jellyvpn.page.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collection;

import unnamed.AppPrefs;
import unnamed.LanguageManager;
import unnamed.RateUsPopup;

/** Settings list, rate popup, dark mode and language change, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    @Before
    public void forgetEarlierTestsActivities() throws Exception {
        // Activities left alive by earlier tests (of an earlier Application) stay in AppCompat's
        // static set, as no process restart clears it; a night-mode change would recreate them.
        Field active = AppCompatDelegate.class.getDeclaredField("sActiveDelegates");
        active.setAccessible(true);
        ((Collection) active.get(null)).clear();
    }

    @After
    public void reset() {
        // The language and night mode are process-wide; later tests start from the defaults.
        ((SharedPreferences) LanguageManager.languagePreference.preferences).edit().clear().commit();
        // Drops the cached preferences object so the next test reopens them instead of seeing this
        // one's values.
        AppPrefs.prefs = null;
        // Without this, a test that turned dark mode on would start later tests in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measure and layout at a phone-sized frame make the RecyclerView bind rows;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int rowOf(AppCompatActivity activity, RecyclerView list, int titleRes) {
        // Scans every adapter position and compares each title to the localized string, so it
        // follows the current language; it throws an AssertionError naming the title if no row
        // matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(list, i).itemView.findViewById(R.id.setting_title);
            if (title.getText().toString().equals(activity.getString(titleRes))) {
                return i;
            }
        }
        throw new AssertionError("no row " + activity.getString(titleRes));
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_list);
        // Five setting rows, plus the separate action_entry view used at the end.
        assertEquals(5, list.getAdapter().getItemCount());

        row(list, rowOf(activity, list, R.string.language)).itemView.performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // later check sees only the next tap's intent.
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row(list, rowOf(activity, list, R.string.more_our_app)).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The more-apps row opens an ACTION_VIEW link whose host is the Play Store site.
        assertEquals("play.google.com", store.getData().getHost());

        row(list, rowOf(activity, list, R.string.more_rate)).itemView.performClick();
        // DialogFragment.show commits its transaction asynchronously, so the looper is idled
        // before the popup is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RateUsPopup popup = (RateUsPopup) activity.getSupportFragmentManager().findFragmentByTag("RateUsPopup");
        assertNotNull(popup);
        assertTrue(popup.isAdded());

        activity.findViewById(R.id.action_entry).performClick();
        assertEquals(ProxySettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkModeTurnsOnAndStaysOn() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity first = controller.get();
        CompoundButton darkSwitch = first.findViewById(R.id.dark_mode_switch);
        // With nothing stored, the switch starts unchecked.
        assertEquals(false, darkSwitch.isChecked());

        darkSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap sets AppCompat's default night mode to MODE_NIGHT_YES and stores dark_mode true
        // in the app_sp preferences.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(first.getSharedPreferences("app_sp", 0).getBoolean("dark_mode", false));

        // AppCompat recreates the screen in night mode; the switch reflects it there and on a new screen.
        SettingActivity recreated = controller.get();
        // A different instance shows that the night-mode change recreated the activity instead of
        // updating it in place.
        assertTrue(recreated != first);
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so other bits such as
        // the UI type do not affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((CompoundButton) recreated.findViewById(R.id.dark_mode_switch)).isChecked());
        SettingActivity later = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((CompoundButton) later.findViewById(R.id.dark_mode_switch)).isChecked());
    }

    @Test
    public void storedDarkModeAppliesAtNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the onCreate below reads the stored flag.
        app.getSharedPreferences("app_sp", 0).edit().putBoolean("dark_mode", true).commit();
        // The next start: a new process opens the preferences anew and creates the Application.
        AppPrefs.prefs = null;
        // Running the Application's onCreate again replays the startup work that applies the
        // stored dark mode.
        app.onCreate();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((CompoundButton) activity.findViewById(R.id.dark_mode_switch)).isChecked());
    }

    @Test
    public void pickedLanguageIsStoredAndHomeRestartsInIt() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.language_list);
        // Fourteen selectable languages.
        assertEquals(14, list.getAdapter().getItemCount());
        // The current language (English here) comes first and is checked.
        TextView first = row(list, 0).itemView.findViewById(R.id.language_name);
        assertEquals(activity.getString(R.string.english), first.getText().toString());

        int french = -1;
        // Scans all fourteen rows and keeps the position of the row titled with the French string.
        for (int i = 0; i < 14; i++) {
            TextView name = row(list, i).itemView.findViewById(R.id.language_name);
            if (name.getText().toString().equals(activity.getString(R.string.french))) {
                french = i;
            }
        }
        row(list, french).itemView.performClick();
        // The tap stores the language code "fr".
        assertEquals("fr", LanguageManager.INSTANCE.getLanguage());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK restarts home in a fresh task, so no screen drawn in the old
        // language remains.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A home screen built from that intent must resolve its resources with French as its first
        // locale.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Tapping the current language again stores nothing new and starts nothing.
        row(list, french).itemView.performClick();
        // A null next activity shows the second tap on the current language started no restart.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
