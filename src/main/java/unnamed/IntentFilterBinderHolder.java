package unnamed;

/**
 * Adds nothing to its base; all three arguments are passed through unchanged.
 */
public final class IntentFilterBinderHolder extends BinderHolderBase {
    public IntentFilterBinderHolder(Object obj, int labelIndex, Object obj2) {
        super(obj, labelIndex, obj2);
    }
}
