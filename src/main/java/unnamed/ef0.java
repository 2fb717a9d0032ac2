package unnamed;

/** A completion state that carries the error it failed with. */
public final class ef0 {
    public final Throwable a;

    public ef0(Throwable cause) {
        this.a = cause;
    }
}
