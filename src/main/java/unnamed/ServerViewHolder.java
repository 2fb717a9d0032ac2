/*
 * Finds the five child views of one server row once, when the holder is built, and stores them in
 * typed fields for later binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

public final class ServerViewHolder extends BaseViewHolder {

    public final TextView serverName;
    public final TextView serverDetail;
    public final ImageView serverCheck;
    public final ImageView serverFlag;
    public final ProgressBar serverProgress;

    public ServerViewHolder(View view) {
        super(view);
        // Each result is cast to its widget type. A view of a different class throws
        // ClassCastException, and an id that is not found leaves the field null.
        View nameView = view.findViewById(R.id.server_name);
        this.serverName = (TextView) nameView;
        View detailView = view.findViewById(R.id.server_detail);
        this.serverDetail = (TextView) detailView;
        View checkView = view.findViewById(R.id.server_check);
        this.serverCheck = (ImageView) checkView;
        View flagView = view.findViewById(R.id.server_flag);
        this.serverFlag = (ImageView) flagView;
        View progressView = view.findViewById(R.id.server_progress);
        this.serverProgress = (ProgressBar) progressView;
    }
}
