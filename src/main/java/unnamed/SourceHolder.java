/*
 * Holds one object, fixed at construction, in a public final field.
 */
package unnamed;

public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object s) {
        this.source = s;
    }
}
