package com.torlanix.analytics;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A filter that invokes the callback only the first time an id is passed.
 */
public final class DuplicateFilter<T> {
    /**
     * Seen ids are kept for the filter's lifetime and never removed, so memory grows with the
     * number of distinct ids.
     */
    private SortedSet<Integer> seenValues = Collections.synchronizedSortedSet(new TreeSet<Integer>());
    public interface Callback2<T> {
        void accept(T t, int id);
    }

    public void offer(T t, int id, Callback2<T> callback) {
        // The check and the add are separate calls, so two threads offering the same id at once
        // can both invoke the callback.
        if (!seenValues.contains(id)) {
            seenValues.add(id);
            callback.accept(t, id);
        }

    }

}
