/*
 * A product card for promotion lists: it inflates its layout into itself, then setData fills the
 * images, title, prices and add-to-cart button from a SalePageShort. Clicks on the image or the
 * card go to an optional PromotionCallback, which is read at click time, so it can be set before
 * or after setData.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.views.productinfo.ProductImagePagerView;
import com.torlanix.promotion.PromotionCallback;

import java.util.Arrays;

/**
 * 促銷商品 Item View
 */
public final class PromotionItemView extends RelativeLayout {

    /**
     * 商品圖片
     */
    private ProductImagePagerView pictureView;

    /**
     * 商品名稱
     */
    private TextView titleView;

    /**
     * 商品售價
     */
    private TextView priceView;

    /**
     * 商品原價
     */
    private TextView suggestPriceView;

    private AddShoppingCartButton addShoppingCartButton;

    private View promotionView;

    /**
     * May be null; clicks then do nothing.
     */
    private PromotionCallback addShoppingCartListener;

    /**
     * The "must buy" divider view from the layout, left public so callers can show or hide it.
     */
    public View mustBuyLine;
    /**
     * 建構子
     * 
     * @param context
     *            Context
     */
    public PromotionItemView(Context context) {
        super(context);
        // The white background and 2 dp elevation give the card its raised look; ViewCompat skips
        // elevation where the platform lacks it.
        this.setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(this, 2.0f);
        // With attachToRoot true, inflate returns the root, so promotionView is this view and the
        // lookups below search the inflated children.
        this.promotionView = LayoutInflater.from(this.getContext()).inflate(LayoutResource.promotion_item_layout,
                this, true);

        this.mustBuyLine = this.promotionView.findViewById(IdResource.must_buy_item_line);
        this.pictureView = (ProductImagePagerView) this.promotionView.findViewById(IdResource.promotion_item_pic);
        this.titleView = (TextView) this.promotionView.findViewById(IdResource.promotion_item_title);
        this.priceView = (TextView) this.promotionView.findViewById(IdResource.promotion_item_price);

        this.suggestPriceView = (TextView) this.promotionView.findViewById(IdResource.promotion_item_suggest_price);
        // The suggested price is drawn struck through, keeping the existing paint flags.
        this.suggestPriceView.setPaintFlags(this.suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.addShoppingCartButton = (AddShoppingCartButton) this.promotionView
                .findViewById(IdResource.promotion_item_add_shopping_cart);
    }

    public void setAddShoppingCartListener(PromotionCallback addShoppingCartListener) {
        this.addShoppingCartListener = addShoppingCartListener;
    }

    /**
     * Set the mode of this Add shopping cart button.
     * 
     * @param mode
     *            One of the modes listed in the {@link AddShoppingCartButton.AddToCartConfig} class.
     */
    public void setAddShoppingCartBtnMode(AddShoppingCartButton.AddToCartConfig mode) {
        this.addShoppingCartButton.setMode(mode);
    }

    /**
     * Get the product image pager view.
     * 
     * @return 商品圖片 View
     */
    public View getImagePagerView() {
        return this.pictureView;
    }

    /**
     * 根據商品資料顯示商品項目
     * 
     * @param salePage 商品資料
     */
    public void setData(SalePageShort salePage) {

        // Set image.
        this.pictureView.setImageUrls(Arrays.asList(salePage.PicList));
        // Set Title
        this.titleView.setText(salePage.Title);

        // PriceDisplay writes both prices into the two text views.
        PriceDisplay priceDisplay = new PriceDisplay(this.priceView, this.suggestPriceView);
        priceDisplay.display(salePage.Price, salePage.SuggestPrice);

        // Set Add shopping cart button
        this.addShoppingCartButton.setSalePageId(salePage.SalePageId);
        // Keeps the button from taking focus away from the card it sits in.
        this.addShoppingCartButton.setFocusable(false);
        this.addShoppingCartButton.setTag(salePage);
        this.addShoppingCartButton.setSalePageId(salePage.SalePageId);
        // All three callbacks are empty, so the button reports nothing back through this listener.
        this.addShoppingCartButton.setonAddShoppingCartListener(new AddShoppingCartButton.AddToCartListener() {
            @Override
            public void getCategory() {
            }

            @Override
            public void getAction() {
            }

            @Override
            public void getIntentAction() {
            }
        });
        // A new listener is attached on each setData call and replaces the previous one.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PromotionItemView.this.addShoppingCartListener != null) {
                    PromotionItemView.this.addShoppingCartListener.onUpdate();
                }
            }
        };

        this.pictureView.setOnClickListener(listener);
        // promotionView is this view, so a tap anywhere on the card that no child consumes also
        // triggers the callback.
        this.promotionView.setOnClickListener(listener);
    }
}
