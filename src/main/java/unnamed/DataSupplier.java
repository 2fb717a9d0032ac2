package unnamed;

public interface DataSupplier extends tu0 {
    /**
     * This extends tu0 with a single getData accessor that returns Object.
     */
    Object getData();
}
