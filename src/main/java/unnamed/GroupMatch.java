package unnamed;

/** One captured group: its text and where it lies in the input. */
public final class GroupMatch {
    public final String value;
    public final IndexRange range;

    public GroupMatch(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }
}
