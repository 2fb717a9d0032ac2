package unnamed;

/** The groups of one regular-expression match, by index. */
public interface MatchGroupCollection {
    Object group(Integer index);
}
