// Stand-in for ExoPlayer's DefaultDashChunkSource in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): its Factory, which loads chunks through a data source.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {
    private DefaultDashChunkSource() {
    }

    public static final class Factory implements DashChunkSource.Factory {
        final DataSource.Factory dataSourceFactory;

        /**
         * Only stores it; ExoPlayer's Factory builds chunk sources with it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
