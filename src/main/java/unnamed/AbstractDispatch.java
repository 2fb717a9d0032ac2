package unnamed;

/** A bound function reference: its receiver, owner, name and signature. */
public abstract class AbstractDispatch {
    public final Object target;
    public final String name;

    public AbstractDispatch(int arity, Object target, Class ownerClass, String name, String descriptor, int flags, int extraFlags) {
        this.target = target;
        this.name = name;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
