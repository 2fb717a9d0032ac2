package unnamed;

/** A media format. */
public class Format {
}
