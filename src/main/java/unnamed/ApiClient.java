package unnamed;

import android.content.Context;

/** Client of a Play services API. Play services is not on this device, so calls fail. */
public class ApiClient {
    public final ApiDescriptor api;

    public ApiClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        this.api = api;
    }

    public final PendingTask execute(int method, TokenSpec call) {
        PendingTask task = new PendingTask();
        task.setException(new IllegalStateException(this.api.name + " is not available: Google Play services is missing"));
        return task;
    }
}
