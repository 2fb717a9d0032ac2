package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function1;

/** A set of listeners; S1 runs an action on each of them. */
public abstract class ol2 {
    public final Set listeners;

    public ol2(Set listeners) {
        this.listeners = listeners;
    }

    public final synchronized void S1(Function1 action) {
        for (Object listener : listeners) {
            action.invoke(listener);
        }
    }
}
