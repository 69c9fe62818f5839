// Stand-in for ExoPlayer's TrackSelection in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): its Factory, what makes track selections.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    /**
     * Empty here; ExoPlayer's Factory declares a creation method.
     */
    interface Factory {
    }
}
