/*
 * Runs one of two deferred actions, chosen by the constructor used: showing an error or info alert
 * for a context, or clearing a pending flag and passing two booleans to a receiver. The kind field
 * that each constructor sets decides which branch run() takes. The shared payload and data fields
 * are cast back to the types that constructor stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Serializable data;
    public final boolean isError;
    public final boolean isNeutral;

    public DialogRunnable(InfoDialogOwner owner, Context context, String message, boolean isError, boolean isNeutral) {
        this.kind = 0;
        this.payload = context;
        this.data = message;
        this.isError = isError;
        this.isNeutral = isNeutral;
    }

    public DialogRunnable(FlagReceiverHolder source, AtomicBoolean pending, boolean isError, boolean isNeutral) {
        this.kind = 1;
        this.payload = source;
        this.data = pending;
        this.isError = isError;
        this.isNeutral = isNeutral;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.payload;
                AlertDialog.Builder builder = AdDebugDialogs.newAlertDialogBuilder(context);
                builder.setMessage((String) this.data);
                // isError picks the title and isNeutral picks the buttons: a neutral dialog offers
                // only Dismiss, otherwise it offers Learn More and Dismiss.
                if (this.isError) {
                    builder.setTitle("Error");
                } else {
                    builder.setTitle("Info");
                }
                if (this.isNeutral) {
                    builder.setNeutralButton("Dismiss", null);
                } else {
                    builder.setPositiveButton("Learn More", new OpenAppSettingsListener(this, context));
                    builder.setNegativeButton("Dismiss", null);
                }
                builder.create().show();
                return;
            default:
                // The flag is cleared before onFlags runs, so anything that reads it during the
                // callback already sees false.
                FlagReceiverHolder source = (FlagReceiverHolder) this.payload;
                ((AtomicBoolean) this.data).set(false);
                ((FlagPairReceiver) source.receiver).onFlags(this.isError, this.isNeutral);
                return;
        }
    }
}
