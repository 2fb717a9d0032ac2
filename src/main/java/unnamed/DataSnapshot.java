package unnamed;

/** The data a DataFlow currently holds. */
public interface DataSnapshot {
}
