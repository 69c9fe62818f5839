// Stand-in for ExoPlayer's Timeline in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the structure of the media being played.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
