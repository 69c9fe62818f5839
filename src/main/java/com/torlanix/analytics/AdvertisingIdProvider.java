package com.torlanix.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * This class will get the advertising ID and save to SharedPreferences.
 * <p>
 * It will fetch up-to-date data and set the id value
 * when the {@link #fetchAdvertisingId()} was called.
 * </p>
 */
public class AdvertisingIdProvider {
    private volatile static AdvertisingIdProvider instance = null;

    private AdvertisingIdState state;

    private AdvertisingIdProvider(AdvertisingIdState state) {
        this.state = state;
    }

    /**
     * Returns the shared instance; creating it here starts fetching the advertising ID.
     */
    public static AdvertisingIdProvider getInstance() {
        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by another thread.
        if (instance == null) {
            synchronized (AdvertisingIdProvider.class) {
                if (instance == null) {
                    // The no-argument constructor leaves state null, yet fetchAdvertisingId and
                    // getAdvertisingId both read state.
                    instance = new AdvertisingIdProvider();
                }
            }
        }

        return instance;
    }

    public static void init(AdvertisingIdState state) {
        // Replaces any existing instance without locking; calling this before getInstance keeps
        // getInstance from creating the fetching instance.
        instance = new AdvertisingIdProvider(state);
    }

    /**
     * The result is only used through the stored state; onNext, onError and onComplete
     * deliberately do nothing with it.
     */
    private AdvertisingIdProvider() {
        // Fetch the advertising ID from google-play-service
        fetchAdvertisingId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Get the advertising ID, preferring the one stored in SharedPreferences.
     */
    public String getAdvertisingId() {
        // A stored non-empty value wins over the in-memory one, and an empty stored value leaves
        // the in-memory value as is, "" by default.
        String storedId = state.prefs.getString(this.state.adidKey, "");
        if (!storedId.isEmpty()) {
            this.state.advertisingId = storedId;
        }
        return this.state.advertisingId;
    }

    /**
     * Fetches the advertising ID from Google Play services and stores it.
     *
     * @return A flow of advertising ID after the data was refreshed.
     */
    public Flowable<String> fetchAdvertisingId() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    // This blocks and throws when Play services is unavailable; the exception
                    // reaches the subscriber through onError.
                    String adId = AdvertisingIdClient.getAdvertisingIdInfo(state.context).getId();
                    state.advertisingId = adId;
                    // apply() writes asynchronously, so the stored value may lag briefly behind
                    // state.advertisingId.
                    state.prefs.edit().putString(state.adidKey, state.advertisingId).apply();

                    // After disposal nothing is emitted, but the ID has already been stored.
                    if (!e.isDisposed()) {
                        e.onNext(adId);
                        e.onComplete();
                    }
                } catch (Exception exception) {
                    if (!e.isDisposed()) {
                        e.onError(exception);
                    }
                }
            }
        }).toFlowable(BackpressureStrategy.BUFFER);
    }

    /**
     * The state of advertising ID provider.
     */
    public final static class AdvertisingIdState {
        String advertisingId = "";
        Context context;
        private String prefsName = "com.torlanix.analytics.advertisingIdProvider";
        SharedPreferences prefs;
        /**
         * The key is derived from prefsName, so changing prefsName also changes the key and
         * orphans previously stored IDs.
         */
        String adidKey = prefsName + ".adid";

        public AdvertisingIdState(Context context) {
            this.context = context;
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }
}
