package unnamed;

/** A continuation attached to a task as its completion callback. */
public interface TaskCallback extends ResultContinuation {
}
