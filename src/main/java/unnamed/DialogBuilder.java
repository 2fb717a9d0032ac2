package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

/** Builds an AlertDialog from its params. */
public class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = newParams(context);
    }

    protected AlertParams newParams(Context context) {
        return new AlertParams(context);
    }

    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        p.prepare();
        AlertDialog dialog = new AlertDialog(p.context);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.view != null) {
            // A reused content view must leave its old dialog first.
            if (p.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) p.view.getParent()).removeView(p.view);
            }
            dialog.setView(p.view);
        }
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        return dialog;
    }
}
