/*
 * Turns an incoming intent into a NotifyMessage and hands it to a Navigator for the host activity.
 * handleIntent first tries the intent's URI scheme (web links, the app's ref scheme or its
 * Facebook ref scheme), then falls back to a parcelled message under one of three extras keys. The
 * optional listener is called just before dispatch, and the navigator comes from ActivityHelper's
 * factory.
 */
package com.torlanix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.enums.PageTarget;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.module.base.link.Navigator;

import java.util.ArrayList;
import java.util.List;

public final class NotifyIntentHandler {

    private FragmentActivity activity;

    public NotifyIntentHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true once a message has been dispatched, and false when the intent has no scheme and
     * no recognised extras key; any non-null scheme counts as handled, so an unmatched scheme
     * dispatches an empty NotifyMessage.
     */
    public final boolean handleIntent(Intent intent) {
        // handle the Scheme case.
        String scheme = intent.getScheme();
        if (scheme != null) {
            Uri data = intent.getData();
            NotifyMessage notifyMessage = new NotifyMessage();

            // Set from http or https
            if ("http".equals(scheme) || "https".equals(scheme)) {
                List<String> pathSegments = data.getPathSegments();
                // The target sits in the third path segment and its argument in the fourth: path
                // /a/b/Coupon/42 gives TargetType Coupon and CustomField1 42, and shorter paths
                // leave those fields unset.
                if (pathSegments.size() > 2) {
                    notifyMessage.TargetType = pathSegments.get(2);
                    if (pathSegments.size() > 3) {
                        notifyMessage.CustomField1 = pathSegments.get(3);
                    }
                }
            } else if (TorlaNixApp.getAppContext().getString(
                            AppResources.AppStringIds.ref_scheme).equals(scheme)) {
                // Set from the app's own ref scheme.
                String path = data.getPathSegments().toString()
                                .replace("[", "")
                                .replace("]", "");

                // The host becomes TargetType and the path becomes CustomField1, built from the
                // segment list's toString with the brackets removed, so segments x and y become x
                // and y joined by a comma and a space.
                List<String> refParams = new ArrayList<String>();
                refParams.add(data.getHost());
                refParams.add(path);

                if (refParams.size() > 0) {
                    notifyMessage.TargetType = refParams.get(0);

                    PageTarget pageTarget = PageTarget.parse(notifyMessage.TargetType);
                    // LinePay confirm and cancel targets take their argument from the url query
                    // parameter instead of from the path.
                    if (pageTarget == PageTarget.LinePayCancel || pageTarget == PageTarget.LinePayConfirm) {
                        notifyMessage.CustomField1 = data.getQueryParameter("url");
                    } else {
                        if (refParams.size() > 1) {
                            notifyMessage.CustomField1 = refParams.get(1);
                        }
                    }
                }
            } else if (TorlaNixApp.getAppContext().getString(
                    AppResources.AppStringIds.facebook_ref_scheme)
                    .equals(scheme)) {
                // The Facebook ref scheme is parsed like the app's own, with the host as
                // TargetType and the joined path as CustomField1, but without the LinePay special
                // case.
                String path = data
                        .getPathSegments()
                        .toString()
                        .replace("[", "")
                        .replace("]", "");

                List<String> refParams = new ArrayList<String>();
                refParams.add(data.getHost());
                refParams.add(path);

                if (refParams.size() > 0) {
                    notifyMessage.TargetType = refParams.get(0);
                    if (refParams.size() > 1) {
                        notifyMessage.CustomField1 = refParams.get(1);
                    }
                }
            }

            if (listener != null) {
                listener.onBeforeHandle();
            }
            NotifyIntentHandler.dispatchToHandler(ActivityHelper.getNavigatorFactory(activity), notifyMessage, activity);
            return true;
        }

        // Handle when intent carries a notify message in its extras
        Bundle extras = intent.getExtras();
        // Extras keys are checked in a fixed order (GCM, then coupon, then O2O), so an intent
        // carrying more than one key is handled by the first match only.
        if (extras == null) {
            return false;
        } else if (extras.containsKey("com.torlanix.gcm.notify.message")) {
            // Handle from GcmNotify
            NotifyMessage notifyMessage = extras
                    .getParcelable("com.torlanix.gcm.notify.message");

            if (listener != null) {
                listener.onBeforeHandle();
            }
            dispatchMessage(notifyMessage);
            return true;
        } else if (extras.containsKey("com.torlanix.coupon.notifyMessage")) {
            // Handle from coupon notify
            NotifyMessage notifyMessage = extras
                    .getParcelable("com.torlanix.coupon.notifyMessage");

            if (listener != null) {
                listener.onBeforeHandle();
            }
            dispatchMessage(notifyMessage);
            return true;
        } else if (extras.containsKey("com.torlanix.o2o.notify.message")) {
            // Handle from O2O notify
            NotifyMessage notifyMessage = extras.getParcelable("com.torlanix.o2o.notify.message");

            // Unlike the other two paths, O2O messages call onHandleWithExtras with the whole
            // bundle instead of onBeforeHandle.
            if (listener != null) {
                listener.onHandleWithExtras(extras);
            }

            dispatchMessage(notifyMessage);
            return true;
        } else {
            return false;
        }
    }

    private void dispatchMessage(NotifyMessage notifyMessage) {
        NotifyIntentHandler.dispatchToHandler(ActivityHelper.getNavigatorFactory(activity), notifyMessage, activity);
    }

    private static void dispatchToHandler(
            NavigatorFactory navigatorFactory,
            NotifyMessage notifyMessage,
            FragmentActivity activity) {
        // handleIntent has already decided to return true, so a missing factory or navigator drops
        // the message without any signal to its caller.
        if (navigatorFactory == null) {
            return;
        }

        Navigator navigator = navigatorFactory.forNotifyMessage(notifyMessage);
        if (navigator == null) {
            return;
        }

        if (navigator.isResolved()) {
            activity.hasWindowFocus();
        }

        navigator.navigate(activity);
    }

    /**
     * Package-private; every callback site checks it for null, so leaving it unset is allowed.
     */
    NotifyListener listener;

    public interface NotifyListener {
        void onHandleWithExtras(Bundle extras);

        void onBeforeHandle();
    }
}
