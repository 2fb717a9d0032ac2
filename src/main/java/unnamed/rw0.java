package unnamed;

/** A Kotlin lambda of the given arity. */
public abstract class rw0 extends kotlin.jvm.internal.Lambda<Object> {
    public rw0(int arity) {
        super(arity);
    }
}
