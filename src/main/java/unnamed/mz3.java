package unnamed;

/** An event passed to w24 listeners. */
public final class mz3 {
}
