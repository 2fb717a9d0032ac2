/*
 * Mutable holder for a cached response's data, headers, tags and timestamps; headers start as an
 * empty map, other references as null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CachedResponse {

    public long expiresAt, fetchedAt, linkExpiresAt, lastModified;
    public Map headers = Collections.EMPTY_MAP;
    public byte[] data;
    public String etag;
    public List redirects;

    public CachedResponse() {
    }
}
