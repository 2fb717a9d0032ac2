package unnamed;

/** A suspend function of one argument plus its continuation, as compiled Kotlin sees it. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
