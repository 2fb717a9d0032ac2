/*
 * Keeps the consent and reward status for one activity in a StateHolder, exposed read-only through
 * a ConsentStateFlow. Every status change goes through setStatus, which pairs the status with
 * whether privacy options are required; that flag is read from the consent information's stored
 * preference once it is initialized. requestConsent sets CONSENT, increments requestCount and asks
 * the consent information for an update with listeners tagged with that number. loadForm and
 * refreshStatus launch background actions in the scope, and resolveStatus maps a response to a
 * status.
 */
package unnamed;

import android.app.Activity;

/**
 * Tracks the reward and consent state for an activity and publishes it as a {@link ConsentState}.
 */
public final class ConsentManager {

    public final Activity activity;
    public final Scope scope;
    public final ConsentCallback callback;
    public final ConsentStorage storage;
    public final ConsentInformation consentInfo;

    /**
     * Starts as READY with the requirement flag false until the first setStatus replaces it.
     */
    public final StateHolder mutableState;
    public final ConsentStateFlow state;
    public ConsentResponse response;

    /**
     * Incremented by loadForm() and requestConsent, so each started request carries its own
     * number.
     */
    public int requestCount;
    public Job pendingJob;
    /**
     * Last refresh job; refreshStatus checks it before starting another.
     */
    public Job consentJob;

    public ConsentManager(Activity paramActivity, Scope paramScope, ConsentCallback paramCallback) {
        super();

        this.activity = paramActivity;
        this.scope = paramScope;
        this.callback = paramCallback;
        this.storage = new ConsentStorage(paramActivity);

        ConsentInformation info = (ConsentInformation) ConsentFactory.forContext(paramActivity).informationProvider.get();

        this.consentInfo = info;

        StateHolder holder = new StateHolder(new ConsentState(ConsentStatus.READY, false));
        this.mutableState = holder;

        this.state = new ConsentStateFlow(holder);
    }

    /**
     * Order matters: GRANTED is classified before the pending and cancelled checks, and the reason
     * is read only when none of them match. A granted response maps to CREDITED while its credit is
     * valid and to EXPIRED otherwise.
     */
    public static final void resolveStatus(ConsentManager self, ConsentResponse resp) {
        // status must be non-null, and reason is dereferenced only when no earlier branch matched.
        // Example: a response that is not pending, with status "CANCELLED", gives CLOSED. Any
        // other non-pending response with reason "DAILY_LIMIT" gives LIMIT.
        String statusStr = resp.status;
        ConsentStatus result;

        boolean isGranted = statusStr.equals("GRANTED");
        if(isGranted && resp.valid) {
            result = ConsentStatus.CREDITED;
        } else if(isGranted) {
            result = ConsentStatus.EXPIRED;
        } else if(resp.isPending()) {
            result = ConsentStatus.WAITING;
        } else if(statusStr.equals("CANCELLED")) {
            result = ConsentStatus.CLOSED;
        } else if(resp.reason.equals("DAILY_LIMIT")) {
            result = ConsentStatus.LIMIT;
        } else {
            result = ConsentStatus.EXPIRED;
        }

        self.setStatus(result);
    }

    public final void refreshStatus() {
        Job currentJob = this.consentJob;
        // Repeated calls while a refresh is still active do nothing; a new job starts only when
        // none exists or the last one finished.
        if (currentJob == null || !currentJob.isActive()) {
            RefreshAction block = new RefreshAction(this, null, 20);
            Job job = Tasks.launch(this.scope, null, null, block, 3);
            this.consentJob = job;
        }
    }

    public final void loadForm(int requestId) {
        Activity act = this.activity;
        // No load is launched for an activity that is finishing or destroyed, and pendingJob keeps
        // its previous value.
        if (act.isFinishing() || act.isDestroyed()) {
            return;
        }

        FormLoadAction action = new FormLoadAction(this, requestId, null);
        this.pendingJob = Tasks.launch(this.scope, null, null, action, 3);
    }

    /** Starts loading a rewarded ad under a new request number. */
    public final void loadForm() {
        // Pre-increment, so the first call passes 1 and the stored count matches the number used.
        loadForm(++this.requestCount);
    }

    /** Told after a reward intent was read back, so the screen refreshes the quota. */
    public final ConsentCallback getRefresher() {
        return this.callback;
    }

    public final ConsentStateFlow getStateFlow() {
        return this.state;
    }

    /** The running ad load, if any. */
    public final kotlinx.coroutines.Job getLoadJob() {
        // instanceof is false for null, so this returns null both when nothing was launched and
        // when the job is another kind.
        return this.pendingJob instanceof LaunchedTask ? ((LaunchedTask) this.pendingJob).job : null;
    }

    public final void setStatus(ConsentStatus status) {
        StateHolder holder = this.mutableState;
        ConsentInformation info = this.consentInfo;

        // Privacy options requirement: 0 invalid, 1 unknown, 2 not required, 3 required
        int requirement;

        boolean initialized;
        // The initialized flag is read under the information's lock so it matches what other
        // threads wrote.
        synchronized (info.lock) {
            initialized = info.initialized;
        }

        if (initialized) {
            // An absent key yields the default "UNKNOWN", so requirement becomes 1.
            String prefVal = info.storage.prefs.getString("privacy_options_requirement_status", "UNKNOWN");
            
            if (prefVal == null) {
                ErrorReporter.reportNull("Name is null");
                requirement = 0;
            } else {
                if (prefVal.equals("UNKNOWN")) {
                    requirement = 1;
                } else if (prefVal.equals("NOT_REQUIRED")) {
                    requirement = 2;
                } else if (prefVal.equals("REQUIRED")) {
                    requirement = 3;
                } else {
                    // An unrecognized stored value is reported and treated as 0. Only 3 marks
                    // options as required; for example "NOT_REQUIRED" gives 2 and the flag false.
                    ArgumentErrors.invalid("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus." + prefVal);
                    requirement = 0;
                }
            }
        } else {
            // Before initialization the requirement counts as unknown, so the published state
            // never claims options are required.
            requirement = 1;
        }

        boolean isRequired = requirement == 3;
        ConsentState newState = new ConsentState(status, isRequired);

        holder.setValue(null, newState);
    }

    public final void requestConsent() {
        StateHolder holder = this.mutableState;
        
        // No request is made when consent is already obtained, a form is already required, or
        // debug mode is on.
        if (holder.getValue().isConsentObtained()) {
            return;
        }
        if (holder.getValue().isFormRequired()) {
            return;
        }
        if (Flags.debugMode) {
            return;
        }

        this.setStatus(ConsentStatus.CONSENT);
        
        // Both listeners get the same number, so either callback can be matched to this request.
        int newRequestCount = this.requestCount + 1;
        this.requestCount = newRequestCount;

        RoutingRulesLoader paramsLoader = new RoutingRulesLoader(14);
        RequestListener requestListener = new RequestListener(this, newRequestCount);
        RequestListener errorListener = new RequestListener(this, newRequestCount);

        this.consentInfo.requestConsentInfoUpdate(this.activity, paramsLoader, requestListener, errorListener);
    }
}
