/*
 * Lists the gifts of a reward activity as the second tab of RewardPointFragment. It receives the
 * member balance and the activity detail through onRewardDataLoaded and formats the activity and
 * exchange periods as "start~end" strings. It then rebuilds the adapter's items: a summary row
 * first, then one row per gift. Each row carries a Runnable that logs an analytics event and opens
 * either RewardGiftDetailFragment with the activity details or the reward location screen for that
 * gift. The list stays empty until the parent delivers data, and each delivery replaces it
 * entirely.
 */
package com.torlanix.reward.gift;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.data.model.reward.RewardPointStoreList;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.reward.RewardPointFragment;
import com.torlanix.dateformat.DateFormatStrings;
import com.torlanix.rewardpoint.item.DateRangeItem;
import com.torlanix.rewardpoint.item.RewardPointItem;
import com.torlanix.rewardpoint.item.StoreListItem;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.Date;

public class RewardGiftListFragment extends DisposableActivity
        implements RewardPointFragment.RewardPointDataListener {

    private RecyclerView recyclerView;

    private RewardPointDetailDatum rewardDetail;

    private MemberRewardPointDatum memberDatum;

    /**
     * Rebuilt from scratch on each delivery and then copied into the adapter, not shared with it.
     */
    private ArrayList<RewardPointItem> giftItems;

    /**
     * Created with the fragment so the RecyclerView can be given an adapter in onCreateView before
     * any data arrives.
     */
    private GiftListAdapter adapter = new GiftListAdapter();

    private String startDateText;

    private String endDateText;

    private String exchangeStartText;

    private String exchangeEndText;

    /**
     * Activity period in "start~end" form, used both by the summary row and by the bundle for the
     * detail screen.
     */
    private String dateRange;

    /**
     * Exchange period in "start~end" form, used in the same two places as dateRange.
     */
    private String exchangeDateRange;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(AppResources.LayoutResource.reward_gift_list_recycleview_layout, container, false);
        this.recyclerView = (RecyclerView) v.findViewById(AppResources.IdResource.reward_detail_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The adapter is empty at first; rows appear when onRewardDataLoaded fills it.
        this.recyclerView.setAdapter(this.adapter);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        String screenName
                = this.getString(AppResources.AppStringIds.ga_screen_name_reward_gift_detail);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override
    public final void onRewardDataLoaded(MemberRewardPointDatum rewardPoint, RewardPointDetailDatum rewardPointDetail) {
        this.rewardDetail = rewardPointDetail;
        this.memberDatum = rewardPoint;
        // Each of the four timestamps is turned from epoch milliseconds into a Date and formatted
        // with the same date pattern.
        this.startDateText = Logger.formatDate(
                new Date(rewardPointDetail.getStartDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd());
        this.endDateText = Logger.formatDate(
                new Date(rewardPointDetail.getEndDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd());
        this.exchangeStartText = Logger.formatDate(
                new Date(rewardPointDetail.getExchangeStartDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd());
        this.exchangeEndText = Logger.formatDate(
                new Date(rewardPointDetail.getExchangeEndDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd());
        // Start and end formatted as A and B give "A~B".
        this.dateRange = this.startDateText + "~" + this.endDateText;
        this.exchangeDateRange = this.exchangeStartText + "~" + this.exchangeEndText;
        this.buildGiftItems();
        this.adapter.notifyDataSetChanged();
    }

    private void buildGiftItems() {
        // Final so that the per-gift Runnables can read it when a row is clicked.
        final ArrayList<RewardPointGiftList> giftLists = this.rewardDetail.getRewardPointGiftLists();

        this.giftItems = new ArrayList<>();

        // Summary row at position 0, carrying the activity fields, both ranges, the stores and a
        // click action.
        this.giftItems.add(0, new StoreListItem(
                this.rewardDetail.getName(),
                this.rewardDetail.getDescription(),
                this.dateRange,
                this.exchangeDateRange,
                this.rewardDetail.getNote(),
                this.rewardDetail.getRewardPointStoreLists(),
                new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsTracker.trackEvent(
                                RewardGiftListFragment.this.getString(AppResources.AppStringIds.ga_category_reward_point),
                                RewardGiftListFragment.this.getString(AppResources.AppStringIds.ga_action_btn_press),
                                RewardGiftListFragment.this.getString(AppResources.AppStringIds.ga_label_reward_detail));
                        // The click reads rewardDetail and both ranges when it runs, so it uses
                        // whatever the latest delivery set.
                        FragmentActivity activity = RewardGiftListFragment.this.getActivity();
                        String name = RewardGiftListFragment.this.rewardDetail.getName();
                        String description = RewardGiftListFragment.this.rewardDetail.getDescription();
                        String activityDate = RewardGiftListFragment.this.dateRange;
                        String exchangeDate = RewardGiftListFragment.this.exchangeDateRange;
                        ArrayList<RewardPointStoreList> storeLists =
                                RewardGiftListFragment.this.rewardDetail.getRewardPointStoreLists();
                        String note = RewardGiftListFragment.this.rewardDetail.getNote();
                        // These keys must match the ones RewardGiftDetailFragment reads in
                        // onActivityCreated.
                        Bundle bundle = new Bundle();
                        bundle.putString("reward.activity.name", name);
                        bundle.putString("reward.activity.detail", description);
                        bundle.putString("reward.activity.date", activityDate);
                        bundle.putString("reward.exchange.date", exchangeDate);
                        bundle.putParcelableArrayList("reward.store.list", storeLists);
                        bundle.putString("reward.activity.note", note);
                        ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(RewardGiftDetailFragment.class);
                        launcher.extras = bundle;
                        launcher.navigate(activity);
                    }
                }));

        // start is 1 because of the summary row, so i runs 1 to size and index runs 0 to size-1:
        // with three gifts, i = 1, 2, 3 maps to gifts 0, 1, 2, giving one row per gift.
        int start = this.giftItems.size();
        for (int i = start; i <= giftLists.size(); i++) {
            final int index = i - start;
            // A gift is exchangeable when the member's balance covers its points: a balance of 500
            // against 300 gives true, and against 800 gives false, which the holder shows masked
            // and unclickable.
            this.giftItems.add(i, new DateRangeItem(
                    giftLists.get(index).getName(),
                    giftLists.get(index).getImageUrl(),
                    giftLists.get(index).getPoint(),
                    this.memberDatum.getMemberRewardPoint() >= giftLists.get(index).getPoint(),
                    new Runnable() {
                        @Override
                        public void run() {
                            // index is a fresh final per iteration, so each row's click opens the
                            // location screen for its own gift together with the activity id.
                            AnalyticsTracker.trackEvent(
                                    RewardGiftListFragment.this.getString(AppResources.AppStringIds.ga_category_reward_point),
                                    RewardGiftListFragment.this.getString(AppResources.AppStringIds.ga_action_btn_press),
                                    RewardGiftListFragment.this.getString(AppResources.AppStringIds.ga_label_reward_gift_detail));
                            AppNavigator.openRewardLocation(
                                    RewardGiftListFragment.this.getActivity(),
                                    giftLists.get(index).getName(),
                                    giftLists.get(index).getImageUrl(),
                                    giftLists.get(index).getBarCode(),
                                    giftLists.get(index).getBarCodeTypeDef(),
                                    RewardGiftListFragment.this.rewardDetail.getId());
                        }
                    },
                    giftLists.get(index).getBarCode(),
                    giftLists.get(index).getBarCodeTypeDef()));
        }
        // Clears and then copies, so rows from an earlier delivery never mix with the new ones.
        this.adapter.items.clear();
        this.adapter.items.addAll(this.giftItems);
        this.adapter.notifyDataSetChanged();
    }
}
