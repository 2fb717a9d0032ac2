package unnamed;

/** Owner of a state object. */
public interface StateHost {
}
