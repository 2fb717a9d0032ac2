/*
 * Turns arrays into lists. listOf and its alias of return an array-backed view, or the shared
 * empty list when the array has no elements. fromArray always returns the view, even for an empty
 * array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List builders from arrays.
 */
public final class Lists {
    public static <T> List<T> listOf(T[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : EmptyLists.INSTANCE;
    }

    public static <T> List<T> of(T[] elements) {
        return listOf(elements);
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> fromArray(T[] elements) {
        return Arrays.asList(elements);
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        // Presized to the array length, so adding every element causes no regrowth.
        ArrayList<T> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
