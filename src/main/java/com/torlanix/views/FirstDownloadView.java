/*
 * Wraps an inflated first-download layout that has title and subtitle text views, and shows it
 * inside an AlertDialog with OK and cancel buttons. Callers set the texts and a confirm listener,
 * then call showDialog. The button listeners are given this instance, and the listener field is
 * public.
 */
package com.torlanix.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;

public final class FirstDownloadView {
    public Activity activity;
    public View view;
    public OnConfirmListener confirmListener;
    public TextView titleView;
    public TextView subtitleView;

    public FirstDownloadView(Activity activity) {
        this.activity = activity;
        // Inflating with a null parent means the root layout's layout_ attributes are not applied;
        // the dialog supplies the parent when setView is used.
        this.view = LayoutInflater.from(this.activity).inflate(
                R.layout.shop_home_first_download_view, null);
        this.titleView = (TextView) view.findViewById(R.id.shop_home_dialog_title);
        this.subtitleView = (TextView) view.findViewById(R.id.shop_home_dialog_sub_title);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subtitleView.setText(subTitle);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /** Shows the view in a dialog: confirm tells the listener, cancel only closes it. */
    public void showDialog() {
        new android.app.AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new FirstDownloadConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, new FirstDownloadCancelListener(this))
                .show();
    }
}
