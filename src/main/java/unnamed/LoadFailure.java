package unnamed;

/** Why an ad failed to load. */
public interface LoadFailure {
}
