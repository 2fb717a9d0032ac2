package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** AlertParams under short names: a context, d title, f message, g/h positive, i/j negative button. */
public final class o5 extends AlertParams {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;

    public o5(Context context) {
        super(context);
        this.a = context;
    }

    @Override
    public void prepare() {
        title = d;
        message = f;
        positiveButtonText = g;
        positiveButtonListener = h;
        negativeButtonText = i;
        negativeButtonListener = j;
    }
}
