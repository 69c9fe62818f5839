/*
 * Shows a caller-filled list of ItemData, choosing each row type only from the item's class and
 * passing the item's getData() to the holder's bind. Head rows are nested horizontal RecyclerViews
 * whose adapter is refilled on every bind. Spacer and empty rows are views built in code, while
 * promotion and sale page rows are inflated from layouts. Listeners are read only when a holder is
 * created, so set them before the list first lays out.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.head.ReachQtyHeadAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.EmptyItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.ItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.NullItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.PromotionItemData;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.ReachQtyPromotionItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.BindableViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.PlaceholderViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.PromotionViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.SalePageViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder.TextViewPlaceholderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the reach quantity screen: the cart's items of the promotion (head), a spacer, the
 * promotion summary, a spacer, then the target sale pages.
 */
public final class ReachQtyAdapter extends RecyclerView.Adapter<BindableViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_SPACER = 1;
    private static final int TYPE_PROMOTION = 2;
    private static final int TYPE_EMPTY = 3;
    private static final int TYPE_SALE_PAGE = 4;

    /**
     * The adapter never copies this list, so after editing it the caller must send the matching
     * notify call.
     */
    public List<ItemData> items = new ArrayList<>();
    public SalePageViewHolder.SalePageListener salePageListener;
    public PromotionViewHolder.OnPromotionClickListener promotionListener;

    @Override
    public int getItemViewType(int position) {
        ItemData item = items.get(position);
        // The checks run in this order and the first match wins; if one ItemData type extends
        // another, the subclass check must stay above its parent. Anything unmatched becomes a
        // sale page row.
        if (item instanceof ReachQtyPromotionItem) {
            return TYPE_HEAD;
        } else if (item instanceof NullItemData) {
            return TYPE_SPACER;
        } else if (item instanceof PromotionItemData) {
            return TYPE_PROMOTION;
        } else if (item instanceof EmptyItemData) {
            return TYPE_EMPTY;
        }
        return TYPE_SALE_PAGE;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Height of spacer and empty rows: DimensionUtils.dpToPx applied to 10dp with this
        // display's metrics.
        int spacing = DimensionUtils.dpToPx(10f, parent.getResources().getDisplayMetrics());
        switch (viewType) {
            case TYPE_HEAD: {
                // Each head holder gets its own inner list and ReachQtyHeadAdapter;
                // HeadViewHolder.bind gets that adapter back by casting getAdapter, so the two
                // types must match.
                RecyclerView list = new RecyclerView(parent.getContext());
                list.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
                list.setAdapter(new ReachQtyHeadAdapter());
                return new HeadViewHolder(list);
            }
            case TYPE_SPACER: {
                View view = new View(parent.getContext());
                // RecyclerView.LayoutParams is used because this view becomes a direct child of
                // the outer RecyclerView; it fills the row's width.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacing));
                return new PlaceholderViewHolder(view);
            }
            case TYPE_PROMOTION:
                return new PromotionViewHolder(inflater.inflate(R.layout.shoppingcart_reachqty_promotion_info, parent, false),
                        promotionListener);
            case TYPE_EMPTY: {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacing));
                return new TextViewPlaceholderHolder(view);
            }
            default:
                return new SalePageViewHolder(inflater.inflate(R.layout.shoppingcart_reachqty_item, parent, false),
                        salePageListener);
        }
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        // Holders are used as raw types, so the match between item and holder is not checked at
        // compile time; for a head row, getData must yield a ReachQtyPromotionItem or bind throws
        // ClassCastException.
        holder.bind(items.get(position).getData());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Lists the cart's sale pages that count toward the promotion, with their quantities.
     */
    static final class HeadViewHolder extends BindableViewHolder<ReachQtyPromotionItem> {
        HeadViewHolder(RecyclerView list) {
            super(list);
            // The list is created in code with no parent, so its layout params are set here: full
            // width, with a height that wraps the horizontal row.
            list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void bind(ReachQtyPromotionItem item) {
            ReachQtyHeadAdapter adapter = (ReachQtyHeadAdapter) ((RecyclerView) itemView).getAdapter();
            // A new list on every bind, so a recycled head row never keeps the sale pages from its
            // previous binding.
            adapter.items = new ArrayList<>();
            // With no promotion or no id list, the head row is left empty but is still notified,
            // which clears any old items.
            if (item.promotion != null && item.promotion.getSalePageIdList() != null) {
                // Walks every group and sale page of the cart in cart order; item.cart, its data
                // and each list must be non-null, or this throws.
                for (SalePageGroupList group : item.cart.getShoppingCartData().getSalePageGroupList()) {
                    for (SalePageList salePage : group.getSalePageList()) {
                        // contains receives a Long, so it matches only Long elements of equal
                        // value: sale page 123 is kept only if the list holds 123L.
                        if (item.promotion.getSalePageIdList().contains(salePage.getSalePageId().longValue())) {
                            adapter.items.add(salePage);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
