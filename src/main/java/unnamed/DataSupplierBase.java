package unnamed;

/** A supplier of data. */
public interface DataSupplierBase {
}
