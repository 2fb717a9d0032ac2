/*
 * Holds data-collection state for an app, copying the enabled flag, creation time, version and a
 * default-enabled flag from optional CollectionSettings.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionState {
    public final Context appContext;
    public final Long primaryValue;
    public final Long secondaryValue;
    public CollectionSettings settings;
    public Boolean defaultEnabled;
    public boolean enabled = true;
    public long creationTime;
    public String version;

    public DataCollectionState(Context context, CollectionSettings collectionSettings, Long primaryValue, Long secondaryValue) {
        Checks.checkNotNull(context);
        // Keeps the application context instead of the given one, so no Activity is held; it is
        // checked again because getApplicationContext can return null.
        context = context.getApplicationContext();
        Checks.checkNotNull(context);
        this.appContext = context;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        // With null settings, enabled stays true, creationTime stays 0, and version and
        // defaultEnabled stay null.
        if (collectionSettings != null) {
            this.settings = collectionSettings;
            this.enabled = collectionSettings.enabled;
            this.creationTime = collectionSettings.creationTime;
            this.version = collectionSettings.version;
            BaseBundle bundle = collectionSettings.extras;
            if (bundle != null) {
                // Set only when extras exist; an extras bundle without this key yields true.
                this.defaultEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
