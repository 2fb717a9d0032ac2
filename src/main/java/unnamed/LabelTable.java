package unnamed;

/** Rows of a table, each with a label and a text entry. */
public interface LabelTable {
    /** One table entry. */
    interface Entry {
        String text();
    }

    String labelOf(int index);

    Entry entryAt(int index);
}
