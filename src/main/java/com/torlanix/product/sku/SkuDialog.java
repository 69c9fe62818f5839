/*
 * Builds a bottom-sheet dialog for choosing a product variant and quantity. The static create
 * method does all the setup: it builds a ProductSkuView, picks its button mode from the intent
 * action, fills the SalePageSKUHelper maps from the sale page data, gives each variant a picture
 * URL, wires views and listeners, and registers the dialog as the view's callback. The two
 * callbacks close the dialog, and buy-now opens the shopping cart first. onStart and onStop set
 * and clear the analytics screen name while the dialog is visible.
 */
package com.torlanix.product.sku;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.webutil.Logger;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.salepage.SKUData;
import com.torlanix.data.model.salepage.SKUProperty;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.product.ProductBottomSheetDialog;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.QtyLayout;

public final class SkuDialog extends ProductBottomSheetDialog implements ProductSkuView.SKUCallback {

    /**
     * Private so that instances come only from create, which returns the dialog fully wired.
     */
    private SkuDialog(Context context) {
        super(context);
    }

    public static SkuDialog create(Context context, SalePageWrapper salePageWrapper,
                                   AddShoppingCartButton.AddToCartConfig addToCartConfig,
                                   @Nullable final DialogInterface.OnDismissListener onDismissListener) {

        final SkuDialog dialog = new SkuDialog(context);

        final ProductSkuView skuView = new ProductSkuView(context);
        skuView.analyticsInfo = addToCartConfig;
        skuView.salePageWrapper = salePageWrapper;
        // Maps the config's intent action to a button mode. An unknown action matches no case and
        // leaves buttonType unchanged, and a null action makes this string switch throw
        // NullPointerException.
        switch (addToCartConfig.getIntentAction()) {
            case "com.torlanix.product.ADD_TO_CART":
                skuView.buttonType = ProductSkuView.ButtonType.AddToCard;
                break;
            case "com.torlanix.product.BUY_NOW":
                skuView.buttonType = ProductSkuView.ButtonType.BuyNow;
                break;
            case "com.torlanix.product.SHOPPINGCART_ADD_TO_CART":
                skuView.buttonType = ProductSkuView.ButtonType.ShoppingCartAddToCart;
                break;
            case "com.torlanix.product.PROMOTION_DETAIL":
                skuView.buttonType = ProductSkuView.ButtonType.PromotionDetail;
                break;
        }

        // init sales page sku helper
        skuView.skuHelper = new SalePageSKUHelper();

        // Local alias; the loops below fill the helper the view already holds.
        SalePageSKUHelper skuHelper = skuView.skuHelper;

        // init propertyNameMap
        if (salePageWrapper.getMajorList() != null && salePageWrapper.getMajorList().size()
                > 0) {
            // Records each SKU property's display Name under its PropertyNameSet, across every SKU
            // of every major entry.
            for (SalePageMajor salePageInfo : salePageWrapper.getMajorList()) {
                for (SKUData skuData : salePageInfo.SKUList) {
                    for (SKUProperty skuProperty : skuData.PropertyList) {
                        skuHelper.propNameMap.put(skuProperty.PropertyNameSet, skuProperty.Name);
                    }
                }
            }

            // imageInfo keys picture URLs by image Id; propertyNamePic keys the pictures of
            // non-sale-page images by the first segment of their property name set.
            SparseArray<String> imageInfo = new SparseArray<>();
            ArrayMap<String, String> propertyNamePic = new ArrayMap<>();

            // init salePageImageList && purge RepeatData
            for (SalePageImage image : salePageWrapper.getImageList()) {

                if (!StringUtils.isBlank(propertyNamePic.get(image.Id)))
                    continue;

                // Images of any type other than "SalePage" are stored under the part of
                // SKUPropertyNameSet before the first slash, so "Red/L" goes under "Red"; a later
                // image with the same key replaces the earlier URL.
                if (!"SalePage".equals(image.Type)) {
                    propertyNamePic.put(image.SKUPropertyNameSet.split("/")[0], image.PicUrl);
                    Logger.debug("SalePageImage id:" + image.Id + " , propertyNameSet: " + image.SKUPropertyNameSet + " , image.Type: " + image.Type);
                }

                // Keeps only the first URL seen for each Id, since a plain put would let later
                // duplicates overwrite it.
                if (imageInfo.indexOfKey(image.Id) == -1) {
                    imageInfo.put(image.Id, image.PicUrl);
                }
            }

            // Each property set is copied field by field into a SKUPropertySetWithPic with the
            // same ids, quantities, names and prices, and is then given a picture URL.
            for (SKUPropertySet skuPropSet : salePageWrapper.getSKUPropertySetList()) {
                SKUPropertySetWithPic skuPropSetWithPic = new SKUPropertySetWithPic();
                skuPropSetWithPic.GoodsSKUId = skuPropSet.GoodsSKUId;
                skuPropSetWithPic.IsShow = skuPropSet.IsShow;
                skuPropSetWithPic.OnceQty = skuPropSet.OnceQty;
                skuPropSetWithPic.SellingQty = skuPropSet.SellingQty;
                skuPropSetWithPic.PropertyNameSet = skuPropSet.PropertyNameSet;
                skuPropSetWithPic.PropertySet = skuPropSet.PropertySet;
                skuPropSetWithPic.SaleProductSKUId = skuPropSet.SaleProductSKUId;

                skuPropSetWithPic.Price = skuPropSet.Price;
                skuPropSetWithPic.SuggestPrice = skuPropSet.SuggestPrice;

                // no pic for this sku, look one up by PropertyNameSet
                if (null == imageInfo.get(skuPropSet.SaleProductSKUId)) {
                    // Takes the first ';'-separated part and keeps what follows its last ':', so
                    // "Color:Red;Size:L" gives "Red"; a string with neither separator is used
                    // whole. This name is then compared with the keys gathered from the image
                    // list.
                    String propertyName = skuPropSetWithPic.PropertyNameSet.split(";")[0];
                    String[] nameList = propertyName.split(":");
                    String name = nameList[nameList.length - 1];

                    boolean hasPic = false;
                    // Linear search for an exact match; the first matching key wins.
                    for (String keyword : propertyNamePic.keySet()) {
                        if (name.contentEquals(keyword)) {
                            // 有找到對應的圖片.
                            skuPropSetWithPic.PicUrl = propertyNamePic.get(keyword);
                            hasPic = true;
                            break;
                        }
                    }

                    // With no match, it falls back to the sale page's own picture, looked up in
                    // imageInfo by the sale page id; this is null when no image had that Id.
                    if (!hasPic) {
                        skuPropSetWithPic.PicUrl = imageInfo.get(salePageWrapper.getSalePageId());
                    }
                } else {
                    // A picture stored under the SKU's own id takes priority over any lookup by
                    // name.
                    skuPropSetWithPic.PicUrl = imageInfo.get(skuPropSet.SaleProductSKUId);
                }

                // save new sku property set with pic
                skuHelper.propertyViewMap.put(skuPropSet.SaleProductSKUId, skuPropSetWithPic);
                // init skuIdMap, PropertyNameSet -> sku id
                skuHelper.skuIdMap.put(skuPropSetWithPic.PropertyNameSet, skuPropSetWithPic.SaleProductSKUId);

                Logger.debug(" ---> skuPropSetWithPic.PropertyNameSet:  "
                        + skuPropSetWithPic.PropertyNameSet
                        + " , skuPropSetWithPic:PropertySet: "
                        + skuPropSetWithPic.PropertySet
                        + ",   qty: "
                        + skuPropSetWithPic.OnceQty
                        + " : goosId: "
                        + skuPropSetWithPic.GoodsSKUId
                        + " , skuId: "
                        + skuPropSetWithPic.SaleProductSKUId);
            }
        }

        // From here on the setup runs whether or not the maps were filled, so the views and
        // listeners are always wired.
        skuView.loginHelper = new CartCountUpdater(skuView.getContext());
        skuView.skuImageView = (ImageView) skuView.findViewById(AppResources.IdResource.layout_product_sku_addcart_image);
        skuView.loadPicture("https:" + skuView.salePageWrapper.getPicURL() + ".png");

        TextView titleText = (TextView) skuView.findViewById(AppResources.IdResource.layout_product_sku_addcart_title);
        titleText.setText(skuView.salePageWrapper.getTitle());

        // The price view is given the minimum and maximum of both the price and the suggested
        // price.
        skuView.priceView.setPriceRange(skuView.salePageWrapper.getMinPrice(),
                skuView.salePageWrapper.getMaxPrice(),
                skuView.salePageWrapper.getMinSuggestPrice(),
                skuView.salePageWrapper.getMaxSuggestPrice());

        skuView.propertyContainer = (LinearLayout) skuView.findViewById(AppResources.IdResource.layout_product_sku_addcart_skuproperty_layout);

        skuView.progressBar = (ProgressBar) skuView.findViewById(AppResources.IdResource.layout_product_sku_addcart_progress_bar);

        skuView.qtyLayout = (QtyLayout) skuView.findViewById(AppResources.IdResource.layout_product_sku_qtylayout);
        // The plus and minus listeners receive the view itself, so they work on the same view
        // these fields were set on.
        skuView.qtyLayout.setPlusListener(new QtyIncreaseListener(skuView));
        skuView.qtyLayout.setMinusListener(new QtyDecreaseListener(skuView));

        Button confirmButton = (Button) skuView.findViewById(AppResources.IdResource.layout_product_sku_confirm_btn);
        // The confirm button's label and tinted background follow the button mode: both
        // add-to-cart modes share one style, buy-now has another, and promotion detail uses its
        // own drawable with the checkout colours.
        switch (skuView.getSkuCurrentType()) {
            case AddToCard:
            case ShoppingCartAddToCart:
                confirmButton.setText(skuView.getResources().getString(
                        AppResources.AppStringIds.btn_label_sku_addtocart));
                // The pressed-state colour is passed before the normal colour.
                confirmButton.setBackgroundDrawable(
                        TintHelper.tintDrawable(skuView.getResources()
                                        .getDrawable(AppResources.DrawableResource.btn_item_addtocart),
                                skuView.getResources()
                                        .getColor(AppResources.ColorRes.btn_item_addtocart_pressed),
                                skuView.getResources()
                                        .getColor(AppResources.ColorRes.btn_item_addtocart)));
                break;
            case PromotionDetail:
                confirmButton.setText(skuView.getResources().getString(
                        AppResources.AppStringIds.btn_label_sku_add_to_promote_detail_basket));
                confirmButton.setBackgroundDrawable(
                        TintHelper.tintDrawable(skuView.getResources()
                                        .getDrawable(AppResources.DrawableResource.btn_item_status),
                                skuView.getResources()
                                        .getColor(AppResources.ColorRes.btn_item_checkout_pressed),
                                skuView.getResources()
                                        .getColor(AppResources.ColorRes.btn_item_checkout)));
                break;
            case BuyNow:
                confirmButton.setText(skuView.getResources().getString(
                        AppResources.AppStringIds.btn_label_sku_checkout));
                confirmButton.setBackgroundDrawable(
                        TintHelper.tintDrawable(skuView.getResources()
                                        .getDrawable(AppResources.DrawableResource.btn_item_checkout),
                                skuView.getResources()
                                        .getColor(AppResources.ColorRes.btn_item_checkout_pressed),
                                skuView.getResources()
                                        .getColor(AppResources.ColorRes.btn_item_checkout)));
                break;
        }

        // A single listener handles the confirm tap for every mode; it receives the view, not the
        // dialog.
        confirmButton.setOnClickListener(new AddToCartListener(skuView));

        // Registering the dialog as the callback lets the view close it through onSkuSelected and
        // onBuyNow.
        skuView.setSKUCallback(dialog);
        dialog.setContentView(skuView);
        // The wrapper is always installed and forwards only when a listener was given, so a null
        // argument is allowed.
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface di) {
                if (null != onDismissListener) {
                    onDismissListener.onDismiss(di);
                }
            }
        });
        return dialog;
    }

    @Override
    public final void onSkuSelected() {
        // Only closes the dialog; it does not navigate anywhere.
        dismiss();
    }

    @Override
    public final void onBuyNow() {
        // The cart is opened from the dialog's context before the dialog is dismissed.
        NavigatorHelper.openShoppingCart(getContext());
        dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set each time the dialog starts and cleared in onStop, so the screen name applies only
        // while the dialog is showing.
        AnalyticsTracker.trackScreenName(getContext().getString(AppResources.AppStringIds.ga_screen_name_product_sku_relay_page));
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsTracker.clearScreenName();
    }
}
