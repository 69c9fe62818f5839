/*
 * Groups static helpers that screens call throughout the app: logcat output under one tag, toasts
 * and a plain OK dialog, parsing and date formatting of server values, url scheme handling, device
 * and app facts read through the application's context and resources, fragment transactions, and
 * geofence building. Several methods are aliases that only forward to another method with the same
 * result. None of them keep state, so they can be called in any order.
 */
package com.torlanix.webutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.Geofence;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AdvertisingIdProvider;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.dateformat.DateFormatStrings;
import com.torlanix.module.base.screen.ScreenConfigBuilder;
import com.torlanix.module.base.screen.ScreenParams;
import com.torlanix.module.base.text.PlayServicesUtils;
import com.torlanix.o2oshop.map.StoreDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's small helpers: logging, toasts and dialogs, date and url formatting, number parsing,
 * device facts and plain fragment opening.
 */
public final class Logger {

    private static final String TAG = "TorlaNix";

    public static void log(String message) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void show(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showDialog(Activity activity, String title, String message, boolean cancelable) {
        // A null click listener on the OK button only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Draws a line through the text, as for a price before discount. */
    public static void strikeThrough(TextView textView) {
        // OR keeps the view's existing paint flags, such as anti-aliasing, and adds the
        // strike-through bit.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void decorate(TextView textView) {
        strikeThrough(textView);
    }

    /** The number in text, or 0 when the text is no number. */
    public static int parseInt(String text) {
        try {
            // Trimming lets " 42 " give 42. Null, blank, decimal or out-of-int-range text all land
            // in the catch and give 0, so 0 also stands for failure.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseId(String text) {
        return parseInt(text);
    }

    /** A server time (epoch milliseconds as text) and its zone ("+0800") as a date. */
    public static String formatDate(String time, String timezone) {
        return format(time, timezone, DateFormatStrings.getDateFormatYyyyMmDd());
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDateTime(String time, String timezone) {
        return format(time, timezone, TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd_hh_mm));
    }

    public static String formatTime(String time, String timezone) {
        return formatDateTime(time, timezone);
    }

    private static String format(String time, String timezone, String pattern) {
        // Null or empty time means epoch zero. Other text that is no number throws
        // NumberFormatException here, because this method has no catch.
        long millis = (time == null || time.isEmpty()) ? 0 : Long.parseLong(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // The zone becomes a GMT id, so +0800 gives GMT+0800, and a missing zone falls back to
        // +0800.
        format.setTimeZone(TimeZone.getTimeZone("GMT" + (timezone == null || timezone.isEmpty() ? "+0800" : timezone)));
        return format.format(new Date(millis));
    }

    /** An image url without its scheme ("//host/path"); callers put the scheme in front. */
    public static String formatImageUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("https:")) {
            return url.substring("https:".length());
        }
        if (url.startsWith("http:")) {
            return url.substring("http:".length());
        }
        return url;
    }

    /** A url with its scheme; one that starts with "//" gets https. */
    public static String formatUrl(String url) {
        // Null passes through as null here, while formatImageUrl turns null into an empty string.
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public static int getScreenWidth() {
        return TorlaNixApp.getAppResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return TorlaNixApp.getAppResources().getDisplayMetrics().heightPixels;
    }

    /** The screen's width in pixels. */
    public static int getInstance() {
        DisplayMetrics metrics = TorlaNixApp.getAppResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getVersionCode() {
        Context context = TorlaNixApp.getAppContext();
        try {
            // Looks up the app's own package, and a NameNotFoundException gives 0.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(TorlaNixApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    public static String getTrackingId() {
        return AdvertisingIdProvider.getInstance().getAdvertisingId();
    }

    public static String getRequestSource() {
        return "AndroidApp";
    }

    /** Whether the member lets the app show notifications. */
    public static boolean isEnabled(Context context) {
        // Reflects the app-level notification switch in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return PlayServicesUtils.isAvailable(context);
    }

    /** Shows the configured fragment in its container. */
    public static void launch(FragmentActivity activity, ScreenConfigBuilder config) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(config.containerId, config.fragment);
        if (config.addToBackStack) {
            // The back stack entry has a null name, and pressing back then pops this one
            // transaction.
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost that the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /** Opens a store's detail page in the given frame. */
    public static void openFragment(FragmentActivity activity, ScreenParams params) {
        // Fragment.instantiate creates the store detail fragment through its no-argument
        // constructor and sets params.bundle as its arguments.
        Fragment fragment = Fragment.instantiate(activity, StoreDetailFragment.class.getName(), params.bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(params.frameId, fragment);
        if (params.addToBackStack) {
            // The back stack entry is named by params.type, so it can later be popped by that
            // name.
            transaction.addToBackStack(params.type);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Brings up the soft keyboard for the web view. */
    public static void logKeyboard(Context context, WebView webView) {
        // Focus comes first, because showSoftInput acts only on a view that has focus.
        webView.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            manager.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A circular geofence for a store's location. */
    public static Geofence buildGeofence(O2OLBSGeoModel model) {
        // Latitude and longitude arrive as text and are parsed here, so text that is no number
        // throws and no geofence is built. A null expiration means the fence never expires, and a
        // null delay means zero loitering delay. The location id becomes the request id that
        // matches later transitions to this store.
        return new Geofence.Builder()
                .setRequestId(String.valueOf(model.getLocationId()))
                .setCircularRegion(Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude()),
                        model.getRadius())
                .setExpirationDuration(model.getExpirationDuration() == null ? Geofence.NEVER_EXPIRE : model.getExpirationDuration())
                .setTransitionTypes(model.getTransitionType())
                .setLoiteringDelay(model.getDelay() == null ? 0 : model.getDelay())
                .build();
    }
}
