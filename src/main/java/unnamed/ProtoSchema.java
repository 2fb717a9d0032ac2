/*
 * Empty interface used as a type tag, with no methods.
 */
package unnamed;

public interface ProtoSchema {
}
