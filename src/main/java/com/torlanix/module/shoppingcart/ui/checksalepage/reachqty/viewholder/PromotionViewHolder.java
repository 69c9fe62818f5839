/*
 * Shows one promotion as a title, a bulleted rule text with every number highlighted, and a
 * start–end date range. bind casts its argument to PromotionDetail and builds the rule text line
 * by line. It then colours the digit runs through highlightNumbers and wires the notice icon to
 * the listener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.webutil.Logger;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.module.shoppingcart.ShoppingCartResources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 促銷item
 */
public final class PromotionViewHolder extends BindableViewHolder {
    /**
     * May be null; clicks are then ignored.
     */
    OnPromotionClickListener listener;
    private ImageView noticeImage;
    private TextView  nameText;
    private TextView  infoText;
    private TextView  dueDateText;

    public PromotionViewHolder(View itemView, OnPromotionClickListener listener) {
        super(itemView);
        this.listener = listener;
        noticeImage = (ImageView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_pomote_notice);
        nameText = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reach_qty_promotion_info_name);
        infoText = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reach_qty_promotion_info_infomation);
        dueDateText = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reach_qty_promotion_info_due_date);
    }

    @Override
    public void bind(Object item) {
        // The item must be a PromotionDetail, or the cast throws ClassCastException.
        final PromotionDetail detail = (PromotionDetail) item;
        nameText.setText(detail.PromotionDetail.Title);

        StringBuilder strb = new StringBuilder();
        // A separator goes before every rule except the first; for example, rules A and B give
        // dot(A), newline, dot(B).
        for (String rule : detail.PromotionDetail.Rules) {
            if (strb.length() == 0) {
                strb.append(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.product_salepage_startwith_dot, rule));
            } else {
                strb.append(itemView.getContext().getString(AppResources.AppStringIds.nextline));
                strb.append(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.product_salepage_startwith_dot, rule));
            }
        }
        // The added-notice line is always appended, so with no rules the text starts with the
        // separator.
        strb.append(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.nextline))
            .append(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.product_salepage_startwith_dot,
                    TorlaNixApp.getAppContext().getString(ShoppingCartResources.Strings.shoppingcart_circular_added)));


        infoText.setText(highlightNumbers(strb.toString()));

        Promotion p = detail.PromotionDetail;
        dueDateText.setText(itemView.getContext().getString(
            AppResources.AppStringIds.strings_promote_time_between,
            Logger.formatDate(p.StartTime.getTime(), p.StartTime.getTimezone()),
            Logger.formatDate(p.EndTime.getTime(), p.EndTime.getTimezone())
        ));

        // Each bind replaces the click listener, so a recycled holder reports its current detail,
        // not an earlier one.
        noticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPromotionClick(detail);
                }
            }
        });
    }

    /**
     * Colours every run of digits, including digits from the resource strings; for example, "buy 3
     * get 10" highlights "3" and "10".
     */
    private static Spannable highlightNumbers(String input) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(input);
        Spannable result = new SpannableString(input);
        while (m.find()) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span uncoloured.
            result.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return result;
    }

    public interface OnPromotionClickListener {
        void onPromotionClick(PromotionDetail promo);
    }
}
