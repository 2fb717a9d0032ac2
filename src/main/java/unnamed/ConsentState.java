package unnamed;

/** The reward flow's status and whether privacy options must be offered. */
public final class ConsentState {
    public final ConsentStatus status;

    public ConsentState(ConsentStatus status, boolean privacyOptionsRequired) {
        this.status = status;
    }

    /** A request is running: consent, preparing or showing the ad. */
    public boolean isLoading() {
        return status == ConsentStatus.CONSENT || status == ConsentStatus.PREPARING || status == ConsentStatus.SHOWING;
    }

    /** A watched ad waits for its reward to be claimed. */
    public boolean isReady() {
        return status == ConsentStatus.WAITING;
    }

    public boolean isConsentObtained() {
        return isLoading();
    }

    public boolean isFormRequired() {
        return isReady();
    }
}
