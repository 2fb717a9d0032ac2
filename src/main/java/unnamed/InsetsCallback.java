package unnamed;

import android.view.View;

/** Receives a view's window insets and returns the insets to pass on. */
public interface InsetsCallback {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
