package unnamed;

/**
 * Guards disk cache writes; DiskCacheParams only carries it.
 */
public final class DiskCacheLocker {
}
