/*
 * Shows the detail screen's mixed list and picks one of five holder kinds from each item's
 * getItemType value. Each holder is given the shared Callback. Binding is handed to
 * DetailViewHolder.bind. Album holders also get the adapter itself as PositionListener, and on
 * every bind they receive the last page index reported through onPageSelected. The items, callback
 * and section title are package-private fields, set by same-package code before views are created.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torlanix.category.ui.SalePageSmallItemCardView;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.module.infomodule.ui.detail.viewholder.AlbumViewHolder;
import com.torlanix.module.infomodule.ui.detail.viewholder.ArticleViewHolder;
import com.torlanix.module.infomodule.ui.detail.viewholder.ContentDetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.viewholder.EmptyDetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.viewholder.ProductCardViewHolder;

import java.util.ArrayList;

public final class InfoModuleDetailAdapter extends RecyclerView.Adapter implements PositionListener{

    public interface Callback {
        void onDetailItemClick(InfoModuleCommonDetailDataItemList detailItemList);

        void onImagesClick(ArrayList<String> images, int selectedPosition);

        boolean shouldOverrideUrl(WebView view, String url);
    }

    /**
     * Read by position in binding, view type lookup and count; changes need a matching notify call
     * on the adapter.
     */
    ArrayList<DetailItem> items = new ArrayList<>();

    Callback listener;

    /**
     * Passed to product card holders only when they are created.
     */
    String sectionTitle;

    /**
     * One page index shared by every album holder; it starts at 0 until onPageSelected is called.
     */
    private int selectedPosition;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        DetailItem item = items.get(position);
        viewHolder.bind(item, position);

        // Runs after bind, so the stored page is the last thing applied to an album holder.
        if (viewHolder instanceof AlbumViewHolder) {
            ((AlbumViewHolder) viewHolder).setCurrentPage(selectedPosition);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        DetailItem item = items.get(position);
        return item.getItemType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onPageSelected(int position) {
        selectedPosition = position;
    }

    /**
     * Linear scan that returns the first index whose item type equals type, or -1 if there is
     * none. For item types [1, 2, 3, 3] and type 3 it returns 2.
     */
    public final int findPositionByType(int type) {
        int pageIndex = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getItemType() == type) {
              return i;
            }
        }
        return pageIndex;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // view types: 1 section, 2 article, 3 album, 4 video, 5 product card
        if (viewType == 1) {
            int layout = InfoModuleResources.LayoutResources.infomodule_viewholder_section;
            View view = inflater.inflate(layout, parent, false);
            return new EmptyDetailViewHolder(view);
        } else if (viewType == 2){
            int layout = InfoModuleResources.LayoutResources.infomodule_viewholder_article;
            View view = inflater.inflate(layout, parent, false);
            return new ArticleViewHolder(view, listener);
        } else if (viewType == 3){
            int layout = InfoModuleResources.LayoutResources.infomodule_viewholder_album;
            View view = inflater.inflate(layout, parent, false);
            // The adapter passes itself so the album holder's page changes come back through
            // onPageSelected.
            return new AlbumViewHolder(view, listener, this);
        } else if (viewType == 4){
            int layout = InfoModuleResources.LayoutResources.infomodule_viewholder_video;
            View view = inflater.inflate(layout, parent, false);
            return new ContentDetailViewHolder(view, listener);
        } else if (viewType == 5){
            // Product cards are built in code instead of inflated from a layout, and take the
            // current sectionTitle.
            SalePageSmallItemCardView view = new SalePageSmallItemCardView(parent.getContext());
            return new ProductCardViewHolder(view, listener, sectionTitle);
        }

        return null;
    }
}
