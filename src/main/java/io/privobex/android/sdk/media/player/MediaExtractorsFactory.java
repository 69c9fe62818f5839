/*
 * Gives the player an extractor factory whose list of extractors is always empty.
 */
package io.privobex.android.sdk.media.player;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/**
 * The extractors the SDK reads progressive and RTMP (FLV) streams with. The player build in use
 * (stubs/java) decodes no container itself, so there are none to offer.
 */
public final class MediaExtractorsFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        // Returns a new zero-length array on each call, so no extractor is ever offered for a
        // stream.
        return new Extractor[0];
    }
}
