package unnamed;

/** A tapped server row: its node id (null for Auto) and whether it may be picked. */
public final class SelectionEvent {
    public final String nodeId;
    public final boolean selectable;

    public SelectionEvent(String nodeId, boolean selectable) {
        this.nodeId = nodeId;
        this.selectable = selectable;
    }
}
