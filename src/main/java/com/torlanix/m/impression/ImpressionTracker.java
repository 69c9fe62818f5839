package com.torlanix.m.impression;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImpressionTracker {

    /**
     * Positions currently on screen; synchronized so it can be changed from more than one thread.
     */
    public Set<Integer> visiblePositions = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * Positions already reported, so each one is reported at most once.
     */
    public Set<Integer> reportedPositions = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * The {@link RecyclerView} this object is tracking.
     */
    public RecyclerView recyclerView;

    public int lastPosition;

    public long lastReportTime;

    /**
     * In milliseconds.
     */
    public int firstDelayMs = 150;

    /**
     * In milliseconds.
     */
    public int secondDelayMs = 100;

    /**
     * In milliseconds.
     */
    public int intervalMs = 500;

    public ImpressionTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // -1 means no report has been made yet.
        lastReportTime = -1L;

        // The first item starts out as visible and reported.
        visiblePositions.add(0);
        // Position 0 is pre-marked, so it is never reported as newly visible.
        reportedPositions.add(0);
    }
}
