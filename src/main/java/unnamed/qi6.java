package unnamed;

/** A source whose current scope is o. */
public final class qi6 {
    public j83 o;
}
