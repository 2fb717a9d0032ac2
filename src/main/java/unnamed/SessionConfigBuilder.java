/*
 * A MessageBuilder that starts from SessionConfig's default instance and adds nothing of its own.
 */
package unnamed;

public final class SessionConfigBuilder extends MessageBuilder {
    public SessionConfigBuilder(SessionConfig defaultInstance) {
        super(defaultInstance);
    }
}
