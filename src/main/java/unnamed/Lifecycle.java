/*
 * Callbacks for a view being attached and for resume and pause, all left to implementations.
 */
package unnamed;

import android.view.View;

public interface Lifecycle {
    void onViewAttached(View view);
    void onResume();
    void onPause();
}
