/*
 * Applied with compose, it subscribes to the upstream on the io scheduler and delivers every item,
 * error and completion on the Android main thread.
 */
package com.torlanix.webutil;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an API call off the main thread and hands its result and its errors back on the main
 * thread, where the callers' subscribers touch their views.
 */
public final class OnProcessErrorLiftOperator<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // subscribeOn moves the subscription, and so the call's own work, onto io threads.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
