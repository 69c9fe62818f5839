/*
 * Shows the checkout summary: subtotal, shipping-fee rows by temperature, product count and grand
 * total. Every constructor calls initViews, which inflates the layout, caches its text views and
 * adds the layout as a child. setup fills these from ShoppingCartData and can be called more than
 * once because it hides every fee row before choosing which to show. It maps each temperature
 * group to its total payment. It then shows either one combined fee row, when no chilled or frozen
 * delivery exists, or one row per selected delivery type.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.shoppingcart.ShoppingCartResources.IdRes2;
import com.torlanix.module.shoppingcart.ShoppingCartResources.LayoutRes2;
import com.torlanix.module.shoppingcart.ShoppingCartResources.StringRes2;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.DeliveryFeeFormatter;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;

import java.util.HashMap;
import java.util.List;

public class SummaryLayout extends RelativeLayout {

    /**
     * Created in initViews; fee classification below uses the static
     * DeliveryFeeFormatter.getFeeType.
     */
    private DeliveryFeeFormatter feeHelper;

    public SummaryLayout(Context context) {
        super(context);

        initViews();
    }

    public SummaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public SummaryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public SummaryLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews();
    }

    private TextView totalPriceText;
    /**
     * Each temperature has a root row, a fee text and a buy-more hint. setup hides all three
     * roots, then shows only those that have a selected delivery type.
     */
    View normalRoot;
    TextView normalBuyMoreText;
    private TextView normalFeeText;
    private TextView feeTitleText;
    View refrigeratorRoot;
    TextView refrigeratorBuyMoreText;
    private TextView refrigeratorFeeText;
    View freezerRoot;
    TextView freezerBuyMoreText;
    private TextView freezerFeeText;
    private TextView totalQtyText;
    private TextView totalPaymentText;

    private void initViews () {
        feeHelper = new DeliveryFeeFormatter();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with a null parent, so the XML root's layout_ attributes are dropped and
        // addView gives it RelativeLayout's default params.
        View rootView = layoutInflater.inflate(LayoutRes2.shipping_delivery_summary, null);

        totalPriceText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_totalprice);

        normalRoot = rootView.findViewById(IdRes2.shipping_summary_shipping_normal_root);
        normalBuyMoreText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_normal_buy_more);
        normalFeeText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_normal);
        feeTitleText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_title);

        refrigeratorRoot = rootView.findViewById(IdRes2.shipping_summary_shipping_refrigerator_root);
        refrigeratorBuyMoreText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_refrigerator_buy_more);
        refrigeratorFeeText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_refrigerator);

        freezerRoot = rootView.findViewById(IdRes2.shipping_summary_shipping_freezer_root);
        freezerBuyMoreText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_freezer_buy_more);
        freezerFeeText = (TextView) rootView.findViewById(IdRes2.shipping_delivery_summary_shipping_fee_freezer);

        totalQtyText = (TextView) rootView.findViewById(IdRes2.shipping_summary_total_qty);
        totalPaymentText = (TextView) rootView.findViewById(IdRes2.shipping_summary_shipping_totalpayment);

        addView(rootView);
    }

    public void setup(ShoppingCartData shoppingCartData) {

        // The subtotal at the top comes from getSubTotalPayment; the grand total at the bottom
        // comes from a different getter.
        totalPriceText.setText(String.format(getContext().getString(StringRes2.shoppingcart_price_format), shoppingCartData.getSubTotalPayment()));

        List<SalePageGroupList> list = shoppingCartData.getSalePageGroupList();
        // Keyed by the enum name. A later group with the same temperature overwrites an earlier
        // one, and a missing temperature looks up as null.
        HashMap<String, Double> groupPriceMap = new HashMap<>();

        for (SalePageGroupList salePageGroupList : list) {

            TemperatureTypeDef tempType = TemperatureTypeDef.from(salePageGroupList.getTemperatureTypeDef());

            // Only the three temperature cases are stored; any other value leaves the map
            // unchanged.
            switch (tempType) {
                case Normal:
                case Refrigerator:
                case Freezer:
                    groupPriceMap.put(tempType.name(), salePageGroupList.getTotalPayment());
                    break;
            }
        }

        // Hiding all roots first stops rows from an earlier setup call from staying visible.
        normalRoot.setVisibility(View.GONE);
        refrigeratorRoot.setVisibility(View.GONE);
        freezerRoot.setVisibility(View.GONE);
        // In a cart with only normal delivery types, one row shows the selected fee, checked
        // against the Normal group total.
        if (isNormalTemperatureOnly(shoppingCartData)) {
            bindSelectedShippingFee(shoppingCartData, groupPriceMap.get(TemperatureTypeDef.Normal.name()));
        } else {
            // Mixed path: each selected delivery type shows the row for its temperature.
            // Unselected entries are skipped, even if their temperature is present.
            for (DeliveryTypeList deliveryTypeList : shoppingCartData.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists()) {
                if (deliveryTypeList.getIsSelected()) {
                    TemperatureTypeDef tempType = TemperatureTypeDef.from(deliveryTypeList.getTemperatureTypeDef());
                    DeliveryFeeFormatter.FeeType feeType = DeliveryFeeFormatter.getFeeType(deliveryTypeList);

                    switch (tempType) {
                        case Normal:
                            normalRoot.setVisibility(View.VISIBLE);
                            // In the mixed case the shared title is labelled as the normal
                            // shipping fee, while the normal-only path uses the general summary
                            // wording.
                            feeTitleText.setText(StringRes2.shoppingcart_normal_shipping_fee);
                            normalFeeText.setText(getFeeText(feeType, deliveryTypeList));
                            bindFreeFeeHint(normalBuyMoreText, feeType, deliveryTypeList, groupPriceMap.get(tempType.name()));
                            break;
                        case Refrigerator:
                            refrigeratorRoot.setVisibility(View.VISIBLE);
                            refrigeratorFeeText.setText(getFeeText(feeType, deliveryTypeList));
                            bindFreeFeeHint(refrigeratorBuyMoreText, feeType, deliveryTypeList, groupPriceMap.get(tempType.name()));
                            break;
                        case Freezer:
                            freezerRoot.setVisibility(View.VISIBLE);
                            freezerFeeText.setText(getFeeText(feeType, deliveryTypeList));
                            bindFreeFeeHint(freezerBuyMoreText, feeType, deliveryTypeList, groupPriceMap.get(tempType.name()));
                            break;
                    }
                }
            }
        }

        // The product count is wrapped in two styled-text layers, the inner one with a fixed hex
        // colour, before it is built into a span.
        PlainText plainText = new PlainText(shoppingCartData.getSalePageCount().toString());
        ColoredText2 coloredText2 = new ColoredText2(plainText, Color.parseColor("#4A4E5B"));
        ColoredText coloredText = new ColoredText(coloredText2);

        // TextUtils.concat keeps the span on the count while joining it between the "total" and
        // "qty product" strings.
        CharSequence text = TextUtils.concat(getContext().getString(StringRes2.shoppingcart_total), coloredText.build(), getContext().getString(StringRes2.shoppingcart_qty_product));

        totalQtyText.setText(text);


        totalPaymentText.setText(String.format(getContext().getString(StringRes2.shoppingcart_price_format), shoppingCartData.getTotalPayment()));

    }

    /**
     * Every selected delivery type writes to the same normal row, so with several selected the
     * last one in list order is what stays shown.
     */
    private void bindSelectedShippingFee(ShoppingCartData shoppingCartData, Double totalPrice) {
        for (DeliveryTypeList deliveryTypeList : shoppingCartData.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists()) {
            if (deliveryTypeList.getIsSelected()) {
                normalRoot.setVisibility(View.VISIBLE);
                feeTitleText.setText(StringRes2.shoppingcart_summary_shipping_fee_wording);
                DeliveryFeeFormatter.FeeType feeType = DeliveryFeeFormatter.getFeeType(deliveryTypeList);
                normalFeeText.setText(getFeeText(feeType, deliveryTypeList));
                bindFreeFeeHint(normalBuyMoreText, feeType, deliveryTypeList, totalPrice);
            }
        }
    }

    /**
     * Checks all delivery types in the selected group, selected or not, and returns false at the
     * first Refrigerator or Freezer. For example [Normal, Freezer] gives false, and an empty list
     * gives true.
     */
    private boolean isNormalTemperatureOnly(ShoppingCartData shoppingCartData) {
        List<DeliveryTypeList> deliveryTypeLists = shoppingCartData.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists();

        boolean isNormalOnly = true;

        for (DeliveryTypeList typeList : deliveryTypeLists) {
            TemperatureTypeDef tempType = TemperatureTypeDef.from(typeList.getTemperatureTypeDef());

            if(tempType.equals(TemperatureTypeDef.Refrigerator)){
                isNormalOnly = false;
                break;
            }

            if(tempType.equals(TemperatureTypeDef.Freezer)){
                isNormalOnly = false;
                break;
            }

        }

        return isNormalOnly;
    }

    /**
     * Only NotReachFreeFee shows the hint, with the amount still missing, overPrice minus the
     * group total. For example 1000 minus 750 gives 250, which is put into the lack-money string.
     * Every other fee type hides the hint.
     */
    private void bindFreeFeeHint(TextView freeFee, DeliveryFeeFormatter.FeeType feeType, DeliveryTypeList deliveryTypeList, Double totalPrice) {
        if (feeType.equals(DeliveryFeeFormatter.FeeType.NotReachFreeFee)) {
            double price = deliveryTypeList.getOverPrice() - totalPrice;
            freeFee.setText(String.format(getContext().getString(StringRes2.shoppingcart_lack_money_for_free_shipping_fee), price));
            freeFee.setVisibility(View.VISIBLE);
        } else {
            freeFee.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed and NotReachFreeFee both show the formatted fee amount, and FreeFee shows the
     * free-shipping string. Any other type returns an empty string, which leaves the fee text
     * blank.
     */
    private String getFeeText(DeliveryFeeFormatter.FeeType feeType, DeliveryTypeList deliveryTypeList) {
        if (feeType.equals(DeliveryFeeFormatter.FeeType.Fixed)
            || feeType.equals(DeliveryFeeFormatter.FeeType.NotReachFreeFee)) {
            return String.format(getContext().getString(StringRes2.shoppingcart_shipping_fee), deliveryTypeList.getFee());
        } else if (feeType.equals(DeliveryFeeFormatter.FeeType.FreeFee)) {
            return getContext().getString(StringRes2.shoppingcart_free_shipping_fee);
        }

        return "";
    }
}
