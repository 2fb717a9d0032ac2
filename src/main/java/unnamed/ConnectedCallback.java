package unnamed;

/** Told when the service client has connected. */
public interface ConnectedCallback {
}
