package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The apps to leave out of the tunnel; the app itself always goes through it. */
public final class ExcludedAppsFilter {
    private ExcludedAppsFilter() {
    }

    public static Set apply(Set apps, String ownPackage) {
        Set result = new LinkedHashSet(apps);
        result.remove(ownPackage);
        return result;
    }
}
