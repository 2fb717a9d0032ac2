/*
 * Hands the wrapped message to BaseMessage and adds no behavior of its own.
 */
package unnamed;

public final class RemoteCallWrapper extends BaseMessage {
  public RemoteCallWrapper(GeneratedMessage delegate) {
    super(delegate);
  }
}
