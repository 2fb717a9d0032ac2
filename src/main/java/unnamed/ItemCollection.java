package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/** A read-only collection whose text form lists its elements and marks itself where it appears. */
public abstract class ItemCollection extends AbstractCollection<Object> {
    @Override
    public String toString() {
        SwitchCallback text = new SwitchCallback(0, this);
        StringBuilder builder = new StringBuilder("[");
        Iterator<Object> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(text.invoke(iterator.next()));
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append(']').toString();
    }
}
