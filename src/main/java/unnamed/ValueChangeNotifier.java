/*
 * A Kotlin Function1 that casts its argument to StringPairListener, calls onPair with the two
 * stored strings and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a pair of values to a StringPairListener listener. */
public final class ValueChangeNotifier implements Function1<Object, Object> {
    public final String first;
    public final String second;

    public ValueChangeNotifier(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * An argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object listener) {
        ((StringPairListener) listener).onPair(first, second);
        return null;
    }
}
