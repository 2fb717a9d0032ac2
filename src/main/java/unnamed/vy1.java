package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A synchronized lazy value; a() tells whether it has been made. */
public final class vy1 implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public vy1(Function0<?> initializer) {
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

    public boolean a() {
        return isInitialized();
    }
}
