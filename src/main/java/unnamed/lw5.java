package unnamed;

/** A provider that builds its value from other providers. */
public interface lw5 extends pw5 {
}
