package unnamed;

/**
 * The do-nothing action, kept until a real one is set.
 */
public final class DefaultActionSupplier implements ActionSupplier {
    public final int kind;

    public DefaultActionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
