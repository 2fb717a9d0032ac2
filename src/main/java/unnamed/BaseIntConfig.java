package unnamed;

/** A configuration value that is one int. */
public abstract class BaseIntConfig {
    public final int value;

    protected BaseIntConfig(int value) {
        this.value = value;
    }
}
