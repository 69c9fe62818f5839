package com.torlanix.module.login.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.AppResources;
import com.torlanix.module.login.LoginResources;
import com.torlanix.webutil.TextUtils2;

public final class AlertDialogs {

    /**
     * Show Yes No Confirm Dialog
     * @param context
     * @param title
     * @param content
     * @param yesListener
     * @param noListener
     */
    public static void showYesNoDialog(Context context, String title, String content,
            DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {

        String yesButton = context.getString(LoginResources.string.login_password_forget_passwd_yes);
        String noButton = context.getString(LoginResources.string.login_password_forget_passwd_no);
        DialogInterface.OnCancelListener cancelListener = null;
        showDialog(context, title, content, yesButton,
                yesListener, noButton, noListener, cancelListener);
    }

    /**
     * Show Confirm Dialog (the cancel button is shown only when it gets a listener)
     * @param context
     * @param title
     * @param content
     * @param yesListener
     * @param cancelListener
     */
    public static void showConfirmDialog(Context context, String title, String content,
            DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener cancelListener) {

        String yesButton = context.getString(LoginResources.string.login_process_confirm);
        String cancelButton = context.getString(LoginResources.string.login_process_cancel);
        DialogInterface.OnCancelListener cancelDismissListener = null;
        // A null cancelListener means the cancel button is never added, since
        // showDialog only adds buttons that have a listener.
        showDialog(context, title, content, yesButton,
                yesListener, cancelButton, cancelListener, cancelDismissListener);
    }

    /**
     * Show Ok Dialog
     * @param context
     * @param content
     * @param okListener
     */
    public static void showOkDialog(Context context, String content,
            DialogInterface.OnClickListener okListener) {

        String okButton = context
                .getString(AppResources.AppStringIds.ok);
        // The right listener is null, so no second button appears and the empty right text is
        // never used.
        showDialog(context, "", content, okButton,
                okListener, "", null, null);
    }


    /**
     * Show Dialog
     * @param context
     * @param title
     * @param content
     * @param leftButtonText
     * @param leftListener
     * @param rightButtonText
     * @param rightListener
     * @param cancelListener
     */
    public static void showDialog(Context context, String title, String content,
            String leftButtonText, DialogInterface.OnClickListener leftListener,
            String rightButtonText, DialogInterface.OnClickListener rightListener,
            DialogInterface.OnCancelListener cancelListener) {

        // local variable
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // set title
        if (!TextUtils2.isEmpty(title)) {
            builder.setTitle(title);
        }

        // set content
        if (!TextUtils2.isEmpty(content)) {
            builder.setMessage(content);
        }

        // set left button & listener
        if (leftListener != null) {
            // Empty or null left text falls back to the shared "ok" string.
            String leftButton = TextUtils2.isEmpty(leftButtonText) ? context.getString(AppResources.AppStringIds.ok) : leftButtonText;
            builder.setPositiveButton(leftButton, leftListener);
        }

        // set right button & listener
        if (rightListener != null) {
            // Empty or null right text falls back to the shared "cancel" string.
            String rightButton = TextUtils2.isEmpty(rightButtonText) ? context.getString(AppResources.AppStringIds.cancel) : rightButtonText;
            builder.setNegativeButton(rightButton, rightListener);
        }

        // Back and outside touches cannot dismiss the dialog, so cancelListener is never attached
        // and it can only be closed through a button; with both listeners null it cannot be closed
        // at all.
        builder.setCancelable(false);

        // show dialog
        builder.show();

    }


}
