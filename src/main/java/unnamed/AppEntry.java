/*
 * An immutable row value for the proxy app list, holding the label, package name and icon given at
 * construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** One installed app in the proxy list. */
public final class AppEntry {
    public final String appName;
    public final String packageName;
    public final Drawable icon;

    public AppEntry(String appName, String packageName, Drawable icon) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
    }
}
