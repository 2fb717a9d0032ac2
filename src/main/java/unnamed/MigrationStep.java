package unnamed;

/** The step that copies old preferences into a store. */
public final class MigrationStep {
    public final int arity;

    public MigrationStep(int arity, Continuation completion) {
        this.arity = arity;
    }
}
