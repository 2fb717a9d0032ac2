// Stand-in for the Google Mobile Ads ad request parcel (not served).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class RequestParcel {
    public final Set testDevices;
    public String packageName;

    public RequestParcel(RequestParcelBuilder builder) {
        this.testDevices = new HashSet(builder.testDevices);
    }
}
