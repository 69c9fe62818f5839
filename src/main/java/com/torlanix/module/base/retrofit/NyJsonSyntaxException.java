/*
 * Carries a Gson parse failure as its cause, together with the request URL and response body. The
 * URL and body are set after construction and read by ErrorHandler for crash logging.
 */
package com.torlanix.module.base.retrofit;

import com.google.gson.JsonSyntaxException;

import java.net.URL;

/**
 * Wraps a JsonSyntaxException together with the request URL and the response body.
 */
public final class NyJsonSyntaxException extends RuntimeException {

    /**
     * Null until setUrl is called, and the same holds for mBody until setBody.
     */
    private URL mUrl;
    private String mBody;

    public NyJsonSyntaxException(JsonSyntaxException cause) {
        super(cause);
    }

    public final URL getUrl() {
        return mUrl;
    }

    public final void setUrl(URL url) {
        mUrl = url;
    }

    public final void setBody(String body) {
        mBody = body;
    }

    public final String getBody() {
        return mBody;
    }
}
