// Stand-in for ExoPlayer's RenderersFactory in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what makes the player's renderers.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
