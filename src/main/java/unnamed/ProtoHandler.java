/*
 * Empty interface; implementers get no methods to provide.
 */
package unnamed;

public interface ProtoHandler {
}
