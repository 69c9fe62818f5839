/*
 * Shows a sale page's payment methods and shipping methods as rows in a LinearLayout. On attach,
 * the view requests shop shipping data. When the response arrives, refreshPaymentAndDelivery
 * builds the rows from the salePage field and the response, then hides the progress bar. An
 * InstallmentServiceView does the row building: its model supplies the payment and shipping type
 * lists, and its container receives the rows. Detaching empties the held subscriptions. salePage
 * must be set before attach, since the response handler reads it.
 */
package com.torlanix.product.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.ApiCode;
import com.torlanix.data.enums.DeliveryType;
import com.torlanix.data.enums.PaymentType;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;
import com.torlanix.installment.InstallmentInterestView;
import com.torlanix.installment.InstallmentServiceView;
import com.torlanix.installment2.InstallmentInfoImpl;
import com.torlanix.salepage.shipping.SalePageShippingInfo;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.ShippingType;

import java.util.List;

public final class ProductDeliveryView extends LinearLayout {

    /**
     * Parent of every generated row; it is emptied and refilled on each refresh.
     */
    private LinearLayout paymentDeliveryLayout;

    /**
     * Hidden only at the end of refreshPaymentAndDelivery, after both sections are built.
     */
    private ProgressBar progressBar;

    /**
     * Collects the request started in onAttachedToWindow so it can be cleared on detach.
     */
    private DisposableHolder subscriptions = new DisposableHolder();

    /**
     * Package-private; ProductDeliveryDialog sets it after construction and before the view is
     * shown.
     */
    SalePageWrapper salePage;

    public ProductDeliveryView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.layout_product_delivery, this, true);
        paymentDeliveryLayout = (LinearLayout) findViewById(AppResources.IdResource.layout_product_delivery_payment_delivery_linearlayout);
        progressBar = (ProgressBar) findViewById(AppResources.IdResource.layout_product_delivery_progressbar);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each attach starts a new request and adds it to the holder. Only onNext is overridden
        // here, so the rows are built only when a response is delivered.
        subscriptions.add(TorlaNixApiClient.fetchShopShipping(23556, "2.33.5")
                .subscribeWith(new ErrorSubscriber<ShopShipping>() {
                    @Override
                    public void onNext(ShopShipping shopShipping) {
                        // A return code equal to API0001 passes the response on. Any other code
                        // still builds the rows, but with no shipping data, so the shipping detail
                        // lookups below receive null.
                        if (ApiCode.API0001.toString().equals(shopShipping.ReturnCode)) {
                            refreshPaymentAndDelivery(salePage, shopShipping);
                        } else {
                            refreshPaymentAndDelivery(salePage, null);
                        }
                    }
                }));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Empties the holder that onAttachedToWindow filled; the next attach adds a fresh request.
        subscriptions.disposables.clear();
    }

    private void refreshPaymentAndDelivery(SalePageWrapper salePage, ShopShipping shopShipping) {
        // Attached again, the view builds its rows anew in place of the ones shown.
        paymentDeliveryLayout.removeAllViews();
        // The service view wraps paymentDeliveryLayout and a shipping info built from the sale
        // page. Its model supplies the counts and lists used below, and its container receives the
        // built rows.
        InstallmentServiceView installmentServiceView = new InstallmentServiceView(paymentDeliveryLayout, getContext(), new SalePageShippingInfo(salePage));

        // 付款方式
        if (installmentServiceView.model.getPayProfileTypeCount() > 0) {
            installmentServiceView.addDivider();
            installmentServiceView.addTagText(AppResources.AppStringIds.product_payment_desc_title);

            // Each payment type name is matched against the enum names below; a name that matches
            // none of them adds no row.
            for (int i = 0; i < installmentServiceView.model.getPayProfileTypeCount(); i++) {
                String payType = installmentServiceView.model.salePageWrapper.getPayProfileTypeDefList().get(i);
                // Installment payment adds one InstallmentInterestView for each entry in the sale
                // page's installment list rather than a single row.
                if (payType.equals(PaymentType.CreditCardInstallment.name())) { // 專案設定的分期付款銀行
                    List<InstallmentShopInstallmentList> bankInterestList =
                            installmentServiceView.model.salePageWrapper.getInstallmentList();
                    for (InstallmentShopInstallmentList b : bankInterestList) {
                        InstallmentInterestView interestBankView = new InstallmentInterestView(installmentServiceView.context);
                        // Entries with interest get the staging icon, and interest-free entries
                        // get the zero-percent icon.
                        if (b.isHasInterest()) {
                            interestBankView.mainImage.setBackgroundResource(AppResources.DrawableResource.icon_delivery_staging);
                        } else {
                            interestBankView.mainImage.setBackgroundResource(AppResources.DrawableResource.icon_delivery_zeropercent);
                        }
                        String interestBankName = b.getDisplayName();
                        interestBankView.titleText.setText(interestBankName);
                        // With no banks, amountText is left as the layout set it. One bank shows
                        // that bank's name. Several banks show a count string instead: for 3 banks
                        // the string is formatted with "3", the toggle becomes visible and the row
                        // handles its own clicks.
                        if (b.getBankList().size() != 0) {
                            if (b.getBankList().size() == 1) {
                                interestBankView.amountText.setVisibility(View.VISIBLE);
                                interestBankView.amountText.setText(b.getBankList().get(0));
                            } else {
                                int bankCount = b.getBankList().size();
                                interestBankView.amountText.setVisibility(View.VISIBLE);
                                interestBankView.amountText.setText(interestBankView.getContext()
                                        .getString(AppResources.AppStringIds.salepage_paymentmethod_installment_bank_count,
                                        String.valueOf(bankCount)));
                                interestBankView.toggleButton.setVisibility(View.VISIBLE);
                                interestBankView.setOnClickListener(interestBankView);
                            }
                        }
                        InstallmentInfoImpl installmentInfo = new InstallmentInfoImpl(b);
                        // The full bank list is set as bullet text on every entry, whatever the
                        // bank count.
                        CharSequence bankListText = StringUtils.toHtmlBullets(installmentInfo.installmentList.getBankList());
                        interestBankView.bankListText.setText(bankListText);
                        // Clicks on the entry are reported to the service view.
                        interestBankView.setClickedListener(installmentServiceView);
                        installmentServiceView.container.addView(interestBankView);
                    }
                } else if (payType.equals(PaymentType.Family.name())) {
                    installmentServiceView.addServiceItem(AppResources.DrawableResource.icon_delivery_fami, installmentServiceView.context.getString(AppResources.AppStringIds.delivery_family));
                } else if (payType.equals(PaymentType.CreditCardOnce.name())) {
                    installmentServiceView.addServiceItem(AppResources.DrawableResource.icon_delivery_creditcard, installmentServiceView.context.getString(AppResources.AppStringIds.delivery_creditcard));
                } else if (payType.equals(DeliveryType.SevenEleven.name())) {
                    installmentServiceView.addServiceItem(AppResources.DrawableResource.icon_delivery_711, installmentServiceView.context.getString(AppResources.AppStringIds.delivery_711));
                } else if (payType.equals(PaymentType.ATM.name())) {
                    installmentServiceView.addServiceItem(AppResources.DrawableResource.icon_delivery_atm, installmentServiceView.context.getString(AppResources.AppStringIds.delivery_atm));
                } else if (payType.equals(PaymentType.CashOnDelivery.name())) {
                    installmentServiceView.addServiceItem(AppResources.DrawableResource.icon_delivery_cashondelivery, installmentServiceView.context.getString(AppResources.AppStringIds.delivery_cash_on_delivery));
                } else if (payType.equals(PaymentType.LinePay.name())) {
                    installmentServiceView.addServiceItem(AppResources.DrawableResource.ic_icon_linepay, installmentServiceView.context.getString(AppResources.AppStringIds.delivery_line_pay));
                }

            }
        }

        // 配送方式
        if (installmentServiceView.model.getShippingTypeCount() > 0) {
            installmentServiceView.addDivider();
            installmentServiceView.addTagText(AppResources.AppStringIds.product_deliver_desc_title);
            for (int i = 0; i < installmentServiceView.model.getShippingTypeCount(); i++) {
                // The type name is read from the shipping list entry at the same index i that
                // getShippingDisplayString(i) uses below, so the label and the detail describe the
                // same entry.
                String shippingType = installmentServiceView.model.salePageWrapper.getShippingTypeList().get(i).ShippingProfileTypeDef;

                if (shippingType.equals(ShippingType.Home.name())) {
                    // Looks up the detail for this type in the response; shopShipping is null here
                    // when the return code was not API0001.
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.Home.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_delivery, shopShippingDetail);

                } else if (shippingType.equals(ShippingType.Family.name())) {
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.Family.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_fami, shopShippingDetail);
                } else if (shippingType.equals(ShippingType.FamilyPickup.name())) {
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.FamilyPickup.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_fami, shopShippingDetail);
                } else if (shippingType.equals(ShippingType.SevenEleven.name())) {
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.SevenEleven.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_711, shopShippingDetail);
                } else if (shippingType.equals(ShippingType.SevenElevenPickup.name())) {
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.SevenElevenPickup.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_711, shopShippingDetail);
                } else if (shippingType.equals(ShippingType.LocationPickup.name())) {
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.LocationPickup.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_store, shopShippingDetail);
                } else if (shippingType.equals(ShippingType.CashOnDelivery.name())) {
                    ShopShippingDetail shopShippingDetail = InstallmentServiceView.findShippingDetail(shopShipping, ShippingType.CashOnDelivery.name());
                    installmentServiceView.addShippingItem(installmentServiceView.model.getShippingDisplayString(i), AppResources.DrawableResource.icon_delivery_cashondelivery, shopShippingDetail);
                } else if (shippingType.equals(ShippingType.Oversea.name())) {
                    String shippingDisplayString = installmentServiceView.model.getShippingDisplayString(i);
                    final int shippingTypeId = installmentServiceView.model.salePageWrapper.getShippingTypeList().get(i).Id;

                    // Inflated with attachToRoot false so the layout params come from the
                    // container; the row is then added explicitly below.
                    View oversea_item_view = installmentServiceView.inflater.inflate(AppResources.LayoutResource.installment_servicedescribe_shipping_item_oversea, installmentServiceView.container, false);

                    oversea_item_view.setOnClickListener(new InstallmentServiceView.ShippingDetailClickListener(installmentServiceView, shippingTypeId));

                    TextView description = (TextView) oversea_item_view.findViewById(AppResources.IdResource.installment_item_TypeDefDesc);
                    description.setText(shippingDisplayString);
                    installmentServiceView.container.addView(oversea_item_view);
                }
            }
        }

        // Reached only after both sections are built, so the spinner stays until rows exist.
        progressBar.setVisibility(GONE);
    }
}
