package unnamed;

/** Makes a value on request. */
public interface ValueFactory {
    Object create();
}
