/*
 * An abstract base that passes null for both BaseHolder constructor arguments.
 */
package unnamed;

public abstract class BaseSessionHolder extends BaseHolder implements HolderContract {

    protected BaseSessionHolder() {
        super(null, null);
    }
}
