/*
 * Plain holder of settings fields; enabled starts true, and the other fields start null or zero.
 */
package unnamed;

import android.os.Bundle;

/** Stored data collection settings. */
public final class CollectionSettings {
    public boolean enabled = true;
    public long creationTime;
    public String version;
    public Bundle extras;
}
