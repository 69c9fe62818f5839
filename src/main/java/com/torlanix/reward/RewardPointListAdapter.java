/*
 * Lists reward point activities, binding each row to the activity's name, its start-to-end date
 * range, an exchange deadline and an image. Dates arrive as millisecond values and are formatted
 * with the app's year-month-day or month-day patterns. Clicking anywhere on the row reports the
 * item to the listener. The rewardPoints list is package-visible because the owning fragment
 * replaces it once the server answers and then calls notifyDataSetChanged.
 */
package com.torlanix.reward;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.reward.RewardPointList;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.dateformat.DateFormatStrings;
import com.torlanix.webutil.Logger;

import java.util.Date;
import java.util.List;

public final class RewardPointListAdapter extends RecyclerView.Adapter {
    private RewardPointListAdapter.OnRewardPointSelectListener listener;
    /**
     * Package-visible so RewardPointListFragment can swap in the loaded list.
     */
    List<RewardPointList> rewardPoints;

    public RewardPointListAdapter(List<RewardPointList> rewardPoints, RewardPointListAdapter.OnRewardPointSelectListener listener) {
        this.rewardPoints = rewardPoints;
        this.listener = listener;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.rewardpoint_list_item, parent, false);
        return new RewardPointListAdapter.RewardPointViewHolder(view);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardPointListAdapter.RewardPointViewHolder vh = (RewardPointListAdapter.RewardPointViewHolder)holder;
        final RewardPointList item = this.rewardPoints.get(position);
        final RewardPointListAdapter.OnRewardPointSelectListener listener = this.listener;
        vh.activityName.setText(item.getName());
        // Each date is a millisecond timestamp wrapped in a Date and formatted; start and end use
        // the year-month-day pattern.
        vh.startDate = Logger.formatDate(new Date(item.getStartDate().getTimeLong()), DateFormatStrings.getDateFormatYyyyMmDd());
        vh.endDate = Logger.formatDate(new Date(item.getEndDate().getTimeLong()), DateFormatStrings.getDateFormatYyyyMmDd());
        // The exchange deadline uses the shorter month-day pattern.
        vh.exchangeEndDate = Logger.formatDate(new Date(item.getExchangeEndDate().getTimeLong()), DateFormatStrings.getDateFormatMmDd());
        // Joined as start, "~", end, e.g. the two formatted dates with a tilde between them.
        vh.activityDate.setText(vh.startDate + "~" + vh.endDate);
        // The formatted deadline is passed as the format argument of the gift-date string
        // resource.
        vh.giftDate.setText(TorlaNixApp.getContext().getString(AppResources.AppStringIds.rewardpoint_gift_date, vh.exchangeEndDate));
        // The image URL is prefixed with "https:", so it is expected to start with "//".
        ImageLoader.from(vh.itemView.getContext()).load("https:" + item.getImageUrl(), vh.image);
        // Set on every bind, replacing the recycled holder's previous handler so the click reports
        // the item now shown.
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onRewardPointSelected(item);
                }

            }
        });
    }

    public final int getItemCount() {
        return this.rewardPoints.size();
    }

    public interface OnRewardPointSelectListener {
        void onRewardPointSelected(RewardPointList rewardPoint);
    }

    public static final class RewardPointViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hold the formatted text from the most recent bind only.
         */
        String startDate;
        String endDate;
        String exchangeEndDate;
        View rootView;
        ImageView image;
        TextView activityName;
        TextView activityDate;
        TextView giftDate;

        public RewardPointViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.image = (ImageView)view.findViewById(AppResources.IdResource.rewardpoint_img);
            this.activityName = (TextView)view.findViewById(AppResources.IdResource.reward_activity_name);
            this.activityDate = (TextView)view.findViewById(AppResources.IdResource.reward_activity_date);
            this.giftDate = (TextView)view.findViewById(AppResources.IdResource.reward_activity_giftdate);
        }
    }
}
