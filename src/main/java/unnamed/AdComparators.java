package unnamed;

import com.briverix.jellyvpn.local.model.AdInfo;

import java.util.Comparator;

/** Kind 0 orders ad units by value, kind 2 cached ads by score; highest first. */
public final class AdComparators implements Comparator {
    public final int kind;

    public AdComparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 0) {
            return Integer.compare(((AdInfo) b).value, ((AdInfo) a).value);
        }
        return Double.compare(((CachedAd) b).score, ((CachedAd) a).score);
    }
}
