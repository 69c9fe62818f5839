/*
 * Shows a list of point-exchange gifts, each row giving the name, the point cost with a suffix
 * string, and an image. Each bind compares the gift's cost with myPoint: affordable rows get the
 * normal background, no mask and a click handler that passes the gift to the listener. Other rows
 * get the not-exchange background, a visible mask and no click handler. myPoint is package-visible
 * so the owning fragment can overwrite it and call notifyDataSetChanged to recompute every row.
 */
package com.torlanix.reward;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.module.base.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class RewardPointGiftAdapter extends RecyclerView.Adapter {
    private RewardPointGiftAdapter.OnGiftSelectListener listener;
    /**
     * The empty initial list is always replaced by the constructor's argument.
     */
    private List<RewardPointGiftList> gifts = new ArrayList();
    /**
     * Read on every bind; changing it only affects rows once they are bound again.
     */
    int myPoint;

    public RewardPointGiftAdapter(List<RewardPointGiftList> gifts, int reward, RewardPointGiftAdapter.OnGiftSelectListener listener) {
        this.gifts = gifts;
        this.myPoint = reward;
        this.listener = listener;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.reward_gift_detail_list_item, parent, false);
        return new RewardPointGiftAdapter.GiftViewHolder(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardPointGiftAdapter.GiftViewHolder vh = (RewardPointGiftAdapter.GiftViewHolder)holder;
        final RewardPointGiftList gift = this.gifts.get(position);
        // Captured as locals so the click handler below uses the values from this bind.
        final int rewardPoint = this.myPoint;
        final RewardPointGiftAdapter.OnGiftSelectListener listener = this.listener;
        vh.nameText.setText(gift.getName());
        vh.pointText.setText(String.valueOf(gift.getPoint()) + TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.rewardpoint_bottom_pointtext));
        // The stored URL is prefixed with "https:", so it is expected to start with "//".
        ImageLoader.from(vh.itemView.getContext()).load("https:" + gift.getImageUrl(), vh.picture);
        // Gifts affordable with the current points can be selected; others are masked.
        if (gift.getPoint() <= rewardPoint) {
            vh.exchangeText.setText(AppResources.AppStringIds.reward_can_exchange_lint_text);
            // Restores the background captured when the holder was created, since a recycled
            // holder may still carry the not-exchange background.
            vh.exchangeText.setBackgroundDrawable(vh.exchangeBackground);
            vh.disableMask.setVisibility(View.GONE);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View item) {
                    // A null listener leaves the row clickable but the click does nothing.
                    if (listener != null) {
                        listener.onGiftSelected(gift);
                    }

                }
            });
        } else {
            vh.exchangeText.setText(AppResources.AppStringIds.reward_not_exchange_lint_text);
            vh.exchangeText.setBackgroundResource(AppResources.DrawableResource.bg_reward_not_exchange_item);
            vh.disableMask.setVisibility(View.VISIBLE);
            // Clearing the handler matters because holders are reused; otherwise a masked row
            // could keep the handler of an affordable gift bound earlier.
            vh.itemView.setOnClickListener(null);
        }

    }

    public final int getItemCount() {
        return this.gifts.size();
    }

    public static final class GiftViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView pointText;
        TextView exchangeText;
        Drawable exchangeBackground;
        ImageView disableMask;
        ImageView picture;

        public GiftViewHolder(View view) {
            super(view);
            this.picture = (ImageView)view.findViewById(AppResources.IdResource.reward_list_item_pic);
            this.nameText = (TextView)view.findViewById(AppResources.IdResource.reward_name_item_title);
            this.pointText = (TextView)view.findViewById(AppResources.IdResource.reward_exchange_text);
            this.exchangeText = (TextView)view.findViewById(AppResources.IdResource.reward_can_exchange_text);
            // Captured before any bind changes it, so it is the layout's own background.
            this.exchangeBackground = this.exchangeText.getBackground();
            this.disableMask = (ImageView)view.findViewById(AppResources.IdResource.reward_list_item_disable_mask);
        }
    }

    public interface OnGiftSelectListener {
        void onGiftSelected(RewardPointGiftList gift);
    }
}
