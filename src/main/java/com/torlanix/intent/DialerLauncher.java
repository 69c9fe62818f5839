/*
 * Opens the phone dialer pre-filled with a number when some app can handle the dial Intent, and
 * shows a toast otherwise.
 */
package com.torlanix.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torlanix.module.base.text.ToastUtils;

import app.base.common.res.ResourceStyleable;

public final class DialerLauncher
{
    private CharSequence phoneNumber;

    public DialerLauncher(final CharSequence phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public final void dial(final Context context)
    {
        Intent intent = new Intent("android.intent.action.DIAL");

        // A value already containing tel:, such as tel:123, is parsed as given, while plain 123
        // becomes tel:123. phoneNumber must be non-null.
        if (phoneNumber.toString().contains("tel:")) {
            intent.setData(Uri.parse(phoneNumber.toString()));
        } else {
            intent.setData(Uri.parse("tel:" + phoneNumber));
        }

        if (null != context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, context.getString(ResourceStyleable.StringResource.no_dialing_function_message));
        }
    }
}
