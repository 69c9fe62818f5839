// Stand-in for ExoPlayer's FixedTrackSelection in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): its Factory, which selects one given track.
package com.google.android.exoplayer2.trackselection;

public final class FixedTrackSelection implements TrackSelection {
    private FixedTrackSelection() {
    }

    /**
     * Creates no selection, unlike ExoPlayer's Factory.
     */
    public static final class Factory implements TrackSelection.Factory {
        public Factory() {
        }
    }
}
