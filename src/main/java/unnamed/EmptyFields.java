package unnamed;

import java.util.AbstractList;

public final class EmptyFields extends AbstractList<Object> implements FieldList {
    public static final EmptyFields EMPTY = new EmptyFields();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
