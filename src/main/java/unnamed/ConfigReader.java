package unnamed;

/**
 * Supplies the current value of a flag as an untyped object.
 */
public interface ConfigReader {
    Object currentFlag();
}
