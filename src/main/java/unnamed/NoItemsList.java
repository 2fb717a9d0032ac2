/*
 * Shares Kotlin's single empty read-only list through one static field.
 */
package unnamed;

import java.util.List;

public final class NoItemsList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private NoItemsList() {
    }
}
