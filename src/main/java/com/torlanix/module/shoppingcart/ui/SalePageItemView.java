/*
 * Renders one shopping cart line as a RelativeLayout. initViews inflates the item layout once per
 * instance and caches its child views in fields. Each call to bind then detaches and refills that
 * inflated tree from a CartItem: image mask, title, SKU, discount, gifts and promotions. It next
 * chooses one of three helpers by the status code, which set quantity, buttons, hints and tags,
 * and finally re-attaches the tree. Taps are forwarded to the CheckSaleListener passed to bind.
 * Because the cached views outlive each bind, any view a status branch does not touch keeps what
 * an earlier bind set.
 */
package com.torlanix.module.shoppingcart.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.view.MaskImageViewV2;
import com.torlanix.module.shoppingcart.ui.view.ShoppingCartActivitiesView;
import com.torlanix.module.shoppingcart.ui.view.ShoppingCartSalePageGiftViewV2;
import com.torlanix.product.firstscreen.ui.ProductTagView;
import com.torlanix.shoppingcart.checkout.CartItem;
import com.torlanix.shoppingcart.checkout.LabeledCartItem;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls bind again on the same instance to show another item; the cached child views are reused
 * rather than inflated again.
 */
public class SalePageItemView extends RelativeLayout {

    /**
     * Root of the inflated item layout; every other view field is found inside it, and bind adds
     * it as this view's only child.
     */
    private View view;

    private MaskImageViewV2 itemPic;

    private TextView itemTitle;

    private ImageButton cancelButton;

    private TextView skuText;

    private TextView soldOutHint;

    private ImageButton reduceButton;

    private TextView qtyNumber;

    private ImageButton increaseButton;

    private TextView paymentText;

    private TextView paymentDiscountHint;

    private TextView discountText;

    private ShoppingCartSalePageGiftViewV2 giftView;

    private ShoppingCartActivitiesView activitiesView;

    /**
     * Package-private and replaced on every bind; the click handlers read it when clicked, so they
     * reach the listener from the most recent bind.
     */
    CheckSaleAdapter.CheckSaleListener listener;

    private RelativeLayout rootLayout;

    private ProductTagView productTagView;

    private TextView excludeEcouponText;

    private LinearLayout unPurchaseExtraLayout;

    private TextView unPurchaseExtraThresholdText;

    public SalePageItemView(Context context) {
        super(context);
        initViews();
    }

    public SalePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SalePageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(21)
    public SalePageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Runs from every constructor, so the child fields are set before bind can be called; a layout
     * missing one of these ids leaves that field null.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        // A null parent means the root LayoutParams in the layout file are not applied here; the
        // tree is attached later by addView in bind.
        view = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_saleitem_view_layout, null);

        itemPic = (MaskImageViewV2) view.findViewById(ShoppingCartResources.IdRes2.item_pic);
        itemTitle = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_title);
        cancelButton = (ImageButton) view.findViewById(ShoppingCartResources.IdRes2.item_cancel_btn);
        skuText = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_sku);
        soldOutHint = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_sold_out_hint);
        reduceButton = (ImageButton)  view.findViewById(ShoppingCartResources.IdRes2.btn_sku_reduce);
        qtyNumber = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_qty_number);
        increaseButton = (ImageButton) view.findViewById(ShoppingCartResources.IdRes2.btn_sku_increase);
        paymentText = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_payment);
        discountText = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_discount);
        paymentDiscountHint = (TextView) view.findViewById(ShoppingCartResources.IdRes2.item_payment_discount_hint);
        activitiesView = (ShoppingCartActivitiesView) view.findViewById(ShoppingCartResources.IdRes2.item_activity_view);
        excludeEcouponText = (TextView) view.findViewById(ShoppingCartResources.IdRes2.exclude_ecoupon);

        giftView = (ShoppingCartSalePageGiftViewV2) view.findViewById(ShoppingCartResources.IdRes2.item_gift_view);

        rootLayout = (RelativeLayout) view.findViewById(ShoppingCartResources.IdRes2.root_layout);
        productTagView = (ProductTagView) view.findViewById(ShoppingCartResources.IdRes2.item_product_tag_view);

        unPurchaseExtraLayout = (LinearLayout) view.findViewById(ShoppingCartResources.IdRes2.item_un_purchase_extra_layout);
        unPurchaseExtraThresholdText = (TextView) view.findViewById(ShoppingCartResources.IdRes2.un_purchase_extra_threshold_text);
    }

    /**
     * status picks the mask text and the per-state helper: 10003, 10005 and 10006 go to regular,
     * 10004 and 10007 go to soldOutAndNoStoreStock, and 10020 goes to unPurChaseExtra; any other
     * value only gets the common fields filled.
     */
    public final void bind(final CartItem item, CheckSaleAdapter.CheckSaleListener listener, int status) {
        // Detaches the previously added inflated tree so the addView at the end leaves exactly one
        // child.
        this.removeAllViews();

        this.listener = listener;
        // Clears the picture container so maskView can be added back after the switch below
        // without being attached twice.
        itemPic.removeAllViews();
        ImageLoader.from(itemPic.maskView.getContext()).load("https:" + item.getPicUrl(), itemPic.itemImage);
        // Sets only the overlay on the picture; statuses with no case leave soldOutLayout and
        // customizationLayout as an earlier bind left them.
        switch (status) {
            case 10003:
                itemPic.soldOutLayout.setVisibility(View.GONE);
                itemPic.customizationLayout.setVisibility(View.GONE);
                break;
            // 10005 and 10006 share the visibility setup and differ only in the text: 10005 shows
            // the pre-order string and 10006 the custom-made string.
            case 10005:
            case 10006:
                itemPic.soldOutLayout.setVisibility(View.GONE);
                itemPic.customizationLayout.setVisibility(View.VISIBLE);
                if (status == 10005) {
                    itemPic.customizationText.setText(itemPic.maskView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_salepage_pre_order));
                } else {
                    itemPic.customizationText.setText(itemPic.maskView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_salepage_custom_made));
                }
                break;
            case 10004:
                itemPic.soldOutLayout.setVisibility(View.VISIBLE);
                itemPic.soldOutText.setText(itemPic.maskView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_salepage_soldout));
                break;
            case 10007:
                itemPic.soldOutLayout.setVisibility(View.VISIBLE);
                itemPic.soldOutText.setText(itemPic.maskView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_unmappint_next_checkout));
                break;
            case 10020:
                itemPic.soldOutLayout.setVisibility(View.VISIBLE);
                itemPic.soldOutText.setText(itemPic.maskView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_unpurchase_extra_mask_text));
                break;
            default:
                break;
        }
        itemPic.addView(itemPic.maskView);

        itemTitle.setText(item.getTitle());
        skuText.setText(item.getSkuPropertyDisplay());

        // A discount of exactly 0 hides both the discount text and the payment hint; any other
        // value, positive or negative, shows them.
        if (item.getTotalDiscount() != 0) {
            discountText.setVisibility(VISIBLE);
            paymentDiscountHint.setVisibility(VISIBLE);
            String strDiscount = String.format(view.getContext().getString(AppResources.AppStringIds.price_format), item.getTotalDiscount());

            // Strips every minus sign from the formatted amount, so if the format produces "-50"
            // the text reads the save label followed by "50".
            strDiscount = strDiscount.replace("-", "");
            discountText.setText(view.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_item_save_discount) + strDiscount);
        } else {
            discountText.setVisibility(GONE);
            paymentDiscountHint.setVisibility(GONE);
        }

        // Runs after the common fields are set so the per-state helper can override quantity,
        // buttons, tags and hints for that state.
        switch (status) {
            case 10004:
            case 10007:
                // "已售完" 和 "門市缺貨"狀態
                soldOutAndNoStoreStock(item,status);
                break;
            case 10003:
            case 10005:
            case 10006:
                regular(item,status);
                break;
            case 10020:
                // 未達超值加購門檻
                unPurChaseExtra(item);
                break;
            default:
                break;
        }

        //setup gift view
        if (item.getGiftList() != null && item.getGiftList().size() > 0) {
            this.giftView.setVisibility(VISIBLE);
            this.giftView.setupGiftView(item.getGiftList());
        } else {
            this.giftView.setVisibility(GONE);
        }

        if (item.getPromotionList() != null && item.getPromotionList().size() > 0) {
            this.activitiesView.setVisibility(VISIBLE);
            // The activities view receives the same listener, so promotion interactions reach the
            // same CheckSaleListener as the buttons.
            this.activitiesView.setActivities(item.getPromotionList(), this.listener);
        } else {
            this.activitiesView.setVisibility(GONE);
        }


        // Captures the final item, so a click reports the item from this bind even if the view is
        // later bound again, when this listener is replaced.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View button) {
                SalePageItemView.this.listener.onItemSelect(item);
            }
        });

        // Tapping anywhere on the row's root layout reports a toggle of this item rather than a
        // selection.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SalePageItemView.this.listener.onItemToggle(item);
            }
        });

        // Must come last: the inflated tree was detached at the start of bind and only becomes
        // visible again here.
        this.addView(view);
    }

    /**
     * Reads the color from the app-wide resources through TorlaNixApp, not from this view's
     * context.
     */
    private int getShoppingCartQtyBtnEnableColor() {
        return TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.shoppingcart_qty_btn_enable);
    }

    /**
     * Shopping cart item qty number button disable color.
     */
    private int getShoppingCartQtyBtnDisableColor() {
        return TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.shoppingcart_qty_btn_disable);
    }

    /**
     * Uses the disable color for both tint arguments on both quantity buttons; it changes only
     * their look.
     */
    private void disableQtyButtons() {
        TintHelper.tintImage(reduceButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor());
        TintHelper.tintImage(increaseButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor());
    }

    /**
     * Shows the exclude-e-coupon text only when the item is restricted and also purchase-extra or
     * excluded from e-coupon discount; for example restricted with neither flag, or unrestricted
     * with both, hides it.
     */
    private void updateExcludeEcouponVisibility(CartItem item) {
        if (!item.isRestricted()) {
            excludeEcouponText.setVisibility(GONE);
            return;
        }
        if (item.isPurchaseExtra() || item.isExcludeECouponDiscount()) {
            excludeEcouponText.setVisibility(VISIBLE);
        } else {
            excludeEcouponText.setVisibility(GONE);
        }
    }

    /**
     * Builds the tag list from scratch on each call: a hidden item adds the hidden label, and a
     * purchase-extra item adds a label formatted with its threshold, so an item with both gets two
     * tags in that order.
     */
    private void updateTags(CartItem item) {
        List<String> tags = new ArrayList<>();

        if (item.isHidden()) {
            tags.add(view.getContext().getString(AppResources.AppStringIds.salepage_hidden));
        }

        if (item.isPurchaseExtra()) {
            tags.add(String.format(view.getContext().getString(AppResources.AppStringIds.salepage_purchase_extra), item.getPurchaseExtraAmountThreshold()));
        }

        // With no tags the view is hidden and setTags is skipped, so it still holds the tags from
        // an earlier bind.
        if (tags.isEmpty()) {
            productTagView.setVisibility(GONE);
        } else {
            productTagView.setTags(tags);
            productTagView.setVisibility(VISIBLE);
        }
    }

    /**
     * case:已售完狀態、門市缺貨狀態
     */
    private void soldOutAndNoStoreStock(CartItem item,int status){
        // 10004 shows a fixed sold-out quantity string instead of the real count; the other path,
        // reached with 10007, shows the actual quantity and a hint built from the item's label.
        if (status == 10004) {
            TintHelper.setTextColorValue(itemTitle, getContext().getResources().getColor(AppResources.ColorRes.shoppingcart_sold_out_salepage_title));
            qtyNumber.setText(view.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_sold_out_qty_number));
            soldOutHint.setText(view.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_soldout_salepage_hint));
        } else {
            TintHelper.setTextColorValue(itemTitle, getContext().getResources().getColor(AppResources.ColorRes.shoppingcart_sold_out_salepage_title));
            qtyNumber.setText(String.valueOf(item.getQty()));
            // The 10007 path needs the label, which only LabeledCartItem carries, so the item
            // passed with this status must be of that type.
            LabeledCartItem labeledItem = (LabeledCartItem) item;
            // An empty label falls back to the shipping-type resource; otherwise the label is
            // appended to the hint text, e.g. label "A" gives the hint string followed by "A".
            if ("".equals(labeledItem.label)) {
                soldOutHint.setText(ShoppingCartResources.StringRes2.un_mapping_shipping_type);
            } else {
                soldOutHint.setText(view.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_unmapping_salepage_hint) + labeledItem.label);
            }
        }
        // Both sold-out states hide the SKU line, show the hint and disable the quantity buttons,
        // whichever branch above ran.
        skuText.setVisibility(GONE);
        soldOutHint.setVisibility(VISIBLE);
        updateTags(item);
        disableQtyButtons();
        updateExcludeEcouponVisibility(item);
    }

    /**
     * case:一般狀態、prorder狀態、Customization訂製狀態
     */
    private void regular(final CartItem item,int status){
        // Only this path shows the payment amount, formatted with the dollar-sign price format
        // from getTotalPayment.
        paymentText.setVisibility(VISIBLE);
        paymentText.setText(String.format(view.getContext().getString(AppResources.AppStringIds.price_format_with_dollar_sign), item.getTotalPayment()));
        qtyNumber.setText(String.valueOf(item.getQty()));
        // The increase button takes the disable tint only when quantity equals the limit; for
        // example qty 5 with limit 5 disables it, and qty 4 with limit 5 enables it.
        if (item.getQty() == item.getQtyLimit()) {
            TintHelper.tintImage(increaseButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor());
        } else {
            TintHelper.tintImage(increaseButton, getShoppingCartQtyBtnEnableColor(), getShoppingCartQtyBtnEnableColor());
        }
        // The reduce button takes the enable tint only above 1, so qty 1 shows it disabled and qty
        // 2 shows it enabled.
        if (item.getQty() > 1) {
            TintHelper.tintImage(reduceButton, getShoppingCartQtyBtnEnableColor(), getShoppingCartQtyBtnEnableColor());
        } else {
            TintHelper.tintImage(reduceButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor());
        }
        // These listeners are set on every regular bind and capture this item, so a reused view
        // reports the item from its latest regular bind.
        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSalePageQtyChange(item);
            }
        });

        reduceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemRemove(item);
            }
        });

        updateExcludeEcouponVisibility(item);

        updateTags(item);
    }

    /**
     * 處理未達超值加購門檻
     */
    private void unPurChaseExtra(final CartItem item ){
        // Hides the exclude-e-coupon text here directly rather than through
        // updateExcludeEcouponVisibility, whatever the item's flags.
        excludeEcouponText.setVisibility(GONE);
        qtyNumber.setText(String.valueOf(item.getQty()));
        disableQtyButtons();
        updateTags(item);

        // Shows the threshold row with the item's purchase-extra threshold formatted into the
        // resource string.
        unPurchaseExtraLayout.setVisibility(View.VISIBLE);
        String tmpFormatPrice = String.format(view.getContext().getResources()
                .getString(ShoppingCartResources.StringRes2.shoppingcart_salepage_item_un_purchase_extra_text), item.getPurchaseExtraAmountThreshold());
        String formatString = tmpFormatPrice;
        unPurchaseExtraThresholdText.setText(formatString);
    }
}
