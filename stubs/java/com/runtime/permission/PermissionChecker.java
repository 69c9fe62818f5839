// Stand-in for the runtime-permission helper com.runtime.permission.PermissionChecker (an RxJava
// wrapper around Android's runtime permissions), which no registry serves. It asks the platform:
// a(permission) is whether the permission is granted, a() whether runtime permissions apply
// (Android 6 and up), and b(permission) requests it through a headless fragment and emits the
// user's answer once as a Permission.
package com.runtime.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PermissionChecker {
    private static final String TAG = "PermissionChecker";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /** Whether runtime permissions apply on this platform. */
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Whether the permission is granted. */
    public boolean a(String permission) {
        return !a() || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Requests the permission, unless granted already, and emits the answer. */
    public Observable<Permission> b(final String permission) {
        if (a(permission)) {
            return Observable.just(new Permission(true, false));
        }
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        PublishSubject<Permission> answer = PublishSubject.create();
        fragment.answer = answer;
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return answer;
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Permission> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || answer == null) {
                return;
            }
            PublishSubject<Permission> subject = answer;
            answer = null;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
