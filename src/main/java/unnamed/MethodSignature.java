/*
 * Holds a method's name, its return type as a string, and its parameter classes, with the array
 * stored as passed.
 */
package unnamed;

public final class MethodSignature {
    public final String name;
    public final String returnType;
    public final Class[] parameterTypes;

    public MethodSignature(String name, String returnType, Class... parameterTypes) {
        this.name = name;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
    }
}
