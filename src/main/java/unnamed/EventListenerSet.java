package unnamed;

import java.util.Set;

public final class EventListenerSet extends ListenerSet implements EventReceiver {
    @Override
    public final void onEvent(ListenerEvent event) {
        // Every event is wrapped in an EventDeliveryAction and passed to forEachListener.
        forEachListener(new EventDeliveryAction(3, event));
    }

    public EventListenerSet(Set set) {
        super(set);
    }
}
