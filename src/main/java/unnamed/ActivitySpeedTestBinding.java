/*
 * Binds the speed test screen the same way as the other tagged bindings: a static id-to-slot
 * table, one mapViews pass over the tree, then a cast per slot. Slot 0 is not kept as a field;
 * only its tag is cleared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.view.SpeedGaugeView;

/** Binding of activity_speed_test. */
public final class ActivitySpeedTestBinding extends ViewBindingBase {
    /**
     * Shared by every instance and filled once in the static block below.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final SpeedGaugeView speedGauge;
    public final TextView currentSpeedText;
    public final TextView statusText;
    public final TextView routeText;
    public final TextView latencyText;
    public final TextView downloadText;
    public final TextView uploadText;
    public final MaterialButton startButton;

    static {
        viewsWithIds.put(R.id.speed_gauge, 1);
        viewsWithIds.put(R.id.current_speed_text, 2);
        viewsWithIds.put(R.id.status_text, 3);
        viewsWithIds.put(R.id.route_text, 4);
        viewsWithIds.put(R.id.latency_text, 5);
        viewsWithIds.put(R.id.download_text, 6);
        viewsWithIds.put(R.id.upload_text, 7);
        viewsWithIds.put(R.id.start_button, 8);
    }

    public ActivitySpeedTestBinding(View view) {
        super(null, view, 0);
        // 9 is the unnamed slot 0 plus slots 1 to 8 from the table; a new view needs both a table
        // entry and a larger size.
        Object[] bindings = ViewBindingBase.mapViews(view, 9, viewsWithIds);
        // Each cast must match that view's class in the layout, or the constructor throws
        // ClassCastException.
        speedGauge = (SpeedGaugeView) bindings[1];
        currentSpeedText = (TextView) bindings[2];
        statusText = (TextView) bindings[3];
        routeText = (TextView) bindings[4];
        latencyText = (TextView) bindings[5];
        downloadText = (TextView) bindings[6];
        uploadText = (TextView) bindings[7];
        startButton = (MaterialButton) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the view under the dataBinding key, so it can later be found from
        // the view.
        view.setTag(R.id.dataBinding, this);
    }
}
