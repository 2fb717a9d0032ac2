/*
 * Each call to iterator makes a new FilteringIterator from this parser, and that iterator reads
 * the items, keepMatching and predicate fields set in the constructor.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** The items whose predicate result equals keepMatching. */
public final class ConfigParser implements Iterable<Object> {
    public final Iterable items;
    public final boolean keepMatching;
    public final Function1 predicate;

    public ConfigParser(Iterable items, boolean keepMatching, Function1 predicate) {
        this.items = items;
        this.keepMatching = keepMatching;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        return new FilteringIterator(this);
    }
}
