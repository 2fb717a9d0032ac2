/*
 * Lets the activity's AppCompat delegate write its instance state into a fresh Bundle whenever the
 * saved-state registry asks, so that state is kept when the activity is recreated.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves the AppCompat delegate's state under "androidx:appcompat". */
public final class CompatStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final CompatActivity activity;

    public CompatStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        activity.getDelegate().onSaveInstanceState(bundle);
        return bundle;
    }
}
