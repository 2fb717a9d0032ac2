package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value built on the first getValue and kept; hands on to Kotlin's synchronized lazy. */
public final class LazyHolder {
    private final kotlin.Lazy delegate;

    public LazyHolder(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    public final Object getValue() {
        return delegate.getValue();
    }
}
