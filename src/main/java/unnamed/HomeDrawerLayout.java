/*
 * A DrawerLayout with helpers to find a drawer child by gravity, open a given drawer view and turn
 * a gravity into a short label. Lookup resolves relative gravities against the layout direction,
 * so a start drawer is found on either side.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/** The home drawer: DrawerLayout with short names for finding and opening a drawer. */
public final class HomeDrawerLayout extends DrawerLayout {
    public HomeDrawerLayout(Context context) {
        super(context);
    }

    public HomeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer child at the given gravity, or null. */
    public View findDrawerByGravity(int gravity) {
        // Start and end are turned into absolute left or right for this layout's direction, and
        // only the horizontal bits are kept; for example START under right-to-left resolves to
        // RIGHT.
        int wanted = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            int absolute = GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // With no horizontal bits asked for (wanted is 0), no child matches, not even a child
            // that has no horizontal gravity of its own.
            if (absolute == wanted && wanted != 0) {
                return child;
            }
        }
        return null;
    }

    public void openDrawerView(View drawer) {
        openDrawer(drawer);
    }

    /**
     * LEFT is tested first, so a value holding both bit patterns, such as fill-horizontal, is
     * labelled LEFT; any other value comes back as bare hex, e.g. TOP gives "30".
     */
    public static String gravityLabel(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
