/*
 * Immutable holder grouping a cache directory, an executor for disk IO, a disk cache store and its
 * locker; the constructor only assigns, with no checks.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class DiskCacheParams {
    public final File directory;
    public final ExecutorService diskIOExecutor;
    public final DiskCacheStore diskCache;
    public final DiskCacheLocker diskCacheLocker;

    public DiskCacheParams(File directory, ExecutorService diskIOExecutor, DiskCacheStore diskCache,
            DiskCacheLocker diskCacheLocker) {
        this.directory = directory;
        this.diskIOExecutor = diskIOExecutor;
        this.diskCache = diskCache;
        this.diskCacheLocker = diskCacheLocker;
    }
}
