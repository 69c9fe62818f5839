// Stand-in for ExoPlayer's TrackSelector in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what selects the tracks the renderers play.
package com.google.android.exoplayer2.trackselection;

/**
 * Declares none of ExoPlayer's selection methods.
 */
public abstract class TrackSelector {
}
