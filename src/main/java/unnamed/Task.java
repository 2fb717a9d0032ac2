package unnamed;

/** A unit of background work with the thread priority it runs at. */
public final class Task {
    public final int priority;

    public Task(int priority) {
        this.priority = priority;
    }
}
