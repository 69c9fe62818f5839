package com.torlanix.m.impression;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImpressionTracker {

    /**
     * Positions whose entry animation was stopped on detach; synchronized so it can be changed from
     * more than one thread.
     */
    public Set<Integer> resetPositions = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * Positions already animated, so each one is animated at most once.
     */
    public Set<Integer> animatedPositions = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * The {@link RecyclerView} this object is tracking.
     */
    public RecyclerView recyclerView;

    public int firstAnimatedPosition;

    public long animationStartTime;

    /**
     * In milliseconds.
     */
    public int initialDelay = 150;

    /**
     * In milliseconds.
     */
    public int itemDelay = 100;

    /**
     * In milliseconds.
     */
    public int animationDuration = 500;

    public ImpressionTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // -1 means no animation has started yet.
        animationStartTime = -1L;

        // The first item starts out as reset and animated.
        resetPositions.add(0);
        // Position 0 is pre-marked, so it is never animated.
        animatedPositions.add(0);
    }
}
