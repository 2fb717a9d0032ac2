/*
 * Hands its stored event to a listener passed to invoke. The listener must be an EventReceiver, or
 * the cast throws ClassCastException; invoke always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands an event to an EventReceiver listener. */
public final class EventDeliveryAction implements Function1<Object, Object> {
    public final int kind;
    public final ListenerEvent event;

    public EventDeliveryAction(int kind, ListenerEvent event) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public Object invoke(Object listener) {
        ((EventReceiver) listener).onEvent(event);
        return null;
    }
}
