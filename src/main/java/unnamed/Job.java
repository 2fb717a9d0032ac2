package unnamed;

/** A running coroutine that can be cancelled and asked whether it is still active. */
public interface Job extends TaskHandle {
    boolean isActive();
}
