/*
 * Shows a member's reward point progress as a grid: a header with the activity and exchange
 * periods, one numbered circle per point up to a cap, and a footer with the total, plus a bottom
 * button that opens the gift list. Data arrives through onRewardDataLoaded, which stores the
 * member and campaign data, formats the date ranges, rebuilds the entries in buildItems, pushes
 * them into the adapter and sets the button's state. onRefresh asks the parent fragment to reload
 * and marks a pending refresh, so the next load stops the spinner. onCreateView must have run
 * before data arrives, since the load writes to its views.
 */
package com.torlanix.rewardpoint.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.screen.SwipeRefreshFragment;
import com.torlanix.module.base.text.CollectionUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.dateformat.DateFormatStrings;
import com.torlanix.rewardpoint.item.ActivityTimeItem;
import com.torlanix.rewardpoint.item.GiftItem;
import com.torlanix.rewardpoint.item.MemberPointItem;
import com.torlanix.rewardpoint.item.RewardPointEntry;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.Date;

public class RewardPointFragment extends SwipeRefreshFragment implements View.OnClickListener, com.torlanix.reward.RewardPointFragment.RewardPointDataListener {
    private RecyclerView recyclerView;
    private RewardPointAdapter adapter;
    /**
     * Latest campaign detail and member points, replaced on each load and read at tap time by the
     * circle actions and the bottom button.
     */
    RewardPointDetailDatum rewardPointDetail;
    MemberRewardPointDatum memberRewardPoint;
    private TextView bottomText;
    private RelativeLayout bottomButtonLayout;
    private String startDateText;
    private String endDateText;
    private String exchangeStartText;
    private String exchangeEndText;
    private String activityTimeText;
    private String exchangeTimeText;
    /**
     * Rebuilt by buildItems; the span lookup reads this list, while the adapter holds the same
     * entries in its own list.
     */
    private ArrayList<RewardPointEntry> items;
    /**
     * Scratch value for the current step of the buildItems loop; zero means no gift is set at that
     * point.
     */
    private int giftMatchState;
    private RewardPointItemDecoration itemDecoration;
    /**
     * Highest circle number drawn; both branches of buildItems keep it at 50 or below.
     */
    private int maxPoint;

    /**
     * Set when a pull-to-refresh starts and cleared by the next data load once the spinner is
     * stopped.
     */
    private boolean refreshPending;

    public RewardPointFragment() {
        adapter = new RewardPointAdapter();
        maxPoint = 0;
        refreshPending = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.mypoint_recycleview_layout, container, false);

        recyclerView = (RecyclerView) view.findViewById(AppResources.IdResource.mypoint_recyclerview);
        // Five columns per row; the span lookup decides how many columns each entry takes.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Before the first load there is no list; that case and a position past the end
                // get a single cell.
                if (items == null) {
                    return 1;
                }

                if (items.size() <= position) {
                    return 1;
                }

                // Circles take one column each, so circles 1 to 50 fill ten rows of five; the
                // header and the footer take all 5 columns.
                if (items.get(position).getItemType() == 1) {
                    return 1;
                }

                return 5;
            }
        });
        itemDecoration = new RewardPointItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        bottomText = (TextView) view.findViewById(AppResources.IdResource.bottom_text);
        bottomButtonLayout = (RelativeLayout) view.findViewById(AppResources.IdResource.reward_bottom_button_layout);
        bottomButtonLayout.setBackgroundColor(ColorStyleHelper.getRelatedSalesColor());
        // refreshLayout is the field inherited from SwipeRefreshFragment and is assigned before
        // setupRefreshLayout is called.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(AppResources.IdResource.ptr_layout);
        this.setupRefreshLayout();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen name to analytics each time the fragment starts.
        String screenName = getString(AppResources.AppStringIds.ga_screen_name_reward_my_point);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override
    public final void onRewardDataLoaded(MemberRewardPointDatum memberRewardPointDatum, RewardPointDetailDatum rewardPointDetailDatum) {
        // Local copy of refreshLayout, checked for null before the spinner is stopped at the end.
        SwipeRefreshLayout controller = refreshLayout;

        // Both fields must be set first: the date formatting, buildItems and the bottom button
        // check below read rewardPointDetail from the field.
        this.rewardPointDetail = rewardPointDetailDatum;
        this.memberRewardPoint = memberRewardPointDatum;

        // Each of the four timestamps is read as a long, wrapped in a Date and formatted with the
        // year-month-day pattern.
        startDateText = Logger.formatDate(
                new Date(rewardPointDetail.getStartDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd()
        );
        endDateText = Logger.formatDate(
                new Date(rewardPointDetail.getEndDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd()
        );
        exchangeStartText = Logger.formatDate(
                new Date(rewardPointDetail.getExchangeStartDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd()
        );
        exchangeEndText = Logger.formatDate(
                new Date(rewardPointDetail.getExchangeEndDate().getTimeLong()),
                DateFormatStrings.getDateFormatYyyyMmDd()
        );
        // Ranges are joined as start~end and must be ready before buildItems puts them into the
        // header entry.
        activityTimeText = startDateText + "~" + endDateText;
        exchangeTimeText = exchangeStartText + "~" + exchangeEndText;
        buildItems(memberRewardPointDatum);
        // The listener is attached on every load; whether taps reach it depends on setClickable
        // below.
        bottomButtonLayout.setOnClickListener(this);

        // The threshold is the point of the first gift in the list, so the list must hold at least
        // one gift or get(0) throws.
        if (memberRewardPoint.getMemberRewardPoint() >= rewardPointDetail.getRewardPointGiftLists().get(0).getPoint()) {
            bottomText.setText(AppResources.AppStringIds.reward_bottom_text);
            bottomButtonLayout.setClickable(true);
            bottomButtonLayout.setBackgroundColor(ColorStyleHelper.getRelatedSalesColor());
            bottomText.setTextColor(Color.WHITE);
        } else {
            // The shortfall is filled into the string: with the first gift at 10 points and 4
            // member points, 6 is shown and the button is not clickable.
            bottomText.setText(
                    TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.reward_bottom_text_notenough,
                            rewardPointDetail.getRewardPointGiftLists().get(0).getPoint() - memberRewardPoint.getMemberRewardPoint()));
            bottomButtonLayout.setBackgroundColor(getResources().getColor(AppResources.ColorRes.reward_bottom_background));
            bottomText.setTextColor(getResources().getColor(AppResources.ColorRes.reward_bottom_text));
            bottomButtonLayout.setClickable(false);
        }

        // Stops the spinner only when this load answers a pull-to-refresh; other loads leave the
        // refresh layout as it is.
        if (refreshPending && (controller != null)) {
            controller.setRefreshing(false);
            refreshPending = false;
        }
    }

    /**
     * Rebuilds all entries: the header first, circles 1 to maxPoint, the footer last, then
     * replaces the adapter's entries and redraws. With maxPoint 30 the list holds 32 entries.
     */
    private void buildItems(MemberRewardPointDatum memberRewardPointDatum) {
        items = new ArrayList<>();

        items.add(0, new ActivityTimeItem(activityTimeText,exchangeTimeText));

        int memberPoints = memberRewardPointDatum.getMemberRewardPoint();
        ArrayList<RewardPointGiftList> gifts = rewardPointDetail.getRewardPointGiftLists();
        // Uses the last gift in the list: 12 member points and a last gift at 30 give 30; 35
        // points and a last gift at 30 give 35; 60 points, or a last gift at 50 or more, give 50.
        // An empty gift list makes get throw.
        if (memberPoints < 50 && gifts.get(gifts.size()-1).getPoint() < 50) {
            if (memberPoints >= gifts.get(gifts.size()-1).getPoint()) {
                maxPoint = memberPoints;
            } else {
                maxPoint = gifts.get(gifts.size()-1).getPoint();
            }
        } else {
            maxPoint = 50;
        }
        // Starting from items.size(), which is 1 after the header, makes the first circle number
        // 1; the upper bound is inclusive.
        for (int i = items.size(); i <= maxPoint; i++) {
            // A final copy lets the anonymous predicates and click actions capture this circle's
            // number instead of the changing loop variable.
            final int point = i;
            int memberPoint = memberRewardPointDatum.getMemberRewardPoint();
            ArrayList<RewardPointGiftList> gift = rewardPointDetail.getRewardPointGiftLists();
            // A point that matches one or more gifts gets a circle that opens those gifts, so every
            // circle keeps the position that equals its number.
            giftMatchState = CollectionUtils.countMatching(gift, new CollectionUtils.Predicate() {
                @Override
                public final boolean test(Object entry) {
                    return ((RewardPointGiftList) entry).getPoint() == point;
                }
            });
            // Plain circles get no action and no gift list, so a tap on them does nothing.
            if (giftMatchState == 0) {
                if (i <= memberPoint) {
                    //達成並且沒有贈品
                    items.add(new GiftItem(i, true, false, null,null));
                } else {
                    // 沒達成並且沒有贈品
                    items.add(new GiftItem(i, false, false, null,null));
                }
            } else if (giftMatchState >= 1) {
                // Both gift branches build the same tap action; only the reached flag differs, and
                // GiftViewHolder styles the circle by it.
                if (i <= memberPoint) {
                    //達成並且有贈品
                    items.add(new GiftItem(i, true, true, new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsTracker.trackEvent(
                                getString(AppResources.AppStringIds.ga_category_reward_point),
                                getString(AppResources.AppStringIds.ga_action_btn_press),
                                getString(AppResources.AppStringIds.ga_label_click_has_free_gift_circle)
                            );

                            // Filters a new list so only the gifts at this circle's point are
                            // shown and the stored detail's list is not narrowed; the detail is
                            // read when the tap happens, so the latest load is used.
                            ArrayList<RewardPointGiftList> showList = new ArrayList<>();
                            showList.addAll(rewardPointDetail.getRewardPointGiftLists());
                            CollectionUtils.retainMatching(showList, new CollectionUtils.Predicate() {
                                @Override
                                public boolean test(Object entry) {
                                    return ((RewardPointGiftList) entry).getPoint() == point;
                                }
                            });
                            // Opens the gift list with the member's current points, the gifts for
                            // this point, a title formatted with the point number and the campaign
                            // id.
                            AppNavigator.openRewardGiftList(getActivity(), memberRewardPoint.getMemberRewardPoint(), showList,
                                    getString(AppResources.AppStringIds.reward_choose_gift_title_text, point),rewardPointDetail.getId());
                        }
                    },gift));
                } else {
                    //沒達成並且有贈品
                    items.add(new GiftItem(i, false, true, new Runnable() {
                        @Override
                        public void run() {
                            AnalyticsTracker.trackEvent(
                                getString(AppResources.AppStringIds.ga_category_reward_point),
                                getString(AppResources.AppStringIds.ga_action_btn_press),
                                getString(AppResources.AppStringIds.ga_label_click_has_free_gift_circle)
                            );

                            ArrayList<RewardPointGiftList> showList = new ArrayList<>();
                            showList.addAll(rewardPointDetail.getRewardPointGiftLists());
                            CollectionUtils.retainMatching(showList, new CollectionUtils.Predicate() {
                                @Override
                                public boolean test(Object entry) {
                                    return ((RewardPointGiftList) entry).getPoint() == point;
                                }
                            });
                            AppNavigator.openRewardGiftList(getActivity(), memberRewardPoint.getMemberRewardPoint(), showList,
                                    getString(AppResources.AppStringIds.reward_choose_gift_title_text, point),rewardPointDetail.getId());
                        }
                    },gift));
                }
            }
        }

        // The footer goes after the last circle.
        int lastItem = items.size();
        items.add(lastItem, new MemberPointItem(memberRewardPointDatum.getMemberRewardPoint()));

        // The adapter's list object is cleared and refilled rather than swapped, since the adapter
        // reads that list directly.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEvent(
                getString(AppResources.AppStringIds.ga_category_reward_point),
                getString(AppResources.AppStringIds.ga_action_btn_press),
                getString(AppResources.AppStringIds.ga_label_location_reward_free_gift)
        );
        AppNavigator.openRewardGiftList(getActivity(), memberRewardPoint.getMemberRewardPoint(), rewardPointDetail.getRewardPointGiftLists(),
                getString(AppResources.AppStringIds.reward_all_choose_gift_title_text) , rewardPointDetail.getId());
    }

    @Override
    public void onRefresh() {
        refreshPending = true;
        Fragment fragment = this.getParentFragment();
        if (fragment instanceof RewardPointRefreshListener) {
            RewardPointRefreshListener refreshListener = (RewardPointRefreshListener) fragment;
            refreshListener.requestRefresh();
        }
    }
}
