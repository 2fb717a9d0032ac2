/*
 * Ties one consent-info update to the number it was issued with and acts only if that number still
 * equals the manager's requestCount.
 */
package unnamed;

/** Consent-info update result for one request; a superseded request number is ignored. */
public final class RequestListener {
    public final ConsentManager manager;
    public final int requestId;

    public RequestListener(ConsentManager manager, int requestId) {
        this.manager = manager;
        this.requestId = requestId;
    }

    public void onConsentInfoUpdateSuccess() {
        // A newer request raises requestCount, so a late callback from an older one does nothing
        // here.
        if (manager.requestCount == requestId) {
            manager.loadForm(requestId);
        }
    }

    /**
     * The error is not read; failure of the current request just moves the manager to READY.
     */
    public void onConsentInfoUpdateFailure(Object error) {
        if (manager.requestCount == requestId) {
            manager.setStatus(ConsentStatus.READY);
        }
    }
}
