package unnamed;

/** A helper bound to its target. */
public abstract class HelperBase {
    public final HelperTarget target;

    protected HelperBase(HelperTarget target) {
        this.target = target;
    }
}
