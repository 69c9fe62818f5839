/*
 * Renders one selectable pay-type row, 70dp tall, with a radio button that can't be tapped
 * directly, a display name, a note line and a bank-count link. bindItem must run after
 * construction. It stores the position, copies the checked state from the item and sets a click
 * handler on the whole row. It then fills the extra text by statistics type: installment price and
 * bank count for credit-card installments, and a fixed note for ATM and LinePay. Clicks go to the
 * OnPayTypeClickListener given to the constructor, which CheckoutView supplies.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.ShoppingCartResources.ColorRes;
import com.torlanix.module.shoppingcart.ShoppingCartResources.IdRes2;
import com.torlanix.module.shoppingcart.ShoppingCartResources.LayoutRes2;
import com.torlanix.module.shoppingcart.ShoppingCartResources.StringRes2;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.PlainText;

public final class PayTypeRadioView extends PayTypeItemView {

    private OnPayTypeClickListener listener;
    private RadioButton radioButton;
    private TextView displayNameText;
    @VisibleForTesting
    TextView installmentPriceText;
    private TextView bankListText;
    private int position;

    public PayTypeRadioView(Context context, OnPayTypeClickListener payTypeClickListener) {
        super(context);

        // Converts 70dp to pixels with the current display metrics, so the row height follows
        // screen density.
        int height = DimensionUtils.dpToPx(70.0f, getContext().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(params);


        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Because attachToRoot is true, the layout's children are added straight into this row and
        // the returned view is this row itself.
        View rootView = layoutInflater.inflate(LayoutRes2.checkout_radio_layout, this, true);

        radioButton = (RadioButton) rootView.findViewById(IdRes2.checkout_radio_btn);
        displayNameText = (TextView) rootView.findViewById(IdRes2.checkout_radio_displayname);
        installmentPriceText = (TextView) rootView.findViewById(IdRes2.checkout_radio_each_installmentprice);
        bankListText = (TextView) rootView.findViewById(IdRes2.checkout_radio_banks);

        this.listener = payTypeClickListener;
    }

    @Override
    public void bindItem(final int position, final PayTypeItem payTypeItem) {
        // Click handlers read this field when a click happens, so binding again with a new index
        // updates what they report.
        this.position = position;
        final DisplayPayTypeList payType = payTypeItem.payType;
        // The radio button is made non-clickable so taps reach the row's click listener. Its
        // checked state comes only from payTypeItem.selected.
        radioButton.setClickable(false);
        radioButton.setChecked(payTypeItem.selected);

        // The whole row reports the stored position and the item. It does nothing while no
        // listener is set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayTypeRadioView.this.listener != null) {
                    PayTypeRadioView.this.listener.onItemClick(PayTypeRadioView.this.position, payTypeItem);
                }
            }

        });

        // The three branches below compare the statistics string with enum names. Types not
        // matched leave the note and bank views as the layout sets them.
        if (payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardInstallment.name())) {

            // Fills the resource format string with the price of each installment.
            installmentPriceText.setText(String.format(getContext().getString(StringRes2.shoppingcart_every_installment_price),
                    payType.getInstallmentType().getEachInstallmentPrice()));

            // When the bank list is null, no count is written and no click handler is attached,
            // yet the view is still made visible below.
            if (payType.getInstallmentType().getBankList() != null) {
                bankListText.setText(String.format(getContext().getString(StringRes2.shoppingcart_checkout_radio_banks), payType.getInstallmentType().getBankList().size()));
                bankListText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBankListClick(PayTypeRadioView.this.position, payTypeItem);
                    }
                });
            }


            installmentPriceText.setVisibility(VISIBLE);
            bankListText.setVisibility(VISIBLE);
        } else if (payType.getStatisticsTypeDef().equals(StatisticsTypeDef.ATM.name())) {
            // ATM and LinePay reuse the installment-price slot for a fixed note drawn in the
            // display-name colour.
            installmentPriceText.setText(getContext().getString(StringRes2.shoppingcart_atm_note));
            installmentPriceText.setTextColor(getResources().getColor(ColorRes.shoppingcart_checkout_displayname));
            installmentPriceText.setVisibility(VISIBLE);
        } else if (payType.getStatisticsTypeDef().equals(StatisticsTypeDef.LinePay.name())) {
            installmentPriceText.setText(getContext().getString(StringRes2.shoppingcart_line_pay_note));
            installmentPriceText.setTextColor(getResources().getColor(ColorRes.shoppingcart_checkout_displayname));
            installmentPriceText.setVisibility(VISIBLE);

        }

        // Selection also sets the row's own selected state, for selector drawables, and wraps the
        // name in a ColoredText span. Unselected rows show the plain name.
        if (payTypeItem.selected) {
            setSelected(true);
            PlainText plainText = new PlainText(payType.getDisplayName());
            ColoredText coloredText = new ColoredText(plainText);
            displayNameText.setText(coloredText.build());
        } else {
            setSelected(false);
            displayNameText.setText(payType.getDisplayName());
        }

    }

    public interface OnPayTypeClickListener {
        void onItemClick(int position, PayTypeItem payTypeItem);

        void onBankListClick(int position, PayTypeItem payTypeItem);
    }
}
