package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function1;

/** A set of listeners; S1 runs an action on each of them. */
public abstract class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }

    public final synchronized void forEachListener(Function1 action) {
        for (Object listener : listeners) {
            action.invoke(listener);
        }
    }
}
