/*
 * Feeds a list-style widget with free-gift cells ordered by ascending TotalPrice. Each cell shows
 * the gift picture, a formatted total-price title and, for sold-out gifts, a text and mask
 * overlay. The constructor sorts the given list in place and keeps it, so getCount, getItem and
 * getItemId all read that same sorted list. getView inflates a cell only when no recycled view is
 * offered, caches its child views in a FreeGiftViewHolder stored as the view tag, then rebinds
 * every field for position i.
 */
package com.torlanix.module.promotion.ui.v1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.promotion.FreeGift;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.promotion.PromotionResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 贈品滿額，顯示贈品的adapter
 */
public final class FreeGiftAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<FreeGift> gifts;

    public FreeGiftAdapter(Context context, ArrayList<FreeGift> gifts) {
        this.context = context;
        // Collections.sort reorders the caller's list itself, not a copy. Double.compare puts a
        // TotalPrice of 500 before 1000, and gifts with equal prices keep their incoming order
        // because the sort is stable.
        Collections.sort(gifts, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                FreeGift g1 = (FreeGift) a;
                FreeGift g2 = (FreeGift) b;
                return Double.compare(g1.TotalPrice, g2.TotalPrice);
            }
        });
        this.gifts = gifts;
    }

    @Override
    public final int getCount() {
        return gifts.size();
    }

    @Override
    public final Object getItem(int i) {
        return gifts.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The gift's Id field is used as the row id.
        return gifts.get(i).Id;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View view;
        FreeGiftViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new FreeGiftViewHolder();
            view = LayoutInflater.from(context).inflate(
                    PromotionResources.Layouts.promotion_detail_freegift_header_grid_item, null);
            viewHolder.title = (TextView) view
                    .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_grid_title);
            viewHolder.image = (ImageView) view
                    .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_grid_img);
            viewHolder.maskText = (TextView) view
                    .findViewById(PromotionResources.Ids.promotion_detail_freegift_header_grid_mask);
            viewHolder.soldOutMask = view.findViewById(PromotionResources.Ids.promote_detail_sold_out_mask_view);

            // The cell id comes from the gift's SalePageId and is assigned only when a new cell is
            // inflated; the recycled branch leaves the id as it was.
            view.setId(gifts.get(i).SalePageId);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (FreeGiftViewHolder) view.getTag();
        }

        FreeGift gift = (FreeGift) getItem(i);

        // Only a scheme is prepended to PicUrl, so PicUrl is expected to start with two slashes,
        // as a scheme-relative URL does.
        ImageLoader.getInstance(context).displayImage("https:" + gift.PicUrl, viewHolder.image);

        viewHolder.title.setText(String.format(context.getString(AppResources.AppStringIds.gift_total_price),
                gift.TotalPrice));

        // Both branches set visibility, so a recycled cell that last showed a sold-out gift is
        // cleared when it is reused for an in-stock gift.
        if (gift.IsSoldOut) {
            viewHolder.maskText.setVisibility(View.VISIBLE);
            viewHolder.soldOutMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.maskText.setVisibility(View.GONE);
            viewHolder.soldOutMask.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 贈品滿額，顯示贈品的 adapter 使用的 RowViewHolder
     */
    public final class FreeGiftViewHolder {
        /**
         * 滿額金額文字
         */
        TextView title;

        /**
         * 贈品圖示
         */
        ImageView image;

        /**
         * 售完字樣的 TextView
         */
        TextView maskText;

        /**
         * 售完 Mask
         */
        View soldOutMask;
    }
}
