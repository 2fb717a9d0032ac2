/*
 * Shares Kotlin's single empty read-only set through one static field.
 */
package unnamed;

import java.util.Set;

public final class NoItemsSet {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private NoItemsSet() {
    }
}
