/*
 * Handles coupon code submission for the key-in screen. When the member is logged out, submitCode
 * stores the code under the key that PendingCouponStore reads and sends the view to login.
 * Otherwise it shows loading and calls the key-in API with the service's shop id, the code and the
 * account name. KeyinResultMapper then turns the response into a Completable whose outcome reaches
 * the view as success or error. The subscription is added to the DisposableHolder and is not kept
 * by the presenter.
 */
package com.torlanix.module.coupon.ui.keyin;

import android.content.SharedPreferences;

import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.KeyinResultMapper;
import com.torlanix.module.coupon.service.ECouponStatusRepository;
import com.torlanix.module.coupon.service.PendingCouponStore;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;

 public final class KeyinPresenter implements CouponKeyinContract.Presenter {
     final CouponService couponService;
     private final MemberAccessor loginState;
     final CouponKeyinContract.View2 view;
     private final DisposableHolder requestHelper;
     public final PendingCouponStore pendingStore;

     public KeyinPresenter(CouponService couponService, MemberAccessor memberAccessor, CouponKeyinContract.View2 view, DisposableHolder disposableHolder, boolean visibility, PendingCouponStore pendingCouponStore) {
         super();
         this.couponService = couponService;
         this.loginState = memberAccessor;
         this.view = view;
         this.requestHelper = disposableHolder;
         this.pendingStore = pendingCouponStore;
         // The view is told once, during construction, whether to show the warning; the flag
         // itself is not stored. The view must therefore be fully built before this presenter is
         // created.
         this.view.setWarningVisible(visibility);
     }

     public final void submitCode(String code) {
         if (!this.loginState.isLoggedIn()) {
             // This is the same key that PendingCouponStore.getPendingCouponCode reads, so the
             // code is kept while the member goes through login. apply() writes asynchronously, so
             // the method does not block.
             SharedPreferences.Editor editor = this.pendingStore.preferences.edit();
             editor.putString("com.torlanix.module.coupon.pending_code_coupon_code", code);
             editor.apply();
             this.view.goToLogin();
             return;
         }
         this.view.showLoading();
         DisposableHolder dispo = this.requestHelper;
         CouponService service = this.couponService;
         // The repository is used only for its shared errorConsumer, so API failures go to
         // ErrorHandler as well as to the observer.
         ECouponStatusRepository repository = service.statusRepository;
         // Final locals let the anonymous observer below capture the view and the service.
         final CouponKeyinContract.View2 view = KeyinPresenter.this.view;
         final CouponService couponService = service;
         DisposableCompletableObserver completableObserver = new DisposableCompletableObserver() {
             @Override
             public final void onComplete() {
                 view.showSuccess();
                 // The success toast is shown first, then CouponService is asked to refresh.
                 couponService.refresh();
             }

             @Override
             public final void onError(@NonNull Throwable throwable) {
                 // The view receives getMessage() unchanged, which is null for exceptions created
                 // without text, such as those in the coupon service package.
                 view.showError(throwable.getMessage());
             }
         };

         // doOnError sits before flatMapCompletable, so it sees only errors from the API call, not
         // errors raised by KeyinResultMapper; the observer receives both kinds.
         dispo.add(TorlaNixApiClient.setMemberECouponByCode(service.shopId, code, service.accountProvider.getName())
                 .doOnError(repository.errorConsumer)
                 .flatMapCompletable(new KeyinResultMapper(service))
                 .subscribeWith(completableObserver));
     }

     public final boolean isLoggedIn() {
         // KeyinView uses this to choose between submitting at once and asking for login
         // confirmation first.
         return this.loginState.isLoggedIn();
     }
 }
