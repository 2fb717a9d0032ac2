package unnamed;

import android.view.View;
import android.widget.TextView;

/** Binding of the connection details dialog: six text rows. */
public abstract class DetailsBinding extends ViewBindingBase {
    public final TextView durationText;
    public final TextView exitIpText;
    public final TextView latencyText;
    public final TextView nodeText;
    public final TextView statusText;
    public final TextView trafficText;

    protected DetailsBinding(View root, TextView durationText, TextView trafficText, TextView latencyText, TextView exitIpText, TextView statusText, TextView nodeText) {
        super(null, root, 0);
        this.durationText = durationText;
        this.exitIpText = exitIpText;
        this.latencyText = latencyText;
        this.nodeText = nodeText;
        this.statusText = statusText;
        this.trafficText = trafficText;
    }
}
