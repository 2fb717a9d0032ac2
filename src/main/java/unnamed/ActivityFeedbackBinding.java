/*
 * Binds the feedback layout. A static table maps six view ids to slots, and mapViews fills seven
 * slots from the root. Slots 1 to 6 are handed to FeedbackBinding in table order. The constructor
 * then registers the binding on the root's tag and marks everything dirty for the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverix.jellyvpn.R;
import com.google.android.material.chip.ChipGroup;

public final class ActivityFeedbackBinding extends FeedbackBinding {
    /**
     * Maps each id to its slot. Slot 0 is not in the table; it is the view whose tag is cleared
     * below.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.issue_chips, 2);
        viewsWithIds.put(R.id.description_input, 3);
        viewsWithIds.put(R.id.screenshot_container, 4);
        viewsWithIds.put(R.id.add_screenshot_button, 5);
        viewsWithIds.put(R.id.submit_button, 6);
    }

    public ActivityFeedbackBinding(View view) {
        // 7 is the untabled slot 0 plus the six ids.
        this(view, ViewBindingBase.mapViews(view, 7, viewsWithIds));
    }

    private ActivityFeedbackBinding(View view, Object[] bindings) {
        super(view, (View) bindings[1], (ChipGroup) bindings[2], (EditText) bindings[3], (LinearLayout) bindings[4],
                (View) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root's tag.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 marks everything dirty. It is set under the lock before requestRebind, so the
            // first bind runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
