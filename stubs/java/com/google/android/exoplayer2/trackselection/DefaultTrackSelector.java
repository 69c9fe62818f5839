// Stand-in for ExoPlayer's DefaultTrackSelector in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): a mapping selector that makes its selections with the
// given factory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends MappingTrackSelector {
    final TrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * Stores the factory but never selects, unlike ExoPlayer.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
