/*
 * Marks an InstanceProvider under its own type. It adds no methods.
 */
package unnamed;

public interface SessionExtraProvider extends InstanceProvider {
}
