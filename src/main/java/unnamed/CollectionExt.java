/*
 * Wraps Kotlin collection functions in static methods that Java callers can use with raw types.
 * plus and joinToString do their own work instead of calling a single Kotlin function. tail and
 * withoutFirst both drop one element. first throws NoSuchElementException on an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Collection helpers; each hands on to kotlin.collections. */
public final class CollectionExt {
    private CollectionExt() {
    }

    /**
     * The count comes before the list, the reverse of CollectionsKt.takeLast; takeLast(2, [a, b,
     * c]) gives [b, c], and a negative count throws IllegalArgumentException.
     */
    public static List takeLast(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List snapshot(Collection collection) {
        return CollectionsKt.toList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Set toMutableSet(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * Copies first into a new ArrayList and then appends second, so neither input changes; [1, 2]
     * plus [3] gives [1, 2, 3].
     */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /**
     * Drops exactly one element; an empty list gives an empty list.
     */
    public static List tail(List list) {
        return CollectionsKt.drop(list, 1);
    }

    public static List withoutFirst(List list) {
        return CollectionsKt.drop(list, 1);
    }

    /** A null prefix or postfix is empty; a non-null transform is a FunctionOne applied to each element. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix != null ? prefix : "");
        int count = 0;
        for (Object element : iterable) {
            // A separator goes before every element but the first, so [a, b, c] with ", ", prefix
            // "[" and postfix "]" yields "[a, b, c]".
            if (count++ > 0) {
                builder.append(separator);
            }
            // Without a transform, StringBuilder.append(Object) uses the element's toString, and a
            // null element appends "null".
            builder.append(transform != null ? ((FunctionOne) transform).invoke(element) : element);
        }
        return builder.append(postfix != null ? postfix : "").toString();
    }
}
