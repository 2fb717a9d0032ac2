package unnamed;

/** A thread waiting on a future; TOMBSTONE marks a completed future's list. */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode();
    public volatile Thread thread;
    public volatile WaiterNode next;
}
