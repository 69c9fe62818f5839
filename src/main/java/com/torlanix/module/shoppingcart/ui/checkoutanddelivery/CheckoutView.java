/*
 * Builds a vertical checkout-method list made of a bold header row and a container with one row
 * per pay type, and passes row clicks on to one listener set from outside. setupData clears
 * earlier children first, so calling it again rebuilds the list instead of appending to it. Rows
 * for six recognised statistics types become PayTypeRadioView instances that share
 * payTypeClickListener. Every other type gets a row whose bindItem does nothing. The outer
 * listener is read only when a click happens, so it can be set before or after setupData.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;
import com.torlanix.module.shoppingcart.ShoppingCartResources.IdRes2;
import com.torlanix.module.shoppingcart.ShoppingCartResources.LayoutRes2;
import com.torlanix.module.shoppingcart.ShoppingCartResources.StringRes2;

import java.util.List;

public class CheckoutView extends LinearLayout {

    public CheckoutView(Context context) {
        super(context);
        // Each constructor sets vertical orientation, so the header stacks above the pay-type
        // container however the view is created.
        this.setOrientation(VERTICAL);
    }

    public CheckoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
    }

    public CheckoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
    }

    @TargetApi(21)
    public CheckoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setOrientation(VERTICAL);
    }

    /**
     * Stays null until setOnCheckoutViewItemClickListener is called.
     */
    private OnCheckoutViewItemClickListener listener;

    /**
     * One instance is shared by every radio row. It turns row callbacks into the outer interface:
     * item clicks pass only the position, and bank-list clicks pass the whole item.
     */
    private PayTypeRadioView.OnPayTypeClickListener payTypeClickListener =
        new PayTypeRadioView.OnPayTypeClickListener() {
            @Override
            public void onItemClick(int position, PayTypeItem payType) {
                if (listener != null) {
                    listener.onPayTypeSelected(position);
                }
            }

            @Override
            public void onBankListClick(int position, PayTypeItem payType) {
                // Hands over the full PayTypeItem so the receiver can read the installment bank
                // list from its pay type.
                listener.onBankListRequested(payType);
            }
        };

    public void setupData(List<PayTypeItem> payTypeLists) {
        // Clearing first lets repeated calls replace the header and rows rather than duplicate
        // them.
        removeAllViews();
        // Set up header title
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing this as parent with attachToRoot false applies the layout's params without
        // attaching it; the view is added explicitly below.
        View headerView = layoutInflater.inflate(LayoutRes2.shoppingcart_delivery_title, this, false);
        TextView header = (TextView) headerView.findViewById(IdRes2.delivery_title);
        header.setTypeface(header.getTypeface(), Typeface.BOLD);
        header.setText(StringRes2.shoppingcart_checkout_method);
        addView(headerView);

        LayoutInflater layoutInflater2 = LayoutInflater.from(getContext());
        View rootView = layoutInflater2.inflate(LayoutRes2.shoppingcart_delivery_data, this, false);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(IdRes2.delivery_radio_group);
        // ViewCompat.setElevation takes a value in pixels, so the container is raised by 2 px.
        ViewCompat.setElevation(linearLayout, 2);

        PayTypeItemView item;
        for (int i = 0; i < payTypeLists.size(); i++) {
            // The pay type's statistics string is compared with enum constant names, so a type
            // whose string is "ATM" gets a radio row and any unlisted string falls through to the
            // empty row.
            if (payTypeLists.get(i).payType.getStatisticsTypeDef().equals(StatisticsTypeDef.StorePay.name())
                || payTypeLists.get(i).payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardInstallment.name())
                || payTypeLists.get(i).payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardOnce.name())
                || payTypeLists.get(i).payType.getStatisticsTypeDef().equals(StatisticsTypeDef.ATM.name())
                || payTypeLists.get(i).payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CashOnDelivery.name())
                || payTypeLists.get(i).payType.getStatisticsTypeDef().equals(StatisticsTypeDef.LinePay.name())) {

                item = new PayTypeRadioView(getContext(), payTypeClickListener);
            } else {
                // Item view that binds nothing for other pay types
                item = new PayTypeItemView(getContext()) {
                    @Override
                    public void bindItem(int position, PayTypeItem payType) {

                    }
                };
            }

            // Binds with index i, which is the position the listener later receives.
            item.bindItem(i, payTypeLists.get(i));
            linearLayout.addView(item);

        }
        // The container is added after the header, so the header always appears first.
        addView(rootView);

    }

    public void setOnCheckoutViewItemClickListener(OnCheckoutViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCheckoutViewItemClickListener {
        void onPayTypeSelected(int position);

        void onBankListRequested(PayTypeItem displayBankLists);
    }
}
