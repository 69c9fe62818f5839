/*
 * Shows a product's SKU picker: one row of property buttons per SKU level, plus a price view, an
 * image and a quantity control. It keeps the current choice as a ';'-joined property path in
 * selectedProp. On attach it fetches each SKU's selling quantity and stores it on
 * SalePageSKUHelper's sets. It then builds the rows from the sale page's first major entry and
 * chains each row's notifier to the next one. Button taps and refreshSku turn the path into a SKU
 * id to update the price, stock cap, quantity and image; AddToCartListener and the quantity
 * listeners read these same package fields.
 */
package com.torlanix.product.sku;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.webutil.Logger;
import com.torlanix.data.model.salepage.SKUData;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.product.ui.ProductPriceView;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.AutoPlaceView;
import com.torlanix.ui.QtyLayout;
import com.torlanix.ui.SkuButtonAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ProductSkuView extends FrameLayout implements SalePageSKUHelper.SKUViewCallback {

    private static int currencyResId = R.string.twd;
    ProgressBar progressBar;
    QtyLayout qtyLayout;
    /**
     * May stay null; every caller here and in AddToCartListener checks it before use.
     */
    SKUCallback skuCallback;
    /**
     * Last computed property path, such as "Red;L", which is a key of skuHelper's skuIdMap; it is
     * recomputed on each button tap, refresh and confirm tap.
     */
    String selectedProp;
    /**
     * Must be set before the view is attached, because onAttachedToWindow reads its SKU ids at
     * once.
     */
    SalePageSKUHelper skuHelper;
    AddShoppingCartButton.AddToCartConfig analyticsInfo;
    LinearLayout propertyContainer;
    ImageView skuImageView;
    ProductPriceView priceView;
    /**
     * The first row's button group; taps on any other row are refused until this one is selected.
     */
    AutoPlaceView firstPropertyView;
    SalePageWrapper salePageWrapper;
    /**
     * Receives the success steps of an add-to-cart answer as a completion callback in
     * AddToCartListener.
     */
    CartCountUpdater loginHelper;
    /**
     * Defaults to AddToCard; getSkuCurrentType resolves it by name for the switches in
     * AddToCartListener.
     */
    ButtonType buttonType = ButtonType.AddToCard;
    /**
     * Rows in the order they are built; cleared and rebuilt on each stock answer, then chained so
     * each row holds the next as its notifier.
     */
    private List<SalePageSKUHelper.SKUNotifier> propertyViews = new ArrayList<>();

    /**
     * Holds the stock request and the add-to-cart requests; emptied on detach.
     */
    DisposableHolder subscriptions = new DisposableHolder();

    public ProductSkuView(Context context) {
        super(context);
        // Inflates into this FrameLayout; priceView is the only child looked up here, and the
        // other view fields stay null until assigned.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_sku, this, true);
        this.priceView = (ProductPriceView) findViewById(R.id.layout_product_sku_priceview);
    }

    ButtonType getSkuCurrentType() {
        // Returns the ButtonType constant whose name matches buttonType's, ignoring case; the
        // result picks the add-to-cart flow.
        return CaseInsensitiveFinder.findIgnoreCase(this.buttonType.name(), ButtonType.values());
    }

    public final void setSKUCallback(SKUCallback callback) {
        this.skuCallback = callback;
    }

    @Override
    public final String getSelectedProp() {
        StringBuffer selectedProp = new StringBuffer();
        // Walks every row. A row with no chosen prop adds nothing, and a ';' follows each name
        // except the last row's, so rows "Red" and "L" give "Red;L".
        int childCount = this.propertyContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AutoPlaceView layout = (AutoPlaceView) propertyContainer.getChildAt(i)
                    .findViewById(R.id.addcart_sku_property_btn_layout);
            if (layout.getPropName() != null) {
                selectedProp.append(layout.getPropName());
                if (i + 1 < childCount) {
                    selectedProp.append(";");
                }
            }
        }
        return selectedProp.toString();
    }

    @Override
    public final void refreshSku() {
        // Called through SKUViewCallback. It resets the quantity to 1 and the upper bound to the
        // new SKU's stock cap, which is 0 when the path matches no SKU.
        this.selectedProp = getSelectedProp();
        int maxQty = this.skuHelper.getSellingQty(this.skuHelper.getSkuId(this.selectedProp));
        this.qtyLayout.setMaxQty(maxQty);
        this.qtyLayout.setQty(1);
        Logger.debug(" --- skuqty: " + maxQty + " , sku prop: " + this.selectedProp);

        if (this.skuHelper.getSkuPropertySet(this.selectedProp) != null) {
            SKUPropertySetWithPic skuPic = this.skuHelper.propertyViewMap.get(skuHelper.getSkuId(selectedProp));
            String url = "https:" + (skuPic != null ? skuPic.PicUrl : "") + ".png";
            this.loadPicture(url);
        }
    }

    /**
     * Resolves the static currencyResId through the application context, so it needs no view
     * instance.
     */
    private static String getCurrencyString() {
        return TorlaNixApp.getAppContext().getString(currencyResId);
    }

    void loadPicture(final String url) {
        ImageLoader.getInstance(getContext()).load(url, skuImageView);
    }

    @Override
    protected final void onAttachedToWindow() {
        // Requests selling quantities for every SKU id in skuHelper; the rows are built only when
        // this answer arrives.
        this.subscriptions.add(TorlaNixApiClient.fetchSellingQtyList(this.skuHelper.getSkuIds())
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object data) {
                        ArrayList<SellingQty> sellingQty = (ArrayList<SellingQty>) data;
                        SalePageSKUHelper helper = skuHelper;
                        // Copies each returned quantity onto the matching set; ids the helper does
                        // not hold are skipped.
                        for (SellingQty qty : sellingQty) {
                            SKUPropertySet set = helper.propertyViewMap.get(qty.SaleProductSKUId);
                            if (set != null) {
                                set.SellingQty = qty.SellingQty;
                            }
                        }

                        // Rows come only from the first major entry, and only when the page has
                        // SKUs and at least one major entry; otherwise no rows are built.
                        if (salePageWrapper.hasSKU() && salePageWrapper.getMajorList() != null &&
                                salePageWrapper.getMajorList().size() > 0) {
                            ArrayList<SalePageMajor> majorLists = salePageWrapper.getMajorList();
                            final ArrayList<SKUData> skuitem = majorLists.get(0).SKUList;

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            layoutParams.setMargins(0, 10, 0, 10);
                            layoutParams.gravity = Gravity.TOP | Gravity.CENTER;

                            final LayoutInflater inflater = LayoutInflater.from(getContext());
                            // After the view is attached again, the new stock answer's rows take the
                            // place of the earlier ones.
                            propertyContainer.removeAllViews();
                            propertyViews.clear();
                            for (int i = 0; i < skuitem.size(); i++) {
                                // Inflated with no parent; the row is added to propertyContainer
                                // at the end of this loop pass.
                                final View rootView = inflater.inflate(R.layout.salepage_addcart_sku_property, null);
                                TextView textView = (TextView) rootView.findViewById(R.id.addcart_sku_property_title);
                                textView.setText(skuitem.get(i).Title);
                                final AutoPlaceView WrapContentGridView = (AutoPlaceView) rootView.findViewById(R.id.addcart_sku_property_btn_layout);
                                WrapContentGridView.setAdapter(new SkuButtonAdapter(getContext(), skuitem.get(i).PropertyList));
                                WrapContentGridView.setSalePageSKUHelper(skuHelper);
                                WrapContentGridView.setCallback(ProductSkuView.this);
                                // Remembers the first level's group for the selection-order rule
                                // in the click listener.
                                if (i == 0) {
                                    firstPropertyView = WrapContentGridView;
                                }
                                // One button per property of this level, each with a listener that
                                // closes over this row's group.
                                for (int j = 0; j < skuitem.get(i).PropertyList.size(); j++) {

                                    OnClickListener listener = new OnClickListener() {
                                        @Override
                                        public final void onClick(View v) {
                                            // Refuses taps on lower levels until the first level
                                            // has a choice, and shows a message naming the first
                                            // level's title.
                                            if (ProductSkuView.this.firstPropertyView != WrapContentGridView &&
                                                    !ProductSkuView.this.firstPropertyView.isSelected()) {
                                                String message = getContext().getString(
                                                        R.string.sku_please_select_first_level,
                                                        salePageWrapper.getMajorList().get(0).SKUList.get(0).Title);
                                                Logger.showMessage(getContext(), message);
                                                return;
                                            }

                                            // An unselected button's tag becomes the row's prop
                                            // name, the part that getSelectedProp joins into the
                                            // path; the row is then flagged as selected and
                                            // notified.
                                            if (!v.isSelected()) {
                                                String s = v.getTag().toString();
                                                WrapContentGridView.setPropName(s);
                                                WrapContentGridView.setClicked(true);
                                                WrapContentGridView.selected = true;
                                                WrapContentGridView.notifyChanged();
                                            } // 使用者重複選擇的話

                                            // Runs on repeated taps too, so the price always
                                            // follows the current path.
                                            selectedProp = getSelectedProp();
                                            int skuId = skuHelper.getSkuId(selectedProp);
                                            // This is null when the selection matches no SKU; the
                                            // whole price range then shows, as before a pick.
                                            SKUPropertySet skuItem = skuHelper.getSkuPropertySetById(skuId);
                                            if (skuItem != null) {
                                                priceView.setPrice(skuItem.Price, skuItem.SuggestPrice);
                                            } else {
                                                priceView.setPriceRange(salePageWrapper.getMinPrice(), salePageWrapper.getMaxPrice(),
                                                        salePageWrapper.getMinSuggestPrice(), salePageWrapper.getMaxSuggestPrice());
                                            }

                                        }
                                    };

                                    int itemWidth = WrapContentGridView.viewProvider.getItemWidth();
                                    View itemView = WrapContentGridView.viewProvider.createView(inflater, j);
                                    // First-level buttons whose property has no stock in any SKU
                                    // are disabled, using hasStock on the button's tag; lower
                                    // levels are never disabled here.
                                    if ((i == 0) && !WrapContentGridView.skuHelper.hasStock(itemView.getTag().toString())) {
                                        itemView.setEnabled(false);
                                    }
                                    itemView.setOnClickListener(listener);
                                    // the row holding the property buttons is created on first use
                                    if (WrapContentGridView.skuRepository == null) {
                                        WrapContentGridView.skuRepository = new SkuFlowLayout(WrapContentGridView.getContext());
                                        WrapContentGridView.skuRepository.setItemSideMargin(DimensionUtils.getDimenPixelSize(R.dimen.small_margin_right));
                                        WrapContentGridView.skuRepository.setItemBottomMargin(DimensionUtils.getDimenPixelSize(R.dimen.small_margin_bottom));
                                        LinearLayout.LayoutParams flowLayoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        WrapContentGridView.skuRepository.setLayoutParams(flowLayoutParams);
                                        WrapContentGridView.addView(WrapContentGridView.skuRepository);
                                    }
                                    // columnWidth grows by each button's width, so it ends up
                                    // as the sum over the level, e.g. three 80px buttons give 240.
                                    WrapContentGridView.columnWidth += itemWidth;
                                    WrapContentGridView.skuRepository.addView(itemView);
                                    WrapContentGridView.viewProvider.addView(itemView);
                                }
                                propertyViews.add(WrapContentGridView);
                                propertyContainer.addView(rootView);
                            }

                            // Links each row to the next one; the last row gets no next notifier.
                            for (int i = 0; i < propertyViews.size(); i++) {
                                SalePageSKUHelper.SKUNotifier skuItem = propertyViews.get(i);
                                if (i + 1 < propertyViews.size()) {
                                    skuItem.setNextNotifier(propertyViews.get(i + 1));
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only empties the holder; the next attach adds a fresh stock request and rebuilds the
        // rows.
        this.subscriptions.disposables.clear();
    }

    /**
     * Reports picker outcomes: onSkuSelected after promotion picks and cart adds, and onBuyNow for
     * the buy-now flow.
     */
    public interface SKUCallback {

        void onSkuSelected();

        void onBuyNow();
    }

    /**
     * Chooses the confirm-tap flow; PromotionDetail sends no cart request.
     */
    public enum ButtonType {
        AddToCard, BuyNow, ShoppingCartAddToCart, PromotionDetail
    }

}
