package unnamed;

import java.util.AbstractCollection;

/** A read-only collection of a match's groups, looked up by index. */
public abstract class AbstractGroupCollection extends AbstractCollection<Object> implements MatchGroupCollection {
    public abstract int getSize();

    public abstract Object group(int index);

    @Override
    public int size() {
        return getSize();
    }

    @Override
    public Object group(Integer index) {
        return group(index.intValue());
    }
}
