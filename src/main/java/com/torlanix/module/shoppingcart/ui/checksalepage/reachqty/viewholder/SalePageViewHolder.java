/*
 * Shows one product row with an image pager, a title, a price with a struck-through suggested
 * price, and an add-to-cart button. bind casts its argument to SalePageShort and fills every view.
 * It switches the sold-out styling and routes the button callbacks and item taps to the
 * SalePageListener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.views.productinfo.ProductImagePagerView;
import com.torlanix.module.base.views.productinfo.ProductInfoSoldOutView;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.ui.AddShoppingCartButton;

import java.util.Arrays;

/**
 * 商品的item holder
 */
public final class SalePageViewHolder extends BindableViewHolder {

    /**
     * The callbacks call this without a null check, so it must be set before any click.
     */
    SalePageListener listener;
    private ProductImagePagerView productImage;
    private final TextView priceText;
    private final TextView suggestPriceText;
    private final AddShoppingCartButton addToCartButton;
    private final TextView titleText;
    private ProductInfoSoldOutView soldOutView;

    public SalePageViewHolder(View itemView, SalePageListener listener) {
        super(itemView);
        this.listener = listener;
        productImage = (ProductImagePagerView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_item_pic_layout);
        // The sold-out overlay belongs to the image pager, so it must be fetched after
        // productImage.
        soldOutView = productImage.getSoldOutView();
        titleText = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reachqty_item_title);
        priceText = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reachqty_item_price);
        suggestPriceText = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reachqty_item_suggest_price);
        addToCartButton = (AddShoppingCartButton) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_reachqty_add_shoppingcart);

        // 原價的字樣要加上線
        suggestPriceText.setPaintFlags(suggestPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bind(Object item) {
        final SalePageShort s = (SalePageShort) item;
        productImage.setImageUrls(Arrays.asList(s.PicList));
        productImage.setSalePageId(String.valueOf(s.SalePageId));
        titleText.setText(s.Title);

        // 價格顯示
        PriceDisplay price = new PriceDisplay(priceText, suggestPriceText);
        price.setPrice(s.Price, s.SuggestPrice);

        // 加到購物車
        addToCartButton.setFocusable(false);
        // The tag carries the bound product for code that reads the button later.
        addToCartButton.setTag(s);
        addToCartButton.setSalePageId(s.SalePageId);
        addToCartButton.setMode(new AddShoppingCartButton.AddToCartConfig.PromotePageShoppingCartConfig());
        // getAction maps to onAddToCart and getIntentAction maps to onAddToCartFailed; getCategory
        // is ignored.
        addToCartButton.setonAddShoppingCartListener(new AddShoppingCartButton.AddToCartListener() {
            @Override
            public void getAction() {
                listener.onAddToCart();
            }

            @Override
            public void getIntentAction() {
                listener.onAddToCartFailed();
            }

            @Override
            public void getCategory() {
            }
        });

        // Both branches set the overlay, the button state and both colours, so a recycled holder
        // never keeps the other state's look.
        if (s.IsSoldOut) { // 如果商品已經賣完 停用加入購物車按鈕
            soldOutView.setVisibility(View.VISIBLE);
            addToCartButton.setEnabled(false);
            priceText.setTextColor(Color.parseColor("#999999"));
            int white = Color.parseColor("#cccccc");
            addToCartButton.setTextColor(white);
        } else {
            soldOutView.setVisibility(View.GONE);
            addToCartButton.setEnabled(true);
            priceText.setTextColor(Color.parseColor("#ff5353"));
            int white = itemView.getResources().getColor(AppResources.AppColorIds.font_item_addtobuy);
            addToCartButton.setTextColor(white);
        }

        // 圖片與整個item都接到同一個點擊事件
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(s);
            }
        };
        productImage.setOnClickListener(listener1);
        itemView.setOnClickListener(listener1);
    }

    public interface SalePageListener {
        void onAddToCart();

        void onItemClick(SalePageShort salePage);

        void onAddToCartFailed();
    }
}
