/*
 * Card for one sale page in a promotion list. The constructor inflates the layout once and caches
 * its child views; setData then fills them from a SalePageShort and wires up the clicks. Image,
 * title and prices go to the picture pager and PriceDisplay. The add-to-cart button and taps on
 * the card or its images all report to one OnPromotionItemListener. The handlers read that
 * listener when they fire, so setAddShoppingCartListener may be called before or after setData.
 * Calling setData again on a reused card replaces the button tag and both click handlers.
 */
package com.torlanix.module.promotion.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.views.productinfo.ProductImagePagerView;
import com.torlanix.module.promotion.ui.v1.PromotionDetailAdapter;
import com.torlanix.ui.AddShoppingCartButton;

import java.util.Arrays;
import java.util.List;

public final class PromotionItemView extends RelativeLayout {

    private ProductImagePagerView     picPager;
    private TextView                  titleText;
    private TextView                  priceText;
    private TextView                  suggestPriceText;
    private AddShoppingCartButton     addShoppingCartButton;
    private View mustBuyLineView;

    private View                      rootView;
    /**
     * Receives both add-to-cart confirmations and sale page taps; while it is null, those events
     * are ignored.
     */
    private PromotionDetailAdapter.OnPromotionItemListener addShoppingCartListener;

    public PromotionItemView(Context context) {
        super(context);

        this.rootView = LayoutInflater.from(this.getContext()).inflate(AppResources.LayoutResource.promotion_item_layout, this, true);
        this.setBackgroundColor(0xffFFFFFF);
        ViewCompat.setElevation(this, 2f);
        this.mustBuyLineView = this.rootView.findViewById(AppResources.IdResource.must_buy_item_line);
        this.picPager = (ProductImagePagerView) this.rootView.findViewById(AppResources.IdResource.promotion_item_pic);
        this.titleText = (TextView) this.rootView.findViewById(AppResources.IdResource.promotion_item_title);
        this.priceText = (TextView) this.rootView.findViewById(AppResources.IdResource.promotion_item_price);
        this.suggestPriceText = (TextView) this.rootView.findViewById(AppResources.IdResource.promotion_item_suggest_price);
        // ORs the strike-through flag into the existing paint flags, so the suggested price is
        // crossed out without losing the flags already set.
        this.suggestPriceText.setPaintFlags(this.suggestPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.addShoppingCartButton = (AddShoppingCartButton) this.rootView.findViewById(AppResources.IdResource.promotion_item_add_shopping_cart);
    }

    public final void setPageChangeListener(ProductImagePagerView.ScrollListener listener) {
        this.picPager.setImagePagerScrollListener(listener);
    }

    public final void setAddShoppingCartListener(PromotionDetailAdapter.OnPromotionItemListener addShoppingCartListner) {
        this.addShoppingCartListener = addShoppingCartListner;
    }

    public final void showMustBuyLine() {
        this.mustBuyLineView.setVisibility(VISIBLE);
    }

    public final void hideMustBuyLine() {
        this.mustBuyLineView.setVisibility(GONE);
    }

    public final void setAddShoppingCartBtnMode(AddShoppingCartButton.AddToCartConfig mode) {
        this.addShoppingCartButton.setMode(mode);
    }

    public final void setData(final SalePageShort salePage) {
        // The pager receives the pictures in the same order as PicList.
        List<String> salePageImgUrls = Arrays.asList(salePage.PicList);
        this.picPager.setImageUrls(salePageImgUrls);
        // The pager takes the id as a string, while the cart button takes it as the raw value.
        this.picPager.setSalePageId(String.valueOf(salePage.SalePageId));
        this.titleText.setText(salePage.Title);
        new PriceDisplay(this.priceText, suggestPriceText).display(salePage.Price, salePage.SuggestPrice);

        //設定加入購物車事件
        this.addShoppingCartButton.setSalePageId(salePage.SalePageId);
        // Kept non-focusable so the button does not take focus away from the card it sits in.
        this.addShoppingCartButton.setFocusable(false);
        // Tagging the button with the whole sale page lets the item be recovered from the button
        // view alone.
        this.addShoppingCartButton.setTag(salePage);
        this.addShoppingCartButton.setSalePageId(salePage.SalePageId);
        // Only getAction is forwarded, as onSelectionConfirmed; the category and intent callbacks
        // do nothing here.
        this.addShoppingCartButton.setonAddShoppingCartListener(new AddShoppingCartButton.AddToCartListener() {
            @Override
            public void getAction() {
                if (addShoppingCartListener != null) {
                    addShoppingCartListener.onSelectionConfirmed();
                }
            }

            @Override
            public void getCategory() {

            }

            @Override
            public void getIntentAction() {

            }
        });

        // One handler serves both the image pager and the whole card, so a tap on either reports
        // the sale page captured by this setData call.
        OnClickListener avoidPickerGoneClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addShoppingCartListener != null) {
                    addShoppingCartListener.onSalePageClick(salePage);
                }
            }
        };

        // Set on the pager as well as on the root, so taps on the images also report the sale
        // page.
        this.picPager.setOnClickListener(avoidPickerGoneClickListener);
        this.rootView.setOnClickListener(avoidPickerGoneClickListener);
    }
}
