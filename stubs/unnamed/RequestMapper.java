// Stand-in for the Google Mobile Ads request mapper (not served): stamps the calling app.
package unnamed;

import android.content.Context;

public final class RequestMapper {
    private RequestMapper() {
    }

    public static RequestParcel toRequest(Context context, RequestParcel request) {
        request.packageName = context.getPackageName();
        return request;
    }
}
