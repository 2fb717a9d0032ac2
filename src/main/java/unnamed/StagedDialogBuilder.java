/*
 * A DialogBuilder whose newParams override makes StagedAlertParams, exposed as stagedParams;
 * build() just calls create().
 */
package unnamed;

import android.content.Context;

/** A DialogBuilder whose params are StagedAlertParams. */
public final class StagedDialogBuilder extends DialogBuilder {
    public final Object stagedParams;

    public StagedDialogBuilder(Context context) {
        super(context);
        this.stagedParams = params;
    }

    @Override
    protected AlertParams newParams(Context context) {
        return new StagedAlertParams(context);
    }

    public AlertDialog build() {
        return create();
    }
}
