package unnamed;

import android.content.Context;

/** A session built from its parts; kind tells which parts it holds. */
public final class ej4 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public ej4(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    public ej4(Context context, fr3 shared, kp4 requestContext, Object extra) {
        this(context, shared, requestContext, extra, 4);
    }
}
