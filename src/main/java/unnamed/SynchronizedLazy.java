/*
 * Wraps a Kotlin lazy from LazyKt.lazy, whose default mode is synchronized, so the initializer
 * runs at most once across threads. getValue and isInitialized delegate to that lazy, and hasValue
 * repeats isInitialized.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A synchronized lazy value; hasValue() tells whether it has been made. */
public final class SynchronizedLazy implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public SynchronizedLazy(Function0<?> initializer) {
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }

    public boolean hasValue() {
        return isInitialized();
    }
}
