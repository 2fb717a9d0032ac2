package unnamed;

public interface DataSupplier extends DataSupplierBase {
    /**
     * This extends DataSupplierBase with a single getData accessor that returns Object.
     */
    Object getData();
}
