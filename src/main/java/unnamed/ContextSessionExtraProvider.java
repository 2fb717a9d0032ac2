/*
 * An instance provider that also supplies one untyped extra value.
 */
package unnamed;

public interface ContextSessionExtraProvider extends InstanceProvider {
    Object getExtra();
}
