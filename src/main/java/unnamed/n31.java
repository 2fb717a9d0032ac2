package unnamed;

import android.content.Context;

/** A DialogBuilder whose params carry the short field names. */
public final class n31 extends DialogBuilder {
    public final Object u;

    public n31(Context context) {
        super(context);
        this.u = params;
    }

    @Override
    protected AlertParams newParams(Context context) {
        return new o5(context);
    }

    public AlertDialog a() {
        return create();
    }
}
