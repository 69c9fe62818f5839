/*
 * Single-method callback that receives the View that was clicked.
 */
package com.torlanix.module.coupon.ui.detail;

import android.view.View;

public interface ViewClickListener {
    void onClick(View v);
}
