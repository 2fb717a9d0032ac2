package unnamed;

/** Told when the service client could not connect. */
public interface ConnectionFailedCallback {
}
