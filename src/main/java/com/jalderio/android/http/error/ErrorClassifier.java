package com.jalderio.android.http.error;

import com.jalderio.android.error.ApiError;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLException;

import retrofit2.Call;

/**
 * Maps a failed call and its cause to an error type code.
 */
public final class ErrorClassifier extends ApiError<Void> {

    /**
     * Order matters: cancellation wins over any cause, and the TLS, unknown-host and timeout
     * checks must come before the broader IOException case.
     */
    public static int classifyError(Call call, Throwable error) {
        if (call != null && call.isCanceled()) { // user cancel
            return 6;
        } else if (error instanceof GeneralSecurityException // TLS
                || error instanceof SSLException) {
            return 8;
        } else if (error instanceof UnknownHostException) { // no internet access
            return 3;
        } else if (error instanceof SocketTimeoutException) { // timeout
            return 5;
        } else if (error instanceof IOException) { // other I/O failure
            return 1;
        } else if (error instanceof JsonDataException) { // parse failure
            // Reached only when the error is not an IOException.
            return 7;
        } else {
            // anything else
            return Integer.MIN_VALUE;
        }
    }

    protected ErrorClassifier() {
        super(0);
    }
}
