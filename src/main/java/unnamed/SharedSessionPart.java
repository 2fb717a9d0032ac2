package unnamed;

/** The shared instance that SharedInstanceHolder holds. */
public final class SharedSessionPart {
}
