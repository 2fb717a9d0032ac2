package unnamed;

/** A bound function reference: its receiver, owner, name and signature. */
public abstract class AbstractDispatch {
    public final int arity;
    public final Object target;
    public final Class ownerClass;
    public final String name;
    public final String descriptor;
    public final int flags;

    public AbstractDispatch(int arity, Object target, Class ownerClass, String name, String descriptor, int flags, int extraFlags) {
        this.arity = arity;
        this.target = target;
        this.ownerClass = ownerClass;
        this.name = name;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
