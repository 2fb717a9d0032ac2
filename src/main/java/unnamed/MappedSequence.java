/*
 * Maps a source lazily. Each iterator call opens a fresh iterator on the source, and the transform
 * runs on an element only when next pulls it. Iterating again therefore repeats the transform
 * calls.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The values of source, an Iterable or a Kotlin Sequence, each passed through transform. */
public class MappedSequence implements Iterable<Object> {
    public final Object source;
    public final Function1 transform;

    public MappedSequence(Object source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        // Anything that is not an Iterable is cast to a Kotlin Sequence, and any other type fails
        // here with ClassCastException.
        Iterator inner = source instanceof Iterable ? ((Iterable) source).iterator() : ((kotlin.sequences.Sequence) source).iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return transform.invoke(inner.next());
            }
        };
    }
}
