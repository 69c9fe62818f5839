/*
 * Provides an ExoPlayer DataSource that plays an RTMP URI. open connects a DefaultRtmpClient and
 * has it play into the sink of a 1,000,000-byte okio Pipe. read drains the pipe's source into
 * ExoPlayer's buffer, and close closes the stream and shuts the client down. open must run first,
 * because it creates the client and the pipe that read and close use. Failures from open, read and
 * close reach callers as RtmpIOException or one of its subclasses.
 */
package io.privobex.android.sdk.media.datasource;

import android.net.Uri;

import okio.Buffer;
import okio.Pipe;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import io.privobex.android.sdk.streaming.base.rtmp.DefaultRtmpClient;
import io.privobex.android.sdk.streaming.base.rtmp.RtmpClient;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

public final class RtmpDataSource implements DataSource {

    // errors
    public static class RtmpIOException extends IOException {
        /**
         * Wraps the cause so callers can catch every failure from this source as one type.
         */
        RtmpIOException(IOException e) {
            super(e);
        }
    }

    /**
     * Thrown by read when the pipe source reports end of stream.
     */
    public static class RtmpEdgeStreamException extends RtmpIOException {
        RtmpEdgeStreamException() {
            super(new IOException("RtmpEdgeStream issue?"));
        }
    }

    /**
     * Thrown by open when connecting or starting play raises a SocketTimeoutException.
     */
    public static class FirewallException extends RtmpIOException {
        FirewallException() {
            super(new IOException("Firewall issue?"));
        }
    }

    private Uri mUri;
    private DefaultRtmpClient mRtmpClient;
    private Pipe mStream;

    /**
     * Each call gives ExoPlayer a new, separate instance with its own client and pipe.
     */
    public static class RtmpDataSourceFactory implements Factory {
        @Override
        public DataSource createDataSource() {
            return new RtmpDataSource();
        }
    }

    /**
     * Private, so instances come only from RtmpDataSourceFactory.
     */
    private RtmpDataSource() {
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        mUri = dataSpec.uri;
        // Every callback is a no-op except onRtmpException, which shuts the client down and
        // swallows any error from that shutdown.
        mRtmpClient = new DefaultRtmpClient(new RtmpClient.EventHandler() {
            @Override
            public void onRtmpConnecting(String msg) {

            }

            @Override
            public void onRtmpConnected(String msg) {

            }

            @Override
            public void onRtmpVideoStreaming(String msg) {

            }

            @Override
            public void onRtmpAudioStreaming(String msg) {

            }

            @Override
            public void onRtmpStopped(String msg) {

            }

            @Override
            public void onRtmpDisconnected(String msg) {

            }

            @Override
            public void onRtmpVideoBitrate(double bitrate) {

            }

            @Override
            public void onRtmpAudioBitrate(double bitrate) {

            }

            @Override
            public void onRtmpOutputFps(double fps) {

            }

            @Override
            public void onRtmpException(Exception e) {
                try {
                    mRtmpClient.shutdown();
                } catch (Exception e1) {
                    // ignore
                }
            }
        }, 4800L);
        try {
            // If connect returns false, the code throws an RtmpIOException with an empty cause,
            // which the catch below rethrows unchanged.
            boolean isConnected = mRtmpClient.connect(mUri.toString());
            if (!isConnected) {
                throw new RtmpIOException(new IOException());
            }
            // Once 1,000,000 unread bytes sit in the pipe, okio blocks writes to the sink until
            // read drains some.
            mStream = new Pipe(1_000_000L);
            mRtmpClient.play(mStream.sink());
        } catch (Exception e) {
            // Checks run in order: an RtmpIOException passes through as is, a socket timeout
            // becomes FirewallException, and anything else is wrapped. A cause that is not an
            // IOException is first wrapped in one.
            if (e instanceof RtmpIOException) {
                throw (RtmpIOException) e;
            }

            if (e instanceof SocketTimeoutException) {
                throw new FirewallException();
            }

            throw new RtmpIOException(e instanceof IOException ? (IOException) e : new IOException(e));
        }

        // The length of data that can be read from the mStream is unpredictable.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // The pipe source blocks until data arrives and returns at most length bytes. For example,
        // with length 4096 and 1000 bytes waiting, readSize is 1000. It returns -1 only after the
        // sink closes, and that end of stream is raised as RtmpEdgeStreamException, not returned.
        Buffer sourceBuffer = new Buffer();
        long readSize;
        try {
            readSize = mStream.source().read(sourceBuffer, length);
            if (readSize == -1) {
                throw new EOFException();
            }
        } catch (IOException e) {
            if (e instanceof EOFException) {
                throw new RtmpEdgeStreamException();
            } else {
                throw new RtmpIOException(e);
            }
        }

        // Buffer.read can hand back fewer bytes than asked, so the loop copies repeatedly, moving
        // offset forward, until the temporary buffer is empty.
        while(sourceBuffer.size() > 0) {
            int bytesReadThisTime = sourceBuffer.read(buffer, offset, (int) sourceBuffer.size());
            if (bytesReadThisTime == -1) {
                break;
            }
            offset += bytesReadThisTime;
        }
        // readSize is at most length, so the cast to int keeps its value.
        return (int) readSize;
    }

    @Override
    public final void close() throws IOException {
        // Closes the stream before shutting the client down. Any failure is wrapped as
        // RtmpIOException.
        try {
            mRtmpClient.closeStream();
            mRtmpClient.shutdown();
        } catch (Exception e) {
            throw new RtmpIOException(new IOException(e));
        }
    }

    @Override
    public final Uri getUri() {
        return mUri;
    }
}
