package unnamed;

/** A configuration value that is one int. */
public abstract class BaseIntConfig {
    protected BaseIntConfig(int value) {
    }
}
