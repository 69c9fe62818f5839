/*
 * Binds the list of followed sale pages to rows and turns row events into calls on a TraceListener
 * owned by the fragment. Each view holder gets an action listener at creation; binding wires the
 * row, delete button and add-to-cart button to that listener, which forwards to TraceListener. The
 * pages list is set from outside and may be null, which counts as empty. TraceDiffCallback
 * compares old and new copies of the list by sale page id so removals animate.
 */
package com.torlanix.trace;

import android.graphics.Paint;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.ui.AddShoppingCartButton;

import java.util.List;

public final class TraceAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by SwipeCallback to report finished swipes.
     */
    TraceListener listener;
    /**
     * Assigned and mutated directly by the fragment; null until the first fetch result is set.
     */
    List<TraceSalePage> pages;

    public TraceAdapter(TraceListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.trace_salepage_list_item_layout, parent, false);
        return new TraceViewHolder(view, new TraceViewHolder.TraceItemActionListener() {
            @Override
            public void onItemClick(TraceSalePage page, int position) {
                // Reached from the delete button's click in onBindViewHolder, so this asks the
                // fragment to remove the page at that position.
                listener.onRemoveAt(position);
            }

            @Override
            public void onCartLoadingStart() {
                listener.onShowProgress();

            }

            @Override
            public void onCartLoadingEnd() {
                listener.onHideProgress();

            }

            @Override
            public void onDeleteClick(TraceSalePage page, int position) {
                // Reached from the whole row's click, so tapping a row opens its sale page.
                listener.onSalePageClicked(page);
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TraceViewHolder viewHolder = (TraceViewHolder) holder;
        final TraceSalePage page = pages.get(position);

        // The click reads getAdapterPosition when it happens rather than the bound position, so
        // earlier removals don't point it at the wrong page; it can be NO_POSITION while a row is
        // being removed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TraceViewHolder) holder).listener.onDeleteClick(page, holder.getAdapterPosition());
            }
        });

        ((TraceViewHolder) holder).addToCartButton.setSalePageId(page.SalePageId);
        // The stored PicUrl gets "https:" prepended before loading.
        ImageLoader.with(((TraceViewHolder) holder).itemView.getContext())
                .load("https:" + page.PicUrl, ((TraceViewHolder) holder).picture);
        ((TraceViewHolder) holder).title.setText(page.Title);
        PriceDisplay pd = new PriceDisplay(((TraceViewHolder) holder).priceView, ((TraceViewHolder) holder).suggestPriceView);
        pd.display(page.Price, page.SuggestPrice);

        ((TraceViewHolder) holder).suggestPriceView.setPaintFlags(((TraceViewHolder) holder).suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // delete
        ((TraceViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TraceViewHolder) holder).listener.onItemClick(page, holder.getAdapterPosition());
            }
        });

        ((TraceViewHolder) holder).addToCartButton.setMode(new AddShoppingCartButton.AddToCartConfig.TracePageCartConfig());
        ((TraceViewHolder) holder).addToCartButton.setonAddShoppingCartListener(new AddShoppingCartButton.AddToCartListener() {

            // The start of the category lookup is treated as cart loading starting, which shows
            // the fragment's progress dialog; getAction below hides it.
            @Override
            public void getCategory() {
                ((TraceViewHolder) holder).listener.onCartLoadingStart();
            }

            @Override
            public void getAction() {
                ((TraceViewHolder) holder).listener.onCartLoadingEnd();
            }

            // No intent action is taken for this list.
            @Override
            public void getIntentAction() {
            }

        });
    }

    @Override
    public int getItemCount() {
        // Null pages, before any data arrives, show as an empty list.
        if (pages != null) {
            return pages.size();
        }

        return 0;
    }

    interface TraceListener {
        void onHideProgress();

        void onShowProgress();

        void onRemoveAt(int pos);

        void onSalePageClicked(TraceSalePage page);

        void onSwipeRemove(RecyclerView.ViewHolder viewHolder);
    }


    /**
     * Inner class, so it is created with adapter.new; the constructor takes the new list first and
     * the old one second. For old [A, B, C] and new [A, C], DiffUtil finds B gone and dispatches
     * one removal at position 1.
     */
    final class TraceDiffCallback extends DiffUtil.Callback {

        private List<TraceSalePage> oldList;
        private List<TraceSalePage> newList;

        //Constructor
        public TraceDiffCallback(List<TraceSalePage> newPages, List<TraceSalePage> oldPages) {
            this.newList = newPages;
            this.oldList = oldPages;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).SalePageId == newList.get(newItemPosition).SalePageId;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Uses the same id test as areItemsTheSame, so a page with an unchanged id always
            // counts as unchanged and no change notification is sent for it.
            return oldList.get(oldItemPosition).SalePageId == newList.get(newItemPosition).SalePageId;
        }

    }


}
