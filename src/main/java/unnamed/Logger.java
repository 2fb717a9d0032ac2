package unnamed;

/** Receives log records of the ad signal pipeline. */
public interface Logger {
}
