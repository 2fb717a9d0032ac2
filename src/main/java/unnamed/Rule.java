package unnamed;

/** A rule a Handler gives out. */
public class Rule {
}
