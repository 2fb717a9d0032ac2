package unnamed;

/** A generated message. */
public interface GeneratedMessage {
}
