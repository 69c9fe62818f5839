/*
 * Turns a failed network call into user feedback. When the device is offline it does nothing,
 * unknown hosts get a network-error toast, and every other error gets a generic data-error toast.
 * JSON parse failures are first logged to Crashlytics with their request and response.
 */
package com.torlanix.module.base.retrofit;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.NetworkChecker;
import com.torlanix.module.base.text.ToastUtils;

import java.net.UnknownHostException;

import app.module.base.res.R;

/**
 * 處理 Retrofit 呼叫後所產生的各種錯誤
 */
public final class ErrorHandler {

    public static void handle(Throwable e) {

        if (e != null && e.getMessage() != null) {
            AppContextProxy.getInstance();
            e.getMessage();
        }

        Context context = AppContextProxy.getInstance().getContext();
        // Offline failures are dropped silently, before any toast or logging.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return;
        }

        if (e instanceof UnknownHostException) {
            ToastUtils.showToast(context, context.getText(R.string.network_error));
            return;
        } else if (e instanceof NyJsonSyntaxException) {
            final NyJsonSyntaxException exception = (NyJsonSyntaxException) e;

            // An unset URL or body appears as "null" in the message, and control then falls
            // through to the data-error toast.
            Crashlytics.logException(new Exception("Cause: " + exception.getCause().toString() +
                " Request: " + exception.getUrl() + " Response: " + exception.getBody()));
        }

        // Also reached when e is null, since instanceof is false for null.
        ToastUtils.showDataError(AppContextProxy.getInstance().getContext());
    }

}
