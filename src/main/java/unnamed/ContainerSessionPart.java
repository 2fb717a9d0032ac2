package unnamed;

/** The part of a kind-3 session that the app container supplies. */
public interface ContainerSessionPart {
}
