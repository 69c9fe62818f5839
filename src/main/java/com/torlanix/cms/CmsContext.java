/*
 * Keeps one process-wide CmsContext, whose creation initializes CmsPreferences, and answers from
 * the cached preference whether the shop uses a CMS home. FetchCmsDataFlowable, as an
 * ObservableOnSubscribe, fetches the CMS status and saves it to preferences and to the in-memory
 * cache. It then sets or clears the app's fragment transformer, emits the result once and
 * completes.
 */
package com.torlanix.cms;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.cms.CmsState;
import com.torlanix.module.base.config.CmsPreferences;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Whether the shop's home page is a CMS theme, fetched from the CMS status at start and kept in
 * the CMS preferences; with a CMS theme the home tab shows the CMS home page.
 */
public final class CmsContext {

    private static CmsContext instance;

    private CmsContext(Context context) {
        CmsPreferences.initialize(context);
    }

    public static CmsContext getInstance(Context context) {
        if (instance == null) {
            synchronized (CmsContext.class) {
                if (instance == null) {
                    // The application context is kept so that an activity passed in is not
                    // retained; only the first caller's context is ever used.
                    instance = new CmsContext(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean isCmsEnabled() {
        // Reads CmsPreferences, which this class initializes only when getInstance first creates
        // the instance.
        return CmsPreferences.getInstance().hasCms();
    }

    /**
     * Fetches the CMS status, stores it and emits once when done.
     */
    public final class FetchCmsDataFlowable implements ObservableOnSubscribe<Object> {
        /**
         * An inner class, so creating one needs a CmsContext, as cmsContext.new
         * FetchCmsDataFlowable().
         */
        @Override
        public void subscribe(final ObservableEmitter<Object> emitter) {
            TorlaNixApiClient.fetchCmsStatus(23556).subscribeWith(new ErrorSubscriber<CmsState>() {
                @Override
                public void onNext(CmsState state) {
                    CmsPreferences preferences = CmsPreferences.getInstance();
                    // apply writes to disk in the background, so hasCmsCache is set as well,
                    // letting reads in this run see the new value at once.
                    preferences.preferences.edit()
                            .putBoolean("com.torlanix.shopapp.cms.hascms", state.getResult()).apply();
                    preferences.hasCmsCache = state.getResult();
                    // With a CMS theme the shop's home tab shows the CMS home page.
                    TorlaNixApp.getInstance().fragmentTransformer = state.getResult() ? new FragmentTransformer() {
                        @Override
                        public Fragment transform(Fragment original) {
                            return ShopHomeFragment.newInstance();
                        }
                    } : null;

                    // The value is emitted before onComplete. A failed fetch goes to the emitter
                    // as an error instead, so subscribers see either one value or an error.
                    emitter.onNext(state.getResult());
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }
            });
        }
    }
}
