package unnamed;

import java.util.Set;

public final class ValueChangeListenerSet extends ol2 implements wg3 {
    @Override
    public final synchronized void f1(String first, String second) {
        S1(new hd3(first, second));
    }

    public ValueChangeListenerSet(Set set) {
        super(set);
    }
}
