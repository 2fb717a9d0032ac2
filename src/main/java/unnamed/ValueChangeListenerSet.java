/*
 * Passes each string pair to the set's listeners through forEachListener, synchronized on this
 * set.
 */
package unnamed;

import java.util.Set;

public final class ValueChangeListenerSet extends ListenerSet implements StringPairListener {
    @Override
    public final synchronized void onPair(String first, String second) {
        forEachListener(new ValueChangeNotifier(first, second));
    }

    public ValueChangeListenerSet(Set set) {
        super(set);
    }
}
