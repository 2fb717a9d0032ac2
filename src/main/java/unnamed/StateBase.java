package unnamed;

/** A state object bound to its host. */
public abstract class StateBase {
    public final StateHost host;

    protected StateBase(StateHost host) {
        this.host = host;
    }
}
