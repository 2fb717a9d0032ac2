/*
 * Sets a view's tooltip text, using a call available from API 26.
 */
package unnamed;

import android.view.View;

public abstract class TooltipUtils {
    public static void setTooltip(View anchor, CharSequence tooltip) {
        anchor.setTooltipText(tooltip);
    }
}
