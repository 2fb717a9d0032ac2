package unnamed;

/** A request batch whose counter u numbers its requests. */
public final class cr3 {
    public final cz2 u = new cz2();
}
