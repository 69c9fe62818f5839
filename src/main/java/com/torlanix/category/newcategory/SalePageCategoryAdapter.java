/*
 * Adapts a list of sale pages to a RecyclerView, choosing each row's view from the item's subtype
 * and the adapter's default view type. getItemViewType maps a header entry at position 0 to 3 and
 * any count entry to 4. onCreateViewHolder builds the matching holder, and onBindViewHolder hands
 * each item to it before calling the optional bind callback. Items are appended or cleared in
 * bulk, and each change redraws every row.
 */
package com.torlanix.category.newcategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.category.ui.NormalSalePageItemView;
import com.torlanix.category.ui.LargeSalePageItemView;
import com.torlanix.category.ui.SalePageSmallItemCardView;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class SalePageCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Header entry; only at position 0 does it get the header view, and elsewhere it takes
     * defaultViewType.
     */
    public static class HeadSalePageShort extends SalePageShort {
        public LayoutTemplateData layoutTemplate;
    }

    /**
     * Carries the number shown by the count row.
     */
    public static class CountSalePageShort extends SalePageShort {
        public int count;
    }

    public HomeRankingCallback bindCallback;

    /**
     * Selects the product row view: 0 large, 2 normal, and 1 or any other value the small card. It
     * is read on every getItemViewType call.
     */
    public int defaultViewType;

    public String tag;
    /**
     * clickListener and tag are handed to each holder when it is created, so later changes reach
     * only new holders.
     */
    public OnSalePageClickListener clickListener;
    public ArrayList<SalePageShort> items;

    public interface OnSalePageClickListener {
        void onSalePageClick(SalePageShort saleProduct, int position);
    }

    public SalePageCategoryAdapter() {
        super();
        defaultViewType = 0;
        items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {

        // The items [head, item, count] give 3, defaultViewType and 4.
        if(items.get(position) instanceof HeadSalePageShort && position == 0) {
            return 3;
        }
        else if(items.get(position) instanceof CountSalePageShort) {
            return 4;
        }

        return defaultViewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends after any existing items; addAll copies the elements, so later changes to the
     * argument list leave the adapter alone.
     */
    public final void addItems(ArrayList<SalePageShort> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns 1 when the first item is a header or count entry and 0 otherwise; it reads
     * items.get(0), so the list must not be empty.
     */
    public final int hasHeader() {

        boolean hasHeader = false;

        if(items.get(0) instanceof HeadSalePageShort) {
            hasHeader = true;
        }
        else if(items.get(0) instanceof CountSalePageShort) {
            hasHeader = true;
        }

        return hasHeader ? 1 : 0;
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == 0) {
            LargeSalePageItemView itemView = new LargeSalePageItemView(parent.getContext());
            return new SalePageViewHolder.SalePageItemViewHolder(itemView, this.clickListener, this.tag);
        }
        else if(viewType == 2) {
            NormalSalePageItemView itemView = new NormalSalePageItemView(parent.getContext());
            return new SalePageViewHolder.SalePageItemViewHolder(itemView, this.clickListener, this.tag);
        }

        else if(viewType == 1) {
            SalePageSmallItemCardView cardItem = new SalePageSmallItemCardView(parent.getContext());
            return new SalePageViewHolder.SalePageItemViewHolder(cardItem, this.clickListener, this.tag);
        }

        else if(viewType == 3) {
            View itemView = inflater.inflate(AppResources.LayoutResource.salepage_list_header_item, parent, false);
            return new SalePageViewHolder.HeadViewHolder(itemView);
        }
        else if(viewType == 4) {
            View itemView = inflater.inflate(AppResources.LayoutResource.salepage_list_count_item, parent, false);
            return new SalePageViewHolder.CountViewHolder(itemView);
        } else {
            // Unknown view types fall back to the small card.
            SalePageSmallItemCardView cardItem = new SalePageSmallItemCardView(parent.getContext());
            return new SalePageViewHolder.SalePageItemViewHolder(cardItem, this.clickListener, this.tag);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder built above extends SalePageViewHolder.
        SalePageViewHolder vh = (SalePageViewHolder) holder;
        SalePageShort sps = this.items.get(position);
        vh.bind(sps, position);

        // Runs after the holder binds, for every row including header and count rows.
        if(this.bindCallback != null) {
            this.bindCallback.onBind(sps, position);
        }
    }
}
