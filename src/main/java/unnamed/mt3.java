package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands an event to a w24 listener. */
public final class mt3 implements Function1<Object, Object> {
    public final int kind;
    public final mz3 event;

    public mt3(int kind, mz3 event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object invoke(Object listener) {
        ((w24) listener).w0(event);
        return null;
    }
}
