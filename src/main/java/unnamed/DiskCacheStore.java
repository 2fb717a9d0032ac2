package unnamed;

import java.io.File;

/**
 * Cached files by key.
 */
public interface DiskCacheStore {
    File get(Hashable key);

    interface Provider {
        DiskCacheStore getDiskCache();
    }
}
