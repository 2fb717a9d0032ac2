package unnamed;

/** Told when a task fails. */
public interface FailureCallback {
    void onFailure(Exception exc);
}
