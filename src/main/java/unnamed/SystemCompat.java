/*
 * Thin static wrappers around platform calls whose class-typed or flags-object forms arrived in
 * Android API level 33, each returning the platform result unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public abstract class SystemCompat {
    /**
     * Flags of 0 request no extra sections, and a package name the manager cannot resolve raises
     * NameNotFoundException to the caller.
     */
    public static PackageInfo getOwnPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Returns null when the key is absent or its value is not an AdOverlayInfoParcel.
     */
    public static Object getOverlayInfo(Bundle bundle) {
        return bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", AdOverlayInfoParcel.class);
    }

    public static Object[] getParcelables(Bundle bundle, String key) {
        return bundle.getParcelableArray(key, Parcelable.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }
}
