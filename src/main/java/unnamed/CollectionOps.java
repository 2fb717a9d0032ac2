/*
 * Static collection queries for Java callers: a contains check, and a string joiner that applies
 * an optional Kotlin Function1 to each element.
 */
package unnamed;

import java.util.Collection;

/** Collection queries. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static boolean contains(Collection collection, Object element) {
        return collection.contains(element);
    }

    /** Joins the elements with separator; null prefix and postfix mean none. */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix != null ? prefix : "");
        // Stays true only until the first element is appended, so the separator never leads; an
        // empty iterable yields just prefix plus postfix.
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(transform != null ? ((kotlin.jvm.functions.Function1) transform).invoke(element) : element);
        }
        return builder.append(postfix != null ? postfix : "").toString();
    }
}
