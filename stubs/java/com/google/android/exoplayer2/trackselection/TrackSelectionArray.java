// Stand-in for ExoPlayer's TrackSelectionArray in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the track selections of the renderers.
package com.google.android.exoplayer2.trackselection;

/**
 * Lacks ExoPlayer's length and get.
 */
public final class TrackSelectionArray {
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
    }
}
