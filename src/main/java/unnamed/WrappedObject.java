package unnamed;

/** An object a Wrapper wraps. */
public interface WrappedObject {
}
