// Stand-in for the Google Mobile Ads request builder internals (not served).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class RequestParcelBuilder {
    public final Set testDevices = new HashSet();
}
