package unnamed;

/** A failed outcome carrying its error. */
public final class jm1 {
    public final Throwable a;

    public jm1(Throwable error) {
        this.a = error;
    }
}
