/*
 * Passes owner, labelIndex and extra unchanged to BinderHolderBase and adds no behavior.
 */
package unnamed;

public final class IntentFilterBinderHolder extends BinderHolderBase {
    public IntentFilterBinderHolder(Object owner, int labelIndex, Object extra) {
        super(owner, labelIndex, extra);
    }
}
