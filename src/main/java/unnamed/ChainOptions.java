package unnamed;

/** Options for future chains. */
public interface ChainOptions {
}
