package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The values of source, each passed through transformer. */
public final class ResolverTask implements Iterable<Object> {
    public final Object source;
    public final Function1 transformer;

    public ResolverTask(Object source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator inner = source instanceof Iterable ? ((Iterable) source).iterator() : ((kotlin.sequences.Sequence) source).iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(inner.next());
            }
        };
    }
}
