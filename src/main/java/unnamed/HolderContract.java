package unnamed;

/** The contract of a session holder. */
public interface HolderContract {
}
