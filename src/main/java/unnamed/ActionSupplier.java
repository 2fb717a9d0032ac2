package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value made on demand. The callers name it invoke, call, get or supply; an implementer
 * overrides one of invoke, call or get and the other names lead to it.
 */
public interface ActionSupplier extends Function0<Object> {
    @Override
    default Object invoke() {
        return call();
    }

    default Object call() {
        return get();
    }

    default Object get() {
        return invoke();
    }

    default Object supply() {
        return invoke();
    }
}
