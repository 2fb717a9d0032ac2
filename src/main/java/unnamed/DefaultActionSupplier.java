package unnamed;

/**
 * The do-nothing action, kept until a real one is set.
 */
public final class DefaultActionSupplier implements ActionSupplier {
    public DefaultActionSupplier(int kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
