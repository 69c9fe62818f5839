// Stand-in for ExoPlayer's Extractor in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what reads samples out of a container format.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
