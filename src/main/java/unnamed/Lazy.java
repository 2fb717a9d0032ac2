package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made by its provider on first use; hands on to kotlin's synchronized lazy. */
public final class Lazy implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> delegate;

    public Lazy(Function0<?> provider) {
        this.delegate = LazyKt.lazy((Function0<Object>) provider);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
