package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback; implementors give either invoke or apply. */
public interface FunctionOne extends Function1<Object, Object> {
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
