package unnamed;

import java.util.Set;

public final class EventListenerSet extends ol2 implements w24 {
    @Override
    public final void w0(mz3 event) {
        // Every w0 event is wrapped in an mt3 and passed to S1.
        S1(new mt3(3, event));
    }

    public EventListenerSet(Set set) {
        super(set);
    }
}
