/*
 * Drives the promotion detail RecyclerView from the public items list. Each PromotionItem's
 * getItemType picks which holder to build, and binding passes the item and its position to that
 * holder's bind. listener and clickListener are read only when a holder is created, so they must
 * be set before the first layout; changing them later does not reach holders already built. The
 * adapter never notifies itself, so whoever edits items must call the notify methods.
 */
package com.torlanix.module.promotion.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.module.promotion.ui.v1.LiveTransparentView;
import com.torlanix.module.promotion.ui.v2.detail.CategoryFilterItem;
import com.torlanix.module.promotion.ui.v2.detail.PromotionItem;
import com.torlanix.module.promotion.ui.v2.detail.SalePageListItem;
import com.torlanix.module.promotion.ui.v2.viewholder.CategoryViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.CountdownViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.EmptyViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.ImageViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.LiveViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.MemberLevelViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.PromoteSalePageViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.PromotionRulesViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.PromotionTitleViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.PromotionViewHolder;
import com.torlanix.module.promotion.ui.v2.viewholder.SpacerViewHolder;
import com.torlanix.module.promotion.ui.view.PromotionSalePageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the promotion detail screen, one holder per item type: 0 toolbar spacer, 1 rules and
 * info, 2 sale page card, 3 promotion image, 4 count-down, 5 title, 6 category filter, 7 empty,
 * 8 member level note, 9 live row.
 */
public final class PromoteAdapter extends RecyclerView.Adapter<PromotionViewHolder> {

    /**
     * Public and mutable. Editing or replacing it without a matching notify call leaves the
     * RecyclerView out of step with getItemCount and getItemViewType.
     */
    public List<PromotionItem> items = new ArrayList<>();
    /**
     * Handed to the rules, sale page, count-down and category holders when they are created; if it
     * is null, they receive null.
     */
    public PromoteAdapterListener listener;
    /** Opens the live screen from the live row. */
    public View.OnClickListener clickListener;

    /**
     * The adapter never calls these methods itself; it only passes the listener to the holders
     * that take one.
     */
    public interface PromoteAdapterListener {
        /** The rules row's "Promotion details", with the promotion shown. */
        void onPromotionLoaded(PromotionV2Data data);

        void onShopHeadClick(CategoryFilterItem selectedCategory);

        void onItemClick(SalePageListItem item, int position);

        void onSalePagesLoaded(PromoteSalePageList data);

        /** The promotion's time has run out, or its detail was asked for. */
        void onTitleClick();
    }

    /**
     * The item decides its own type. A type with no case below, 7 among them, gets the empty
     * holder from the default branch.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                // A plain view created in code. Its height is 0 here, and the adapter never
                // changes it.
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new SpacerViewHolder(view);
            }
            case 1:
                // Inflated against parent so the layout's params are kept, but not attached,
                // because RecyclerView attaches holder views itself and throws if one is already
                // attached.
                return new PromotionRulesViewHolder(inflater.inflate(R.layout.promote_detail_rules, parent, false), listener);
            case 2:
                // Built in code rather than inflated, so it has no layout params yet; RecyclerView
                // gives it its layout manager's defaults when adding it.
                return new PromoteSalePageViewHolder(new PromotionSalePageView(parent.getContext()), listener);
            case 3:
                return new ImageViewHolder(inflater.inflate(R.layout.promote_detail_image, parent, false));
            case 4:
                // The count-down holder also gets the listener, unlike the image and title
                // holders.
                return new CountdownViewHolder(inflater.inflate(R.layout.promote_detail_countdown, parent, false), listener);
            case 5:
                return new PromotionTitleViewHolder(inflater.inflate(R.layout.promote_detail_title, parent, false));
            case 6:
                return new CategoryViewHolder(inflater.inflate(R.layout.promote_detail_category, parent, false), listener);
            case 8:
                return new MemberLevelViewHolder(inflater.inflate(R.layout.promote_detail_member_level, parent, false));
            case 9: {
                // Its height comes from its width (the player's aspect ratio): it measures from a
                // full size, which the list gives a child that matches its parent.
                LiveTransparentView view = new LiveTransparentView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // clickListener is read at this moment; if it is null, the holder gets null.
                return new LiveViewHolder(view, clickListener);
            }
            default: {
                // Fallback for every unknown type: an empty view, full width, wrap-content height.
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new EmptyViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        // The position passed is the one at bind time and is not updated if rows shift, until the
        // next bind.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Every item counts as a row, spacer and headers included, so item index and adapter
        // position are the same.
        return items.size();
    }
}
