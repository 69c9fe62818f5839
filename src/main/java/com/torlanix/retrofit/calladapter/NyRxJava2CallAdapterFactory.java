/*
 * Retrofit asks this factory for an adapter for each service method's declared return type; it
 * accepts Completable, Observable, Flowable, Single and Maybe and returns null for anything else.
 * For the generic types it reads the first type argument and decides whether the method wants a
 * Response, a Result or the plain body. It also unwraps the inner type parameter for the first
 * two. The chosen body type, the optional scheduler, the isAsync flag and the computed booleans go
 * to a NyRxJava2CallAdapter. Both factory methods set isAsync to false.
 */
package com.torlanix.retrofit.calladapter;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

public final class NyRxJava2CallAdapterFactory extends CallAdapter.Factory {
    private final Scheduler scheduler;
    private final boolean isAsync;

    /**
     * Builds a factory with no scheduler, so the scheduler field passed to every adapter is null.
     */
    public static NyRxJava2CallAdapterFactory create() {
        return new NyRxJava2CallAdapterFactory(null, false);
    }

    /**
     * Rejects a null scheduler at once with a NullPointerException instead of storing it.
     */
    public static NyRxJava2CallAdapterFactory createWithScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return new NyRxJava2CallAdapterFactory(scheduler, false);
        }
    }

    private NyRxJava2CallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        this.scheduler = scheduler;
        this.isAsync = isAsync;
    }

    @Override
    public final CallAdapter<?, ?> get(Type retrofitReturnType, Annotation[] annotations, Retrofit retrofit) {
        // Strips generics from the declared type, e.g. Single<Response<User>> gives Single.class.
        Class<?> retrofitReturnRawType = getRawType(retrofitReturnType);
        // Completable has no type argument, so Void.class is passed as the response type and no
        // unwrapping is done.
        if (retrofitReturnRawType == Completable.class) {
            return new NyRxJava2CallAdapter(Void.class, this.scheduler, this.isAsync, false, true, false, false, false, true);
        } else {
            boolean isFlowable = retrofitReturnRawType == Flowable.class;
            boolean isSingle = retrofitReturnRawType == Single.class;
            boolean isMaybe = retrofitReturnRawType == Maybe.class;
            // Returning null tells Retrofit this factory does not handle the type, so it tries the
            // next registered factory.
            if (retrofitReturnRawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
                return null;
            } else if (!(retrofitReturnType instanceof ParameterizedType)) {
                String name = isFlowable ? "Flowable" : (isSingle ? "Single" : (isMaybe ? "Maybe" : "Observable"));
                throw new IllegalStateException(name + " return type must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
            } else {
                // Takes the upper bound of the first argument, so Observable<? extends Foo> and
                // Observable<Foo> both yield Foo.
                Type responseOrResultType = getParameterUpperBound(0, (ParameterizedType)retrofitReturnType);
                Class<?> responseOrResultRawType = getRawType(responseOrResultType);
                boolean isBody;
                boolean isResult;
                // Response<User> is unwrapped to User, with both isResult and isBody false.
                if (responseOrResultRawType == Response.class) {
                    if (!(responseOrResultType instanceof ParameterizedType)) {
                        throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
                    }

                    responseOrResultType = getParameterUpperBound(0, (ParameterizedType)responseOrResultType);
                    isResult = false;
                    isBody = false;
                } else if (responseOrResultRawType == Result.class) {
                    if (!(responseOrResultType instanceof ParameterizedType)) {
                        throw new IllegalStateException("Result must be parameterized as Result<Foo> or Result<? extends Foo>");
                    }

                    responseOrResultType = getParameterUpperBound(0, (ParameterizedType)responseOrResultType);
                    isBody = false;
                    isResult = true;
                } else {
                    // Any other argument, e.g. Single<User>, is treated as the body type itself
                    // and left as is.
                    isBody = true;
                    isResult = false;
                }

                return new NyRxJava2CallAdapter(responseOrResultType, this.scheduler, this.isAsync, isResult, isBody, isFlowable, isSingle, isMaybe, false);
            }
        }
    }
}
