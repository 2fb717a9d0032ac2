package unnamed;

/** Owns the thread that runs the initializer. */
public interface InitializerHost {
}
