/*
 * Declares a resolver that turns an object into a Resolution and reports the type it targets.
 */
package unnamed;

public interface ClassResolver {
    Resolution resolve(Object obj);

    Class targetType();
}
