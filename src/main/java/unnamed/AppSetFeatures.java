/*
 * Declares one feature, "app_set_id", at version 1.
 */
package unnamed;

public final class AppSetFeatures {
    public static final Feature[] FEATURES = {new Feature("app_set_id", 1L)};
}
