/*
 * Adds a fixed set of headers to every request. HeaderBuilder collects name and value pairs, and
 * build hands its own map to the interceptor, which sets each pair on each request.
 */
package com.jalderio.android.http.interceptor;

import android.support.v4.util.SimpleArrayMap;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    private final SimpleArrayMap<String, String> headers;

    private HeaderInterceptor(SimpleArrayMap<String, String> headers) {
        // The map is stored, not copied, so headers added to the builder after build still reach
        // this interceptor.
        this.headers = headers;
    }

    // The byte argument is ignored.
    public HeaderInterceptor(SimpleArrayMap headers, byte marker) {
        this(headers);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        for (int i = 0; i < headers.size(); i++) {
            // header() replaces any header of the same name already on the request.
            builder.header(headers.keyAt(i), headers.valueAt(i));
        }

        return chain.proceed(builder.build());
    }

    public static final class HeaderBuilder {
        public final SimpleArrayMap<String, String> headers = new SimpleArrayMap<>();

        public HeaderBuilder() {}

        public HeaderBuilder addHeader(String name, String value) {
            // Adding the same name twice keeps only the last value.
            headers.put(name, value);
            return this;
        }

        public HeaderInterceptor build() {
            return new HeaderInterceptor(headers, (byte) 0);
        }
    }
}
