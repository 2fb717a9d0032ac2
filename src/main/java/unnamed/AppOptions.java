/*
 * Holds an app's application id and sender id, fixed at construction.
 */
package unnamed;

public final class AppOptions {
    public final String applicationId;
    public final String senderId;

    public AppOptions(String applicationId, String senderId) {
        this.applicationId = applicationId;
        this.senderId = senderId;
    }
}
