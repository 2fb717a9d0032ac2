/*
 * Adapts AbstractList so subclasses supply count and removeAt. The final size and remove(int)
 * methods forward to them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, IndexedAccess {
    public IndexedList() {
    }

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();

    public abstract Object removeAt(int i);

    /**
     * The int argument is ignored.
     */
    public IndexedList(int i) {
    }
}
