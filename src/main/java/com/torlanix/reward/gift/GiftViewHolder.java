/*
 * Row holders for the gift list: an abstract base declares bind, and two nested subclasses
 * implement it, one for gift rows and one for the top summary row. Each subclass makes itself the
 * row's click listener in its constructor and keeps the last bound item; a click runs that item's
 * onClickAction if one is set. Because holders are recycled, bind overwrites the stored item, so a
 * click always acts on the row's current data.
 */
package com.torlanix.reward.gift;

import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.rewardpoint.item.DateRangeItem;
import com.torlanix.rewardpoint.item.RewardPointItem;
import com.torlanix.rewardpoint.item.StoreListItem;

/**
 * Gift ViewHolder Abstract Class
 */

public abstract class GiftViewHolder<T extends RewardPointItem> extends RecyclerView.ViewHolder {

    public GiftViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called by GiftListAdapter for each position; T is the item type the subclass expects to
     * receive.
     */
    public abstract void bind(T item, int position);

    /**
     * GiftItemViewHolder
     */

    public static final class GiftItemViewHolder extends GiftViewHolder implements View.OnClickListener {

        TextView nameText;

        TextView pointText;

        TextView exchangeStatusText;

        ImageView picView;

        ImageView maskView;

        /**
         * Captured from the layout in the constructor so that an exchangeable row can get its
         * stock background back after the holder was earlier bound to a not-exchangeable gift.
         */
        private Drawable exchangeStatusBackground;

        /**
         * Last bound item; it stays null until the first bind, which onClick checks for.
         */
        DateRangeItem item;

        @Override
        public final void bind(RewardPointItem rewardItem, int position) {

            // The cast assumes the adapter binds this holder only to DateRangeItem rows.
            DateRangeItem item = (DateRangeItem) rewardItem;
            this.item = item;

            this.nameText.setText(item.title);

            // Point count followed by the localized suffix string; a count of 300 gives "300"
            // followed by that suffix.
            this.pointText.setText(String.valueOf(item.count)
                    + TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.rewardpoint_bottom_pointtext));

            // Prepends "https:" to item.subtitle before loading the image into picView.
            ImageLoader.with(this.itemView.getContext()).load("https:" + item.subtitle, this.picView);

            // highlighted marks an exchangeable gift: the row keeps its stock background, hides
            // the mask and accepts clicks; otherwise it gets the not-exchangeable background and
            // the mask and ignores clicks. Both branches set every affected view, so no state
            // carries over between recycled rows.
            if (item.highlighted) {
                this.exchangeStatusText.setText(AppResources.AppStringIds.reward_can_exchange_lint_text);
                this.exchangeStatusText.setBackgroundDrawable(this.exchangeStatusBackground);
                this.maskView.setVisibility(View.GONE);
                this.itemView.setClickable(true);

            } else {
                this.exchangeStatusText.setText(AppResources.AppStringIds.reward_not_exchange_lint_text);
                this.exchangeStatusText.setBackgroundResource(
                        AppResources.DrawableResource.bg_reward_not_exchange_item);
                this.maskView.setVisibility(View.VISIBLE);
                // While the row is not clickable the click listener does not fire, so the gift's
                // action cannot run.
                this.itemView.setClickable(false);
            }

        }

        public GiftItemViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(AppResources.IdResource.reward_name_item_title);
            this.pointText = (TextView) itemView.findViewById(AppResources.IdResource.reward_exchange_text);
            this.exchangeStatusText = (TextView) itemView.findViewById(AppResources.IdResource.reward_can_exchange_text);
            this.exchangeStatusBackground = this.exchangeStatusText.getBackground();
            this.picView = (ImageView) itemView.findViewById(AppResources.IdResource.reward_list_item_pic);
            this.maskView = (ImageView) itemView.findViewById(AppResources.IdResource.reward_list_item_disable_mask);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (this.item == null) {
                return;
            }
            if (this.item.onClickAction != null) {
                this.item.onClickAction.run();
            }
        }
    }

    /**
     * TopViewHolder
     */
    public static final class GiftTopViewHolder extends GiftViewHolder implements View.OnClickListener {

        /**
         * Last bound summary item; bind only stores it and does not change any view.
         */
        StoreListItem topItem;

        @Override
        public final void bind(RewardPointItem rewardItem, int position) {
            StoreListItem item = (StoreListItem) rewardItem;
            this.topItem = item;

        }

        public GiftTopViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (this.topItem == null) {
                return;
            }
            if (this.topItem.onClickAction != null) {
                this.topItem.onClickAction.run();
            }
        }
    }

}
