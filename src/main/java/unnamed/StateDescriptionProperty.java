package unnamed;

import android.os.Build;
import android.view.View;

/** One accessibility property of a view, set natively from minSdk on and kept as a tag before it. */
public final class StateDescriptionProperty {
    public final int tagKey;
    public final Class type;
    public final int contentChangeType;
    public final int minSdk;

    public StateDescriptionProperty(int tagKey, Class type, int contentChangeType, int minSdk, int kind) {
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.minSdk = minSdk;
    }

    public void set(View view, Object value) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            view.setStateDescription((CharSequence) value);
        } else {
            view.setTag(tagKey, value);
        }
        AccessibilityChangedViews.views.put(view, Boolean.TRUE);
    }
}
