/*
 * Copies the x and y of a MotionEvent into final fields at construction.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPoint {
    public final float x;
    public final float y;
    
    public TouchPoint(MotionEvent e) {
        this.x = e.getX();
        this.y = e.getY();
    }
}
