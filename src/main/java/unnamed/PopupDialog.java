package unnamed;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that records whether it was shown by its owner and whether it is dismissed. */
public class PopupDialog extends DialogFragment {
    public boolean dismissed = true;
    public boolean shownByMe;

    @Override
    public void dismiss() {
        dismissed = true;
        shownByMe = false;
        super.dismiss();
    }
}
