/*
 * Static shortcuts that build and show platform AlertDialogs directly, without fragments.
 * showDialog adds the title, message and each button only when they are given, and falls back to
 * the app's OK and cancel texts when a label is blank. The other three methods set a message plus
 * fixed or caller-supplied buttons, and they return the dialog they show.
 */
package com.torlanix.module.base.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import app.module.base.res.R;

import com.torlanix.module.base.text.StringUtils;

public final class DialogUtils {

    public static void showDialog(Context context, String title, String msg,
                                  String positiveText, OnClickListener positiveClick,
                                  String negativeText, OnClickListener negativeClick,
                                  DialogInterface.OnCancelListener onCancelListener) {

        final AlertDialog.Builder editAddressDialog = new AlertDialog.Builder(context);

        // A title or message that StringUtils.isBlank rejects is skipped entirely rather than set
        // as empty text.
        if (!StringUtils.isBlank(title))
            editAddressDialog.setTitle(title);

        if (!StringUtils.isBlank(msg))
            editAddressDialog.setMessage(msg);

        // The positive button appears only when a listener is given. If the text is blank by
        // isBlank, the OK string labels it instead.
        if (null != positiveClick) {
            final String positive = StringUtils.isBlank(positiveText)
                    ? context.getString(R.string.ok)
                    : positiveText;
            editAddressDialog.setPositiveButton(positive, positiveClick);
        }

        // The negative button is shown whenever a negative text is given.
        if (null != negativeText) {
            // A text that isBlank treats as blank still gets a button here, labelled with the
            // cancel string. negativeClick may be null, in which case the button only dismisses.
            final String negative = StringUtils.isBlank(negativeText)
                    ? context.getString(R.string.cancel)
                    : negativeText;
            editAddressDialog.setNegativeButton(negative, negativeClick);
        }

        // Not cancelable, so back press and outside touch do not dismiss the dialog; only a button
        // press does.
        editAddressDialog.setCancelable(false);

        editAddressDialog.show();
    }
    
    public static AlertDialog showOkDialog(Context context, String msg,
            OnClickListener positiveClick) {
        final AlertDialog.Builder edit = new AlertDialog.Builder(context);
        edit.setMessage(msg);
        edit.setPositiveButton(context.getString(R.string.ok), positiveClick);
        edit.setCancelable(false);
        return edit.show();
    }

    public static AlertDialog showThreeButtonDialog(Context context, String msg,
            OnClickListener positiveClick,
            OnClickListener neutralClick) {
        final AlertDialog.Builder edit = new AlertDialog.Builder(context);
        edit.setMessage(msg);
        edit.setPositiveButton(context.getString(R.string.ok), positiveClick);
        // The neutral button always carries the shopping-cart resource label; only its listener
        // comes from the caller.
        edit.setNeutralButton(context.getString(R.string.shopping_cart_navi_to_home), neutralClick);
        edit.setCancelable(false);
        return edit.show();
    }

    /**
     * Unlike the other helpers, this one takes cancelability and both labels from the caller and
     * applies them with no blank checks or fallback texts.
     */
    public static AlertDialog showConfirmDialog(Context context, String msg,
            boolean cancelable,
            String positiveText, OnClickListener positiveClick,
            String negativeText, OnClickListener negativeClick) {
        final AlertDialog.Builder edit = new AlertDialog.Builder(context);
        edit.setMessage(msg);
        edit.setCancelable(cancelable);
        edit.setPositiveButton(positiveText, positiveClick);
        edit.setNegativeButton(negativeText, negativeClick);
        return edit.show();
    }
}
