package unnamed;

/** An extension field registered for a message being read. */
public final class ExtensionEntry {
}
