/*
 * Combines a source key and a request signature into one cache key. Both parts must match for
 * equality, and both feed the digest.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * The disk cache key of a source: its key and the request signature.
 */
public final class SourceCacheKey implements Hashable {
    public final Hashable sourceKey;
    public final Hashable signature;

    public SourceCacheKey(Hashable sourceKey, Hashable signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceCacheKey && sourceKey.equals(((SourceCacheKey) o).sourceKey) && signature.equals(((SourceCacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        // With 31 as multiplier, swapping the two parts usually gives a different hash.
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }

    @Override
    public void updateDigest(MessageDigest md) {
        // The order is part of the key. Feeding the signature first would produce a different
        // digest, so stored entries would no longer be found.
        sourceKey.updateDigest(md);
        signature.updateDigest(md);
    }
}
