package unnamed;

/** Per-decoder state. */
public final class CompatState {
}
