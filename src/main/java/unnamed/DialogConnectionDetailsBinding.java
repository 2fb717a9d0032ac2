package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

/** Binding of dialog_connection_details. */
public final class DialogConnectionDetailsBinding extends DetailsBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.details_duration, 1);
        viewsWithIds.put(R.id.details_exit_ip, 2);
        viewsWithIds.put(R.id.details_latency, 3);
        viewsWithIds.put(R.id.details_node, 4);
        viewsWithIds.put(R.id.details_status, 5);
        viewsWithIds.put(R.id.details_traffic, 6);
    }

    public DialogConnectionDetailsBinding(View root, TextView durationText, TextView trafficText, TextView latencyText, TextView exitIpText, TextView statusText, TextView nodeText) {
        super(root, durationText, trafficText, latencyText, exitIpText, statusText, nodeText);
    }
}
