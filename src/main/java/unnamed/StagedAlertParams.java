/*
 * Holds a dialog's title, message and two buttons in public fields of its own until prepare()
 * copies them into the inherited AlertParams fields.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** AlertParams staged in fields of their own (context, title, message, positive and negative button), copied over in prepare(). */
public final class StagedAlertParams extends AlertParams {
    public final Context dialogContext;
    public CharSequence titleText;
    public CharSequence messageText;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public StagedAlertParams(Context context) {
        super(context);
        this.dialogContext = context;
    }

    @Override
    public void prepare() {
        // Each staged field is copied as it stands, so one left null also sets the inherited field
        // to null.
        title = titleText;
        message = messageText;
        positiveButtonText = positiveText;
        positiveButtonListener = positiveListener;
        negativeButtonText = negativeText;
        negativeButtonListener = negativeListener;
    }
}
