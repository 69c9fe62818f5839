/*
 * Shows one selectable delivery option row: name, fee description, fee amount and radio button,
 * all taken from the item's DeliveryTypeList. The constructor fixes the row height and looks up
 * the child views. bind then fills them, picks a background from the item's place in its group and
 * sends clicks to the adapter's listener. Selection state is read from the item on every bind, not
 * stored in the holder.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.R;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.PlainText;

public final class DeliveryOptionItemViewHolder extends DeliveryOptionViewHolder {
    private final RadioButton radioButton;
    private final TextView nameText;
    private final TextView descriptionText;
    private final TextView feeText;
    private boolean showTemperature = false;
    private DeliveryFeeFormatter formatter;
    private DeliveryOptionAdapter.OnOptionSelectedListener listener;

    public DeliveryOptionItemViewHolder(View itemView, boolean showTemperature, DeliveryOptionAdapter.OnOptionSelectedListener listener) {
        super(itemView);
        this.showTemperature = showTemperature;

        Context context = this.itemView.getContext();
        // Fixes the row height at 70 dp, converted by DimensionUtils with the display metrics. The
        // adapter inflates these rows with a null root, so they would otherwise have no layout
        // params.
        int height = DimensionUtils.dpToPx(70, context.getResources().getDisplayMetrics());
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        formatter = new DeliveryFeeFormatter();
        this.listener = listener;

        radioButton = (RadioButton) itemView.findViewById(R.id.other_option_radiobtn);

        nameText = (TextView) itemView.findViewById(R.id.other_option_displayname);
        descriptionText = (TextView) itemView.findViewById(R.id.other_option_description);
        feeText = (TextView) itemView.findViewById(R.id.other_option_fee);
    }

    @Override
    public final void bind(final DeliveryOptionItem item) {
        itemView.setSelected(item.isSelected());

        final DeliveryTypeList type = item.deliveryType;

        // A selected name is wrapped in ColoredText; its styling is decided by that class.
        if (item.isSelected()) {
            PlainText plainText = new PlainText(type.getTypeName());
            ColoredText coloredText = new ColoredText(plainText);
            nameText.setText(coloredText.build());
        } else {
            nameText.setText(type.getTypeName());
        }


        // Uses the position codes of DeliveryOptionItem: 3 single, 0 top, 2 bottom, and any other
        // value, such as 1, middle.
        if (item.position == 3) {
            itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_single);
        } else if (item.position == 0) {
            itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_top);
        } else if (item.position == 2) {
            itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_bottom);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_shoppingcart_other_middle);
        }


        // ViewCompat.setElevation takes pixels, so this is 2 px, not 2 dp.
        ViewCompat.setElevation(itemView, 2f);

        // A true showTemperature passes false, so the description leaves out the temperature
        // label. A false one includes it.
        if (showTemperature) {
            descriptionText.setText(formatter.formatFeeText(type, false));
        } else {
            descriptionText.setText(formatter.formatFeeText(type, true));
        }

        // calculate fees
        String strFee = "";
        // Fixed, WeightBilling and an unreached OverPrice show the fee amount. Free and a reached
        // OverPrice show the free wording. Any other fee type leaves this text empty.
        if (type.getFeeTypeDef().equals(FeeTypeDef.Fixed.name()) ||
                type.getFeeTypeDef().equals(FeeTypeDef.WeightBilling.name())) {
            strFee = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_price_format),
                                   type.getFee());
        } else if (type.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            strFee = TorlaNixApp.getAppContext().getString(R.string.shoppingcart_free_shipping_fee);
        } else if (type.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (type.getIsReachFreeFee()) {
                strFee = TorlaNixApp.getAppContext().getString(R.string.shoppingcart_free_shipping_fee);
            } else {
                strFee = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_price_format),
                                       type.getFee());
            }
        }
        feeText.setText(strFee);

        // Both branches set the radio button and typeface because holders are recycled. Without
        // the else branch, a row reused from a selected item would stay checked and bold.
        if (item.isSelected()) {
            radioButton.setChecked(true);
            feeText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            radioButton.setChecked(false);
            feeText.setTypeface(Typeface.DEFAULT);
        }
        // Clicks call the listener captured at construction, which must be non-null when a click
        // happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOptionSelected(item);
            }
        });
    }
}
