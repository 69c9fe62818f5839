/*
 * Predicate helpers over collections: remove non-matching elements in place, find the first match,
 * count matches, or copy matches into a new list.
 */
package com.torlanix.module.base.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionUtils {
    /**
     * Changes the given collection through its iterator, so the collection must support
     * Iterator.remove; a null collection throws NullPointerException.
     */
    public static <T> void retainMatching(Collection<T> elements, Predicate<T> predicate) {
        Iterator<T> iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (!predicate.test(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns null both for a null collection and when nothing matches, so callers can't tell
     * these apart from a matching null element.
     */
    public static <T> T findFirst(Collection<T> elements, Predicate<T> predicate) {
        if (elements != null) {
            for (T element : elements) {
                if (predicate.test(element)) {
                    return element;
                }
            }
        }

        return null;
    }

    /**
     * A null collection gives 0.
     */
    public static <T> int countMatching(Collection<T> elements, Predicate<T> predicate) {
        int count = 0;

        if (elements != null) {
            for (T element : elements) {
                if (predicate.test(element)) {
                    count++;
                }
            }
        }

        return count;
    }

    public static <T> ArrayList<T> filterToList(Collection<T> elements, Predicate<T> predicate) {
        // Sized to the input so the list never grows even when every element matches; unlike
        // findFirst and countMatching, this needs a non-null collection.
        ArrayList<T> result = new ArrayList<>(elements.size());

        for (T element : elements) {
            if (predicate.test(element)) {
                result.add(element);
            }
        }

        return result;
    }

    public interface Mapper<I, O> {
        O map(I input);
    }

    public interface Predicate<T> {
        boolean test(T object);
    }
}
