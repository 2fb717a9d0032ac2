/*
 * Combines several unrelated callback roles in one class, and the kind field picks the branch each
 * method takes. The roles are padding a view from window insets, saving a dark-mode flag and
 * applying night mode, building Firebase Remote Config task chains, handling the result of
 * enqueuing a Crashlytics report, and creating transport factories. Instances hold no state beyond
 * kind; shared state lives in statics of other classes, such as AppPrefs.prefs and
 * RemoteConfigHolder.remoteConfig. Static helpers at the end build a message by appending their
 * arguments in a fixed order, then throw.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallback implements ToggleCallback, FailureCallback, SuccessStep, ResultContinuation, ComponentCreator, InsetsCallback, TaskCallback {

    /**
     * These shared instances use kinds 17 to 21. No switch here names these kinds, so every method
     * runs its default branch for them.
     */
    public static final MultiCallback KIND_17 = new MultiCallback(17);
    public static final MultiCallback KIND_18 = new MultiCallback(18);
    public static final MultiCallback KIND_19 = new MultiCallback(19);
    public static final MultiCallback KIND_20 = new MultiCallback(20);
    public static final MultiCallback KIND_21 = new MultiCallback(21);

    // Selects which of the callback behaviours this instance performs.
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The variant argument is never read. The kind is fixed at 11, which also falls to each
     * default branch.
     */
    public MultiCallback(DefaultVariant variant) {
        this.kind = 11;
    }

    private final void ignoreToggle(boolean enabled) {
    }

    /**
     * Pads the view so its content clears the type-647 insets, and returns the same insets object
     * so it can be passed on unchanged.
     */
    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        // Kind 0 and every other kind apply the same padding.
        switch (this.kind) {
            case 0:
                // Each getClass() call throws NullPointerException early if the view or an insets
                // value is null.
                view.getClass();
                InsetsImpl insetsImpl = insets.impl;
                EdgeInsets barInsets = insetsImpl.getInsets(647);
                barInsets.getClass();
                EdgeInsets imeInsets = insetsImpl.getInsets(8);
                imeInsets.getClass();
                // The bottom padding takes the larger of the two bottoms. For example, with a
                // type-647 bottom of 48 and a type-8 bottom of 300, the padding is 300; when the
                // type-8 bottom is 0, the padding is 48.
                view.setPadding(barInsets.left, barInsets.top, barInsets.right, Math.max(barInsets.bottom, imeInsets.bottom));
                return insets;

            default:
                view.getClass();
                InsetsImpl insetsImpl2 = insets.impl;
                EdgeInsets barInsets2 = insetsImpl2.getInsets(647);
                barInsets2.getClass();
                EdgeInsets imeInsets2 = insetsImpl2.getInsets(8);
                imeInsets2.getClass();
                view.setPadding(barInsets2.left, barInsets2.top, barInsets2.right, Math.max(barInsets2.bottom, imeInsets2.bottom));
                return insets;
        }
    }

    @Override
    public final void onToggled(boolean enabled) {
        // Kind 1 ignores the toggle, and every other kind stores the new value.
        switch (this.kind) {
            case 1:
                return;
            default:
                // The preferences are opened on first use under "app_sp" in private mode and reused
                // afterwards.
                if (AppPrefs.prefs == null) {
                    AppPrefs.prefs = AppContextProvider.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
                }
                SharedPreferences prefs = AppPrefs.prefs;
                // apply() queues the write to disk without blocking, so the flag is saved before
                // applyNightMode runs.
                prefs.edit().putBoolean("dark_mode", enabled).apply();
                ThemeHelper.applyNightMode();
                return;
        }
    }

    @Override
    public final PendingTask thenOnSuccess(Object obj) {
        switch (this.kind) {
            // Kind 6 sets a 10-second fetch timeout and a 3600-second minimum fetch interval. It
            // copies both into a fresh settings object and runs SettingsTask on the client's
            // executor.
            case 6:
                DefaultsResult defaultsResult = (DefaultsResult) obj;
                RemoteConfigClient client = (RemoteConfigClient) RemoteConfigHolder.remoteConfig.getValue();
                RemoteConfigSettings builder = new RemoteConfigSettings(0);
                builder.fetchTimeoutSeconds = 10L;
                if (3600L < 0L) {
                    throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                            .append(3600L).append(" is an invalid argument").toString());
                }
                builder.minimumFetchIntervalSeconds = 3600L;
                RemoteConfigSettings settings = new RemoteConfigSettings();
                settings.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
                settings.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
                return TaskUtils.call(new SettingsTask(client, 1, settings), client.executor);
            case 5:
                RemoteConfigClient client2 = (RemoteConfigClient) RemoteConfigHolder.remoteConfig.getValue();
                FetchHandler fetchHandler = client2.fetchHandler;
                // The interval falls back to 43200 seconds (12 hours) when no value has been
                // stored.
                long interval = ((FetchMetadata) fetchHandler.metadata).prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
                // The headers are copied, so adding the fetch-type header leaves the handler's own
                // customHeaders map unchanged.
                HashMap headers = new HashMap((Map) fetchHandler.customHeaders);
                headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                // The steps run in this order: read the fetched cache, run FetchIfExpiredStep on
                // the handler's executor, run ErrorReporter(7) inline, then run ActivateStep on
                // the client's executor. Each onSuccessTask step runs only if the step before it
                // succeeded.
                return ((ConfigCache) fetchHandler.fetchedCache).get().continueWithTask((Executor) fetchHandler.executor, new FetchIfExpiredStep(fetchHandler, interval, headers)).onSuccessTask(ImmediateExecutor.INSTANCE, new ErrorReporter(7)).onSuccessTask(client2.executor, new ActivateStep(client2));
            // The default kind stores local defaults of 0 for latest_version_code and
            // minimum_version_code.
            default:
                RemoteConfigClient client3 = (RemoteConfigClient) RemoteConfigHolder.remoteConfig.getValue();
                ValuePair[] pairs = {new ValuePair("latest_version_code", 0L), new ValuePair("minimum_version_code", 0L)};
                LinkedHashMap defaults = new LinkedHashMap(MapUtils.capacityFor(2));
                for (int i2 = 0; i2 < 2; i2++) {
                    ValuePair pair = pairs[i2];
                    defaults.put(pair.first, pair.second);
                }
                client3.getClass();
                HashMap defaultStrings = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                    Object value = entry.getValue();
                    // Byte arrays are decoded with the platform's default charset, and every other
                    // value becomes its toString() form, so 0L is stored as "0".
                    if (value instanceof byte[]) {
                        defaultStrings.put((String) entry.getKey(), new String((byte[]) value));
                    } else {
                        defaultStrings.put((String) entry.getKey(), value.toString());
                    }
                }
                ConfigSnapshot snapshot;
                try {
                    ConfigSnapshotBuilder snapshotBuilder = ConfigSnapshot.newBuilder();
                    snapshotBuilder.configs = new JSONObject(defaultStrings);
                    snapshot = snapshotBuilder.build();
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    return TaskUtils.forResult(null);
                }
                // Once the snapshot is saved, ErrorReporter(6) runs inline on the result.
                return client3.defaultsCache.put(snapshot).onSuccessTask(ImmediateExecutor.INSTANCE, new ErrorReporter(6));
        }
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    /**
     * Returns Boolean.TRUE when the report was enqueued and FALSE otherwise, whatever the kind.
     */
    @Override
    public final Object onReportEnqueued(PendingTask task) {
        boolean success;
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            AppComponent.DEFAULT.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId);
            File file = report.reportFile;
            // If the report file cannot be deleted, only a warning is logged, and the result stays
            // true.
            if (file.delete()) {
                AppComponent.DEFAULT.debug("Deleted report file: " + file.getPath());
            } else {
                AppComponent.DEFAULT.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            success = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }
        return Boolean.valueOf(success);
    }

    @Override
    public final Object create(DependencyContainer container) {
        // Kinds 23 and 24 have their own factories, and every other kind uses transportFactory.
        switch (this.kind) {
            case 23:
                return TransportRegistrar.defaultTransportFactory(container);
            case 24:
                return TransportRegistrar.legacyTransportFactory(container);
            default:
                return TransportRegistrar.transportFactory(container);
        }
    }

    public static void throwEmpty() {
        throw new IllegalArgumentException();
    }

    /**
     * The value is appended after the message. For example, (5, "bad size ") gives "bad size 5".
     */
    public static void throwIllegalState(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text); // throws
    }

    /**
     * The three objects are joined with no separator, and a null part appears as "null". The cause
     * is kept on the thrown exception.
     */
    public static void throwIllegalStateWithCause(Object o1, Object o2, Object o3, Throwable cause) {
        StringBuilder sb = new StringBuilder();
        sb.append(o1);
        sb.append(o2);
        sb.append(o3);
        String message = sb.toString();
        throw new IllegalStateException(message, cause); // throws
    }

    /**
     * The string comes first and o1 follows it, the reverse of the parameter order.
     */
    public static void throwFileNotFound(Object o1, String s) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder(s);
        sb.append(o1);
        throw new FileNotFoundException(sb.toString());
    }

    public static void throwIllegalStateFormatted(String format, Object first, Object second){
        StringBuilder sb = new StringBuilder(format);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString()); // throws
    }

    public static void throwIllegalArgumentFormatted(String fm, Object obj, Object owner, Object databinding)
    {
        StringBuilder s = new StringBuilder(fm);
        s.append(obj);
        s.append(owner);
        s.append(databinding);
        throw new IllegalArgumentException(s.toString()); // throws
    }

    /**
     * Only message and current form the text. The third argument becomes the cause and is not
     * added to the text.
     */
    public static void throwRuntimeFormatted(String message, Object current, Throwable originalMessage){
        StringBuilder sb = new StringBuilder(message);
        sb.append(current);
        throw new RuntimeException(sb.toString(), originalMessage); // throws
    }

    public static void throwRuntimeWithCause(String s, Throwable cc){
        throw new RuntimeException(s, cc); // throws
    }

    /**
     * The format string is placed before v, although v is passed first.
     */
    public static void throwIllegalArgumentMessage(Object v, String format){
        StringBuilder sb = new StringBuilder(format);
        sb.append(v);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Throws CodedException with 1 as its first argument and the joined text as its message.
     */
    public static void throwCodedError(String fm, Object s, Object s2){
        StringBuilder sb = new StringBuilder(fm);
        sb.append(s);
        sb.append(s2);
        throw new CodedException(1, sb.toString());
    }

    /**
     * The text s comes first, followed by nativeIdentity.
     */
    public static void throwIOException(Object nativeIdentity, String s) throws IOException {
        StringBuilder sb = new StringBuilder(s);
        sb.append(nativeIdentity);
        throw new IOException(sb.toString()); // throws
    }

    /**
     * This builds its message the same way as throwCodedError but throws IllegalArgumentException.
     */
    public static void throwIllegalArgumentPair(String fm, Object s, Object s2){
        StringBuilder sb = new StringBuilder(fm);
        sb.append(s);
        sb.append(s2);
        throw new IllegalArgumentException(sb.toString()); // throws
    }
}
