// Stand-in for ExoPlayer's OkHttpDataSourceFactory (extension-okhttp) in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): makes HTTP data sources that read
// through the given OkHttp client, sending the user agent and telling the listener of each
// transfer; a response outside 2xx fails with InvalidResponseCodeException.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSourceFactory implements HttpDataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent,
                                   TransferListener<? super DataSource> listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        return new OkHttpDataSource();
    }

    private final class OkHttpDataSource implements HttpDataSource {
        private DataSpec dataSpec;
        private Response response;
        private InputStream stream;

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            // Sends no Range header, so each open reads from the start and ignores the DataSpec's
            // position and length, and the full body length is returned, where ExoPlayer requests
            // from the position and returns the bytes left.
            Request request = new Request.Builder().url(dataSpec.uri.toString())
                    .header("User-Agent", userAgent).build();
            try {
                response = callFactory.newCall(request).execute();
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec);
            }
            if (!response.isSuccessful()) {
                int code = response.code();
                close();
                throw new InvalidResponseCodeException(code, dataSpec);
            }
            stream = response.body().byteStream();
            if (listener != null) {
                listener.onTransferStart(this, dataSpec);
            }
            return response.body().contentLength();
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            int read;
            try {
                read = stream.read(buffer, offset, readLength);
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec);
            }
            if (read > 0 && listener != null) {
                listener.onBytesTransferred(this, read);
            }
            return read;
        }

        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
                response = null;
                if (stream != null && listener != null) {
                    listener.onTransferEnd(this);
                }
                stream = null;
            }
        }
    }
}
