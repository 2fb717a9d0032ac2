package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/** The home drawer: DrawerLayout with short names for finding and opening a drawer. */
public final class z70 extends DrawerLayout {
    public z70(Context context) {
        super(context);
    }

    public z70(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer child at the given gravity, or null. */
    public View e(int gravity) {
        int wanted = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            int absolute = GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (absolute == wanted && wanted != 0) {
                return child;
            }
        }
        return null;
    }

    public void m(View drawer) {
        openDrawer(drawer);
    }

    public static String i(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
