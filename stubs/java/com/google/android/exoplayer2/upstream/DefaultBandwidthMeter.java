// Stand-in for ExoPlayer's DefaultBandwidthMeter in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): estimates the bandwidth from the transfers it is told of.
package com.google.android.exoplayer2.upstream;

import android.os.SystemClock;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    private long bytes;
    private long elapsedMs;
    private long transferStartMs;
    private int activeTransfers;

    @Override
    public synchronized long getBitrateEstimate() {
        // Averages bytes over all transfer time, unlike ExoPlayer's sliding percentile; -1 while
        // no time is recorded.
        return elapsedMs == 0 ? -1 : bytes * 8000 / elapsedMs;
    }

    @Override
    public synchronized void onTransferStart(Object source, DataSpec dataSpec) {
        if (activeTransfers++ == 0) {
            transferStartMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public synchronized void onBytesTransferred(Object source, int bytesTransferred) {
        bytes += bytesTransferred;
    }

    @Override
    public synchronized void onTransferEnd(Object source) {
        if (--activeTransfers == 0) {
            elapsedMs += SystemClock.elapsedRealtime() - transferStartMs;
        }
    }
}
