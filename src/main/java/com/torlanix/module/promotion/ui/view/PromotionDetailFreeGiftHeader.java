/*
 * Header view for the free-gift part of a promotion detail. It inflates its layout into itself
 * with a white background and an elevation of 6 pixels. It also holds the promotion item listener
 * that FreeGiftItemClickListener reads when a gift row is tapped. Every constructor runs the same
 * setup, so the header looks the same whether it is built in code or from XML.
 */
package com.torlanix.module.promotion.ui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v1.PromotionDetailAdapter;

public class PromotionDetailFreeGiftHeader extends RelativeLayout {

    private View          contentView;

    /**
     * Package-private so FreeGiftItemClickListener in this package can read it. It stays null
     * until setOnPromoteItemClickListener is called, and gift taps are dropped while it is null.
     */
    PromotionDetailAdapter.OnPromotionItemListener     promoteItemClickListener;

    public PromotionDetailFreeGiftHeader(Context context) {
        super(context);
        this.initView();
    }

    public PromotionDetailFreeGiftHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public PromotionDetailFreeGiftHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        // With attachToRoot true, the inflater returns this header itself, so contentView and
        // getView refer to the header, not to the layout's top child.
        View v = LayoutInflater.from(this.getContext()).inflate(PromotionResources.LayoutResource.promotion_detail_freegift_header, this, true);
        this.contentView = v;

        this.setBackgroundColor(0xFFFFFFFF);
        ViewCompat.setElevation(this, 6f);
    }

    public View getView() {
        return this.contentView;
    }

    public void setOnPromoteItemClickListener(PromotionDetailAdapter.OnPromotionItemListener promoteItemClickListener) {
        this.promoteItemClickListener = promoteItemClickListener;
    }
}
