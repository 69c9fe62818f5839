/*
 * A banner header bar that inflates its title and tag texts and two arrow images into itself.
 * Every click is handed to a PromotionAction set by the caller: the left arrow calls showNext, the
 * right arrow calls showPrevious, and a click on the bar itself calls openPromotion. Until a
 * strategy is set, all three clicks do nothing.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.ui.promotion.PromotionAction;

/**
 * ShopBannerView繼承自RelativeLayout
 */
public final class ShopBannerView extends RelativeLayout implements OnClickListener {

    /**
     * 手機版主畫面上方有「最新特賣」標題
     */
    public TextView tagText;

    /**
     * arrow image click strategy
     */
    private PromotionAction clickStrategy;

    /**
     * 手機版主畫面上方主旋轉木馬下的文字標題
     */
    private TextView titleText;

    /**
     * 滑動的箭頭(左箭頭)
     */
    private ImageView leftArrow;

    /**
     * 滑動的箭頭(右箭頭)
     */
    private ImageView rightArrow;

    /**
     * 建立ShopBannerView的建構子，並且指定Context
     * @param context Context
     */
    public ShopBannerView(Context context) {
        super(context);
        // Inflates into this view, so the findViewById calls below find the layout's children.
        LayoutInflater.from(this.getContext()).inflate(LayoutResource.shop_home_banner, this, true);
        // Keeps the bar at least 40 dp tall, converted with the app's display metrics.
        this.setMinimumHeight(DimensionUtils.dpToPx(40.0f, TorlaNixApp.getAppResources().getDisplayMetrics()));
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // 10 dp of padding on the start side and 16 dp on the end side; top and bottom stay 0 so
        // vertical centering comes from the gravity.
        this.setPadding(DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics()), 0, DimensionUtils.dpToPx(16.0f, TorlaNixApp.getAppResources().getDisplayMetrics()), 0);
        this.tagText = (TextView) this.findViewById(IdResource.left_tag);
        this.titleText = (TextView) this.findViewById(IdResource.title);

        this.leftArrow = (ImageView) this.findViewById(IdResource.left_arrow);
        // The left arrow advances to the next item through the strategy, not to the previous one.
        this.leftArrow.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (null != ShopBannerView.this.clickStrategy) {
                    ShopBannerView.this.clickStrategy.showNext();
                }
            }
        });
        this.rightArrow = (ImageView) this.findViewById(IdResource.right_arrow);
        // The right arrow goes back to the previous item.
        this.rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (null != ShopBannerView.this.clickStrategy) {
                    ShopBannerView.this.clickStrategy.showPrevious();
                }
            }
        });

        // The arrows consume their own clicks, so only taps elsewhere on the bar reach onClick and
        // open the promotion.
        this.setOnClickListener(this);
    }

    /**
     * 設定左旋轉的箭頭是否有顯示
     * @param visibility 是否有顯示
     */
    public final void setLeftArrowVisibility(int visibility) {
        this.leftArrow.setVisibility(visibility);
    }

    /**
     * 設定右旋轉的箭頭是否有顯示
     * @param visibility 是否有顯示
     */
    public final void setRightArrowVisibility(int visibility) {
        this.rightArrow.setVisibility(visibility);
    }

    /**
     * 設定TagTextView的文字色彩
     * @param color 文字色彩
     */
    public final void setTagTextColor(int color) {
        this.tagText.setTextColor(color);
    }

    /**
     * 設定TitleTextView的文字色彩
     * @param color 文字色彩
     */
    public final void setTitleTextColor(int color) {
        this.titleText.setTextColor(color);
    }

    /**
     * 設定TagTextView的文字內容
     * @param text 文字內容
     */
    public final void setTagText(String text) {
        this.tagText.setText(text);
    }

    /**
     * 設定TitleTextView的文字內容
     * @param title 標題文字
     */
    public final void setTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * 設定click strategy
     * @param action click strategy
     */
    public final void setClickStrategy(PromotionAction action) {
        // Passing null turns all three click actions into no-ops.
        this.clickStrategy = action;
    }

    /**
     * 實作OnClickListener的onClick方法
     * @param view View
     */
    @Override
    public final void onClick(View view) {
        if (null != this.clickStrategy) {
            this.clickStrategy.openPromotion();
        }
    }

}
