package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/** Kind 8 holds a set of tried endpoints; any other kind maps peer keys to their PeerStats. */
public final class BackendStats {
    public final Object data;

    public BackendStats(int kind) {
        this.data = kind == 8 ? new LinkedHashSet<String>() : new HashMap<PublicKeyId, PeerStats>();
    }

    public long totalRx() {
        long total = 0L;
        for (Object stats : ((Map) data).values()) {
            total += ((PeerStats) stats).rxBytes;
        }
        return total;
    }

    public long totalTx() {
        long total = 0L;
        for (Object stats : ((Map) data).values()) {
            total += ((PeerStats) stats).txBytes;
        }
        return total;
    }
}
