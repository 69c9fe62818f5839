/*
 * Records in-flight Retrofit calls in a shared list. A TrackingCallback adds its call when
 * constructed and removes it when the call succeeds or fails. The list is guarded by locking on
 * the list itself, so outside code reading the public field should lock the same object. Failures
 * caused by TLS or other security exceptions are also handed to the default uncaught-exception
 * handler.
 */
package com.jalderio.android.http;

import android.support.annotation.Nullable;

import com.jalderio.android.util.AppUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps track of outstanding calls so they can be found and cancelled later.
 */
public class CallTracker {
    private static final String TAG = AppUtils.formatTag(CallTracker.class.getSimpleName());
    private static final boolean DEBUG = HttpConfig.enabled;

    /**
     * Lock this list before iterating it from elsewhere, as addCall and removeCall do.
     */
    public final ArrayList<Call> calls = new ArrayList<Call>();

    final boolean addCall(Call call) {
        synchronized (calls) {
            return calls.add(call);
        }
    }

    public final boolean removeCall(Call call) {
        synchronized (calls) {
            // Removes only the first equal entry; returns false if the call was never added or was
            // already removed.
            return calls.remove(call);
        }
    }

    /**
     * Callback that registers its call with a {@link CallTracker} and removes it once the call completes.
     */
    public static class TrackingCallback<T> implements Callback<T> {
        private final CallTracker tracker;
        protected final Call call;
        private final TrackerListener listener;

        public TrackingCallback(@Nullable CallTracker tracker,
                                @Nullable Call call,
                                @Nullable TrackerListener listener) {
            this.tracker = tracker;
            this.call = call;
            this.listener = listener;

            // Registration happens at construction, so the call counts as outstanding from here
            // until onResponse or onFailure runs.
            if (tracker != null && call != null) {
                tracker.addCall(call);
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (tracker != null) {
                tracker.removeCall(call);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (tracker != null && call != null) {
                tracker.removeCall(call);
            }
            // Security failures are escalated rather than swallowed, and only after the call has
            // been untracked.
            if (t instanceof GeneralSecurityException
                    || t instanceof SSLException) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
            }
            if (DEBUG) {
                StringBuilder builder = new StringBuilder();
                builder.append(call.request().toString())
                        .append(" ")
                        .append(t.getMessage());
            }
        }
    }

    public interface TrackerListener {

    }
}
