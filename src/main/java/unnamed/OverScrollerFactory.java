/*
 * invoke builds a new OverScroller for the stored context on every call, whatever value kind
 * holds.
 */
package unnamed;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Makes the scroller that carries on a fling.
 */
public final class OverScrollerFactory implements ActionSupplier {
    public final Context context;
    public final int kind;

    public OverScrollerFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new OverScroller(context);
    }
}
