/*
 * Opens a preference store on the app's context and works out a sender id for the app, preferring
 * an explicit sender id in its options and otherwise taking it from the application id.
 */
package unnamed;

public final class AppIdProvider {
    public static final KeyMarker ID_TOKEN = new KeyMarker("|S|id");

    public static final KeyMarker PATH_SEPARATOR_TOKEN = new KeyMarker("|S||P|");

    public static final String[] TOKEN_TYPES = {"*", "FCM", "GCM", ""};
    public final DataStoreOwner preferences;
    public final String senderId;

    public AppIdProvider(AppInstance app) {
        Object lock;
        String result;
        lock = DataStoreOwner.LOCK;
        app.ensureActive();
        this.preferences = new DataStoreOwner(app.context, "com.google.android.gms.appid");
        app.ensureActive();
        AppOptions options = app.options;
        String sender = options.senderId;
        // Only a missing sender id sends the code to the application id; an explicit empty sender
        // id is kept as it is.
        if (sender == null) {
            app.ensureActive();
            String applicationId = options.applicationId;
            if (applicationId.startsWith("1:") || applicationId.startsWith("2:")) {
                String[] split = applicationId.split(":");
                // Anything other than exactly four colon-separated parts gives a null sender id;
                // for example, "1:123:x:y" yields "123".
                if (split.length != 4) {
                    result = null;
                    this.senderId = result;
                    return;
                }
                sender = split[1];
                if (sender.isEmpty()) {
                    sender = null;
                }
            } else {
                // An application id without the "1:" or "2:" prefix is used whole as the sender
                // id.
                sender = applicationId;
            }
        }
        result = sender;
        this.senderId = result;
    }
}
