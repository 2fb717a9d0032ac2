package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set of qualifier annotations. */
public final class EmptyQualifiers extends AbstractSet {
    public static final EmptyQualifiers INSTANCE = new EmptyQualifiers();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
