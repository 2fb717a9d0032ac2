/*
 * Passes its target to HelperBase and adds nothing of its own.
 */
package unnamed;

public final class DelegatingHelper extends HelperBase {


    public DelegatingHelper(HelperTarget target) {
        super(target);
    }
}
