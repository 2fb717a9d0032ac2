package unnamed;

/** A mutable box that lambdas write their result into. */
public final class ValueCell {
    public Object value;
}
