/*
 * Field-less config class with a shared DEFAULT instance that prints as VariantConfig{}.
 */
package unnamed;

public final class VariantConfig {
    public static final VariantConfig DEFAULT = new VariantConfig();

    @Override
    public String toString() {
        return "VariantConfig{}";
    }
}
