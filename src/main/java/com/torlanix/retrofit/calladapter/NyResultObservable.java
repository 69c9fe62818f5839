/*
 * Turns a stream of Retrofit Response values into a stream of Result values, so subscribers get
 * failures as data instead of as a terminal error. Each subscription to the outer Observable
 * subscribes one NyResultObserver to the upstream, which passes the upstream Disposable straight
 * through and wraps each Response with Result.response. An upstream error becomes one Result.error
 * item and then completion, so downstream never sees onError unless delivering that item itself
 * throws.
 */
package com.torlanix.retrofit.calladapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

final class NyResultObservable<T> extends Observable<Result<T>> {
    private final Observable<Response<T>> upstream;

    NyResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    protected final void subscribeActual(Observer<? super Result<T>> observer) {
        this.upstream.subscribe(new NyResultObservable.NyResultObserver(observer));
    }

    private static class NyResultObserver<R> implements Observer<Response<R>> {
        private final Observer<? super Result<R>> observer;

        NyResultObserver(Observer<? super Result<R>> observer) {
            this.observer = observer;
        }

        public void onSubscribe(Disposable disposable) {
            this.observer.onSubscribe(disposable);
        }

        public void onNext(Response<R> response) {
            this.observer.onNext(Result.response(response));
        }

        // Upstream errors are delivered downstream as an error Result followed by completion.
        public void onError(Throwable throwable) {
            try {
                this.observer.onNext(Result.error(throwable));
            } catch (Throwable deliveryError) {
                try {
                    this.observer.onError(deliveryError);
                } catch (Throwable innerError) {
                    // Fatal errors are rethrown here; otherwise both failures are handed together
                    // to the global RxJava error handler, since the observer cannot take them.
                    Exceptions.throwIfFatal(innerError);
                    RxJavaPlugins.onError(new CompositeException(new Throwable[]{deliveryError, innerError}));
                }

                // Return so onComplete is not sent after onError has already ended the stream.
                return;
            }

            this.observer.onComplete();
        }

        public void onComplete() {
            this.observer.onComplete();
        }
    }
}
