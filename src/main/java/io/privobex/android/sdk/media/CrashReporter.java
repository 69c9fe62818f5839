/*
 * Wraps the default uncaught-exception handler captured at construction: for an uncaught throwable
 * it first notifies the listener, then passes the thread and throwable on to that earlier handler.
 */
package io.privobex.android.sdk.media;

class CrashReporter implements Thread.UncaughtExceptionHandler {

    interface CrashListener {
        void onCrash();
    }

    private CrashListener crashListener;
    private Thread.UncaughtExceptionHandler defaultHandler;

    CrashReporter(CrashListener listener) {
        crashListener = listener;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        crashListener.onCrash();
        defaultHandler.uncaughtException(thread, ex);
    }
}
