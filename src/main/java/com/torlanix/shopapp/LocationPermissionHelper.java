/*
 * Drives the fine-location permission flow and reports each outcome through a caller-supplied
 * callback. requestLocationPermission first calls onGranted at once if the checker's a returns
 * true. Otherwise it decides whether a rationale comes before the request.
 * subscribeLocationPermission makes the request and maps the result to grant, asking again, or
 * denial. A rationale click can re-enter subscribeLocationPermission, so the user may be asked
 * repeatedly. The callback owns all UI; the helper only hands it click listeners that continue the
 * flow.
 */
package com.torlanix.shopapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * 這個 Helper 專門用來處理 location permission 的流程 (ex. requesting rationale)
 */
public final class LocationPermissionHelper {

    /**
     * Used by both methods, for the first check and for the request observable.
     */
    public com.runtime.permission.PermissionChecker permissionChecker;

    public LocationPermissionHelper(com.runtime.permission.PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
    }

    /**
     * showRationale receives the listener that continues the flow; unless the caller's UI invokes
     * it, the flow stops at that point.
     */
    public interface LocationPermissionCallback {
        void onGranted();

        void showRationale(@NonNull View.OnClickListener listener);

        void onDenied();
    }

    @SuppressLint("NewApi")
    public final void requestLocationPermission(
            @NonNull final Activity activity,
            @NonNull final LocationPermissionCallback callback) {

        // When a returns true for fine location, onGranted fires and no rationale or request
        // follows.
        if (permissionChecker.a(Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.onGranted();
            return;
        }

        // a rationale is due only if every permission is granted or asks for one
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Stays false unless the static check passes. With a single permission, and with the a
        // check already false past the early return, the loop reduces to the activity's rationale
        // answer. For example, on a first-ever request shouldShowRequestPermissionRationale
        // returns false, so the request goes out directly.
        boolean shouldShowRationale = false;
        if (com.runtime.permission.PermissionChecker.a()) {
            shouldShowRationale = true;
            for (String permission : permissions) {
                if (!permissionChecker.a(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                    shouldShowRationale = false;
                    break;
                }
            }
        }

        // Observable.just emits the flag synchronously on subscribe, so onNext runs before this
        // method returns; onError and onComplete do nothing.
        Observable
                .just(shouldShowRationale)
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean shouldShowRationale) {
                        if (shouldShowRationale) {
                            callback.showRationale(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    subscribeLocationPermission(activity, callback);
                                }
                            });
                        } else {
                            subscribeLocationPermission(activity, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("NewApi")
    private void subscribeLocationPermission(
            @NonNull final Activity activity,
            @NonNull final LocationPermissionCallback callback) {
        // Each call subscribes to a new observable from b, and the returned disposable is
        // discarded.
        permissionChecker.b(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribeWith(new DisposableObserver<com.runtime.permission.Permission>() {
                    @Override
                    public void onNext(com.runtime.permission.Permission requestResult) {
                        if (requestResult.b) {
                            callback.onGranted();
                        } else if (requestResult.c) {
                            // With c set, the rationale's click re-enters this method and asks
                            // again, as many times as the user keeps refusing this way.
                            callback.showRationale(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    subscribeLocationPermission(activity, callback);
                                }
                            });
                        }
                        else {
                            // With neither flag set, a rationale is still shown, but its click
                            // ends the flow with onDenied.
                            callback.showRationale(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    callback.onDenied();
                                }
                            });
                        }

                    }

                    // Errors are swallowed, so the callback receives no call at all in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
