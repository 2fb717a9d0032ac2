/*
 * Takes a ListenerEvent, as delivered by EventDeliveryAction.invoke.
 */
package unnamed;

public interface EventReceiver {
    void onEvent(ListenerEvent event);
}
