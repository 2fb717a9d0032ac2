/*
 * Re-filters the proxy settings app list on each edit of the search field. Only afterTextChanged
 * does anything, so the filter runs once per change, after the text has been updated.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.briverix.jellyvpn.page.setting.ProxySettingsActivity;

/** Filters the app list as the query changes. */
public final class SearchTextWatcher implements TextWatcher {
    private final ProxySettingsActivity activity;

    public SearchTextWatcher(ProxySettingsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The static filter is given the activity to work on, so the watcher holds no state of its
        // own beyond that reference.
        ProxySettingsActivity.filterApps(activity);
    }
}
