package unnamed;

/** The scope a held value belongs to. */
public final class ValueScope {
}
