package unnamed;

import java.util.Set;

/** Listener of ad adapter and store events. */
public interface Listener {
    /** Told the keys of the store that changed. */
    void onUpdate(Set updatedKeys);
}
