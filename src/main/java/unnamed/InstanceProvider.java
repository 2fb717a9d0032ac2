package unnamed;

/** Supplies one value on each get() call. */
public interface InstanceProvider {
    Object get();
}
