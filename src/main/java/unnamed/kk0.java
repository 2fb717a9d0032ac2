package unnamed;

/** An action with no argument. */
public interface kk0 {
    Object a();
}
