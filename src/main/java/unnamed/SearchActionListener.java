/*
 * Handles an editor action on the search field: it re-filters the activity's app list and then
 * hides the keyboard for that field.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;

/** The keyboard's search action filters the list and hides the keyboard. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    private final ProxySettingsActivity activity;

    public SearchActionListener(ProxySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ProxySettingsActivity.filterApps(activity);
        new WindowControllerBase(activity.getWindow(), new KeyboardTarget(view)).hideKeyboard();
        // Every actionId gets the same handling. Returning true marks the action as consumed, so
        // the editor's default handling does not run.
        return true;
    }
}
