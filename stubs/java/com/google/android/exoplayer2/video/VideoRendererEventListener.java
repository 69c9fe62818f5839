// Stand-in for ExoPlayer's VideoRendererEventListener in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what the player reports video renderer events to.
package com.google.android.exoplayer2.video;

/**
 * Declares none of ExoPlayer's callbacks.
 */
public interface VideoRendererEventListener {
}
