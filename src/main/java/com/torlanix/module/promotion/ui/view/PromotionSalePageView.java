/*
 * Card for one sale page in a promotion list, filled from a SalePageListItem. The constructor
 * inflates the layout, caches its child views and loads the rank icon array once. setData then
 * applies, in order, the sold-out styling, the group-buy selection marks, an optional rank badge,
 * the image, the title and the prices. Each choice sets both its shown and its hidden state, so a
 * reused card does not keep styling from its previous item.
 */
package com.torlanix.module.promotion.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.detail.SalePageListItem;
import com.torlanix.theme.TintHelper;

import common.res.theme.style.ResourceStyleable;

public final class PromotionSalePageView extends RelativeLayout {
    private ImageView      imageView;
    private TextView       titleText;
    private TextView       priceText;
    private TextView      suggestPriceText;
    /**
     * Public field; setData changes only its enabled state, colors and end drawable, never its
     * click handling.
     */
    public TextView       addWordingText;
    private ImageView rankImageView;
    /**
     * Loaded once per card from the rank icon array and indexed by list position; rankIconCount
     * limits which positions can get a badge.
     */
    private TypedArray rankIcons;
    private int rankIconCount;
    private View selectItemView;
    private View soldOutMaskView;
    private View soldOutMaskContainer;
    private View checkConfirmView;

    public PromotionSalePageView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(this.getContext()).inflate(PromotionResources.LayoutResource.promote_salepage_layout, this, true);
        ViewCompat.setElevation(this, 2f);

        this.setBackgroundColor(0xffffffff);
        this.imageView = (ImageView) rootView.findViewById(PromotionResources.IdResource.promote_salepage_img);
        this.titleText = (TextView) rootView.findViewById(PromotionResources.IdResource.promote_salepage_title);
        this.suggestPriceText = (TextView) rootView.findViewById(PromotionResources.IdResource.promote_salepage_suggest_price);
        this.suggestPriceText.setPaintFlags(this.suggestPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.priceText = (TextView) rootView.findViewById(PromotionResources.IdResource.promote_salepage_price);
        this.addWordingText = (TextView)rootView.findViewById(PromotionResources.IdResource.promote_salepage_add_wording);
        rankImageView = (ImageView)rootView.findViewById(PromotionResources.IdResource.promote_rank);
        selectItemView = rootView.findViewById(PromotionResources.IdResource.promote_select_item);
        soldOutMaskView = rootView.findViewById(PromotionResources.IdResource.promote_sold_out_mask);
        soldOutMaskContainer = rootView.findViewById(PromotionResources.IdResource.promote_sold_out_mask_view);
        checkConfirmView = rootView.findViewById(PromotionResources.IdResource.promote_check_confirm);
        // rank icons
        rankIcons = this.getContext().getResources().obtainTypedArray(AppResources.ArrayResource.rank_icons);
        rankIconCount = rankIcons.length();
    }

    public final void setData(SalePageListItem item) {
        PromoteSalePageList salePage = item.salePageList;
        int position = item.position;
        // A sold-out item gets the mask, a disabled add-to-cart label, and grey icon, label and
        // price colors; otherwise the same properties are set back to their active values.
        if(salePage.isSoldOut()) {

            soldOutMaskView.setVisibility(VISIBLE);
            soldOutMaskContainer.setVisibility(VISIBLE);
            // btnAddShoppingCart
            addWordingText.setEnabled(false);

            // click button
            int disableColor = Color.parseColor("#cccccc");
            // The icon and the label text use the same tint, so the add-to-cart control shows as
            // one color.
            final Drawable selectDrawable = TintHelper.createTintedDrawable(AppResources.DrawableResource.icon_coupon_select,
                    disableColor, disableColor);

            // add to cart text color
            addWordingText.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
            addWordingText.setTextColor(disableColor);

            // price text color
            priceText.setTextColor(Color.parseColor("#999999"));
        }else{
            soldOutMaskView.setVisibility(GONE);
            soldOutMaskContainer.setVisibility(GONE);
            // btnAddShoppingCart
            addWordingText.setEnabled(true);

            // click button
            int addToCartColor = getResources().getColor(AppResources.ColorResource.font_item_addtobuy);
            final Drawable selectDrawable = TintHelper.createTintedDrawable(AppResources.DrawableResource.icon_coupon_select,
                    addToCartColor, addToCartColor);

            // add to cart text color
            addWordingText.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
            addWordingText.setTextColor(addToCartColor);

            // price text color
            priceText.setTextColor(Color.parseColor("#ff5353"));
        }

        // show group buy member select view
        if (item.flag) {
            // The check mark and the selection view always change together, so neither is left
            // visible on its own.
            checkConfirmView.setVisibility(VISIBLE);
            selectItemView.setVisibility(VISIBLE);
        }else{
            checkConfirmView.setVisibility(GONE);
            selectItemView.setVisibility(GONE);
        }
        // Rank icon data
        boolean useRank;
        // A badge appears only when showAll is set and the position has an icon. For example, with
        // 3 icons, positions 0 to 2 get badges, while 3 or -1 get none. This check also keeps
        // getDrawable inside the array.
        if(item.showAll && position >= 0 && position < rankIconCount){
            useRank = true;
        } else {
            useRank = false;
        }

        // Rank icon show
        if(useRank) {
            rankImageView.setVisibility(VISIBLE);
            rankImageView.setImageDrawable(rankIcons.getDrawable(position));
            // 設定背景的顏色，目前會先繼承按鈕的顏色
            TintHelper.setImageLayerColor(rankImageView, AppResources.IdResource.bg_common_rank, ColorStyleHelper.getColorOrDefault("PrimaryButtonBackgroundColor", AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.icon_sidebar_all_selected)));
        } else {
            rankImageView.setVisibility(GONE);
        }

        // 設定分店商品圖片網址
        String salePageUrl = "https:" + salePage.getSalePageImageUrl();
        ImageLoader.getInstance(getContext()).displayImage(salePageUrl, imageView);

        //設定商品名稱
        titleText.setText(salePage.getTitle());

        //设置商品价钱和建议价钱
        new PriceDisplay(this.priceText, suggestPriceText).display(salePage.getPrice(), salePage.getSuggestPrice());
    }
}
