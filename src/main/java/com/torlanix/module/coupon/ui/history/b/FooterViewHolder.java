/*
 * Holder for the history footer row, which looks up the footer text view once so binding code can
 * set its text directly.
 */
package com.torlanix.module.coupon.ui.history.b;

import android.view.View;
import android.widget.TextView;

import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;

public final class FooterViewHolder extends HistoryViewHolder {

    public TextView footerText;

    public FooterViewHolder(View itemView) {
        super(itemView);
        footerText = (TextView) itemView.findViewById(CouponViewIds.coupon_history_item_footer);
    }

}
