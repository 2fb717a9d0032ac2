/*
 * Each node hands its task to its own executor. The null-task check lets the TOMBSTONE sentinel be
 * executed without effect. A RuntimeException thrown by the executor is logged at SEVERE and does
 * not leave execute.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A listener with its executor in a future's list; TOMBSTONE marks a completed future's list. */
public final class ListenerNode {
    public static final ListenerNode TOMBSTONE = new ListenerNode(null, null);
    public final Runnable task;
    public final Executor executor;
    /**
     * Left mutable so a node can be linked to the next one after it is constructed.
     */
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public void execute() {
        if (task == null) {
            return;
        }
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            Logger.getLogger(ResultFuture.class.getName()).log(Level.SEVERE, "RuntimeException while executing runnable " + task + " with executor " + executor, e);
        }
    }
}
