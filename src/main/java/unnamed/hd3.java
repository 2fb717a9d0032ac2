package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a pair of values to a wg3 listener. */
public final class hd3 implements Function1<Object, Object> {
    public final String first;
    public final String second;

    public hd3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object listener) {
        ((wg3) listener).f1(first, second);
        return null;
    }
}
