/*
 * Base RecyclerView adapter that defers view types, holders and items to subclasses and adds a
 * one-time fade-and-slide entry animation per adapter position. An ImpressionTracker built on the
 * RecyclerView holds the shared animation state: positions already animated, positions already
 * reset, the first animated position and the start time. onViewAttachedToWindow starts the
 * animation once per position, and onViewDetachedFromWindow snaps an item to its final look so a
 * view leaving the screen never stays half-faded. ThemeViewHolder stores the bound item and
 * position so clicks can be reported to an ItemClickListener.
 */
package com.torlanix.shophome;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.torlanix.m.impression.ImpressionTracker;
import com.torlanix.shopapp.theme.item.ThemeItem;

import java.util.List;

public abstract class ThemeAdapter extends RecyclerView.Adapter {

    /**
     * Created once per adapter, so each position animates at most once for the adapter's lifetime.
     */
    private ImpressionTracker animationState;

    protected abstract int getViewType(int position);

    protected abstract List<ThemeItem> getItems();

    protected abstract ThemeViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected ThemeAdapter(RecyclerView recyclerView) {
        animationState = new ImpressionTracker(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Every holder from createItemViewHolder must be a ThemeViewHolder, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeViewHolder) holder).bind(getItems().get(position), position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);

        ImpressionTracker state = animationState;
        // NO_POSITION marks a holder whose item is no longer in the adapter; such holders are
        // skipped.
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;
        // stop a running entry animation and show the item in its final state
        if (position != RecyclerView.NO_POSITION && !state.resetPositions.contains(position)) {
            itemView.animate().cancel();
            itemView.setAlpha(1.0F);
            itemView.setTranslationY(0.0F);
            state.resetPositions.add(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);

        int position = viewHolder.getAdapterPosition();
        ImpressionTracker state = animationState;
        View itemView = viewHolder.itemView;
        // fade and slide in each item the first time it is attached
        if (!state.animatedPositions.contains(position)) {
            // The -1 sentinels are filled on the first animated attach and then fixed, so later
            // delays are measured from that first item.
            if (state.firstAnimatedPosition == -1) {
                state.firstAnimatedPosition = position;
            }
            if (state.animationStartTime == -1L) {
                state.animationStartTime = SystemClock.uptimeMillis();
            }
            itemView.setAlpha(0.0F);
            // Starts the item half the RecyclerView's height below its final place, with the shift
            // done by a right shift.
            itemView.setTranslationY(state.recyclerView.getHeight() >> 1);
            ViewPropertyAnimator animator = itemView.animate().alpha(1.0F).translationY(0.0F).setDuration(state.animationDuration);
            int delay;
            // Items far beyond the visible children get only the flat itemDelay; nearer ones are
            // staggered from the shared start time.
            if (state.recyclerView.getChildCount() + 1 < position - 1 - state.firstAnimatedPosition) {
                delay = state.itemDelay;
            } else {
                int itemOffset = (position - state.firstAnimatedPosition) * state.itemDelay;
                // With hypothetical values itemDelay 50, initialDelay 100, first position 0, start
                // time 1000 and now 1020, position 3 gets 1000 + 100 + 150 - 1020 = 230 ms; a
                // negative result clamps to 0.
                delay = Math.max(0, (int) (-SystemClock.uptimeMillis() + state.animationStartTime + state.initialDelay + itemOffset));
            }
            animator.setStartDelay(delay).start();
            // Recording the position here keeps reattachments from replaying the animation.
            state.animatedPositions.add(position);
        }
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself; parent only supplies layout
     * params.
     */
    protected static View inflateItemView(ViewGroup parent, int layoutRes) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(layoutRes, parent, false);
    }

    /**
     * Base holder that remembers the last bound item and position so click handlers can report
     * them.
     */
    public static abstract class ThemeViewHolder<T extends ThemeItem> extends RecyclerView.ViewHolder {

        public ItemClickListener listener;
        protected ThemeItem item;
        protected int position;

        public ThemeViewHolder(View view, ItemClickListener listener) {
            super(view);
            this.listener = listener;
        }

        /**
         * Subclasses that override bind must call this so notifyItemClicked sees the new item.
         */
        public void bind(T item, int position) {
            this.item = item;
            this.position = position;
        }

        /**
         * Reports the position from the last bind rather than the current adapter position;
         * holders without a listener, such as the placeholder, ignore clicks.
         */
        protected final void notifyItemClicked() {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        }
    }
}
