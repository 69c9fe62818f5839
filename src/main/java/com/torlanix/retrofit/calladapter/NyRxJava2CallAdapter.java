/*
 * Turns each Retrofit call into the RxJava 2 type that a service method returns. adapt wraps the
 * call in CallObservable, which clones the call and runs it synchronously for each subscriber. The
 * responses may then be mapped through NyResultObservable or BodyObservable, and the subscription
 * moved onto the scheduler when one is given. Finally the stream becomes a Flowable, Single, Maybe
 * or Completable according to the first flag set, or stays an Observable. CallDisposable ties each
 * subscriber's disposal to cancelling that subscriber's own cloned call.
 */
package com.torlanix.retrofit.calladapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Adapts a Retrofit call into the RxJava type the service method declares. The call runs when the
 * stream is subscribed (on the calling thread unless a scheduler is given) and is cancelled when
 * the subscription is disposed.
 */
final class NyRxJava2CallAdapter<R> implements CallAdapter<R, Object> {
    /**
     * Handed back by responseType(), which Retrofit uses to pick the body converter.
     */
    private final Type responseType;
    /**
     * When null, the call executes on whichever thread subscribes.
     */
    private final Scheduler scheduler;
    private final boolean isAsync;
    /**
     * adapt checks isResult before isBody, so when both are set the result wrapping wins.
     */
    private final boolean isResult;
    private final boolean isBody;
    /**
     * adapt checks the four shape flags in declaration order, and the first true one decides the
     * returned type; when none is set the result is a plain Observable.
     */
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    NyRxJava2CallAdapter(Type responseType, Scheduler scheduler, boolean isAsync, boolean isResult,
                         boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe,
                         boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        // Nothing runs here: the call executes only when the returned stream is subscribed, and
        // once for each subscription.
        Observable<Response<R>> responseObservable = new CallObservable<>(call);

        Observable<?> observable;
        if (isResult) {
            observable = new NyResultObservable<>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // subscribeOn moves the blocking execute in CallObservable.subscribeActual onto the
        // scheduler's thread.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        if (isFlowable) {
            // The stream emits at most one response, so LATEST keeps it until downstream requests
            // it.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            // singleOrError signals NoSuchElementException when nothing was emitted, for example a
            // successful response with a null body in body mode.
            return observable.singleOrError();
        }
        if (isMaybe) {
            // singleElement completes empty in that same case instead of failing.
            return observable.singleElement();
        }
        if (isCompletable) {
            // Only completion or the error is kept; the response itself is dropped.
            return observable.ignoreElements();
        }
        return observable;
    }

    /** Runs the call once per subscription. */
    private static final class CallObservable<T> extends Observable<Response<T>> {
        private final Call<T> originalCall;

        CallObservable(Call<T> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        protected void subscribeActual(Observer<? super Response<T>> observer) {
            // The call is cloned for each subscription because a Retrofit Call can execute only
            // once. The original is never executed, so the same adapted stream can be subscribed
            // again.
            final Call<T> call = originalCall.clone();
            CallDisposable disposable = new CallDisposable(call);
            // onSubscribe comes before execute so the subscriber can dispose first; the check
            // below then skips the request entirely.
            observer.onSubscribe(disposable);
            if (disposable.isDisposed()) {
                return;
            }
            // Set just before onComplete, so an exception thrown by the subscriber's onComplete
            // goes to the global handler instead of becoming a second terminal signal.
            boolean terminated = false;
            try {
                // Blocks the subscribing thread until the response arrives, the call fails, or
                // dispose cancels it.
                Response<T> response = call.execute();
                // These checks drop signals for a subscriber that disposed during execute. A
                // non-2xx status still arrives here as onNext, not as an error.
                if (!disposable.isDisposed()) {
                    observer.onNext(response);
                }
                if (!disposable.isDisposed()) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
                Exceptions.throwIfFatal(t);
                if (terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!disposable.isDisposed()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        // If onError itself throws, both throwables go to the global handler
                        // together.
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }

    /**
     * Disposing both marks the subscription and cancels the cloned call, so a blocked execute can
     * return early.
     */
    private static final class CallDisposable implements Disposable {
        private final Call<?> call;
        /**
         * volatile because dispose may run on a different thread from the one executing the call.
         */
        private volatile boolean disposed;

        CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** Emits the body of a successful response; any other response is an HttpException. */
    private static final class BodyObservable<T> extends Observable<T> {
        private final Observable<Response<T>> upstream;

        BodyObservable(Observable<Response<T>> upstream) {
            this.upstream = upstream;
        }

        @Override
        protected void subscribeActual(final Observer<? super T> observer) {
            upstream.subscribe(new Observer<Response<T>>() {
                // Set once an HttpException has been sent, so the upstream onComplete that follows
                // is swallowed.
                private boolean terminated;

                @Override
                public void onSubscribe(Disposable d) {
                    // The upstream disposable is passed straight through, so disposing downstream
                    // cancels the call.
                    observer.onSubscribe(d);
                }

                @Override
                public void onNext(Response<T> response) {
                    if (response.isSuccessful()) {
                        // A successful response with a null body, such as a 204, emits nothing and
                        // just completes.
                        if (response.body() != null) {
                            observer.onNext(response.body());
                        }
                    } else {
                        terminated = true;
                        // Any status outside 200–299 becomes an error that carries the whole
                        // response.
                        Throwable t = new HttpException(response);
                        try {
                            observer.onError(t);
                        } catch (Throwable inner) {
                            Exceptions.throwIfFatal(inner);
                            RxJavaPlugins.onError(new CompositeException(t, inner));
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (!terminated) {
                        observer.onError(t);
                    } else {
                        // Upstream errors that come after the HttpException are reported globally
                        // rather than as a second onError.
                        RxJavaPlugins.onError(t);
                    }
                }

                @Override
                public void onComplete() {
                    if (!terminated) {
                        observer.onComplete();
                    }
                }
            });
        }
    }
}
