/*
 * Shows the gift list for one reward activity, built from the fragment's arguments: title, gifts,
 * the member's points and the activity id. The title also picks which analytics screen name and
 * event label are sent, by comparison with one string resource. Selecting an affordable gift logs
 * an event and opens the barcode screen for it. On each resume the member's points are fetched
 * again and pushed into the adapter, which redraws so affordability follows the latest balance.
 */
package com.torlanix.reward;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;

public class RewardPointGiftFragment extends DisposableActivity implements RewardPointGiftAdapter.OnGiftSelectListener {
    private RecyclerView recyclerView;
    private RewardPointGiftAdapter adapter;
    private ArrayList<RewardPointGiftList> gifts;
    private String title;
    private int myPoint;
    private int activityId;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.reward_giftlayout_recycleview_layout, container, false);
        this.recyclerView = (RecyclerView)view.findViewById(AppResources.IdResource.reward_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects arguments under these four keys; a missing int key reads as 0.
        Bundle bundle = this.getArguments();
        this.title = bundle.getString("reward.point.gift.list.title");
        this.gifts = bundle.getParcelableArrayList("reward.point.gift.list.data");
        this.myPoint = bundle.getInt("reward.point.gift.list.mypoint");
        this.activityId = bundle.getInt("reward.point.activity.id");
        this.setActionBarTitle(this.title);
        // Created here because recyclerView is only set once onCreateView has run.
        this.adapter = new RewardPointGiftAdapter(this.gifts, this.myPoint, this);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void onStart() {
        super.onStart();
        // Calling equals on the resource string means a null title falls to the else branch.
        if (this.getString(AppResources.AppStringIds.reward_all_choose_gift_title_text).equals(this.title)) {
            String screenName = this.getString(AppResources.AppStringIds.ga_screen_name_reward_all_choose_gift);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        } else {
            String screenName = this.getString(AppResources.AppStringIds.ga_screen_name_single_point_reward_free_gift);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        }

    }

    public void onStop() {
        super.onStop();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menuController comes from the base class; both visibility flags are set to false here.
        menuController.updateVisibility(false, false);
    }

    public final void onGiftSelected(RewardPointGiftList gift) {
        String category;
        String action;
        String label;
        // Same title test as onStart, choosing between the two analytics labels.
        if (this.title.equals(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.reward_all_choose_gift_title_text))) {
            category = this.getString(AppResources.AppStringIds.ga_category_reward_point);
            action = this.getString(AppResources.AppStringIds.ga_action_btn_press);
            label = this.getString(AppResources.AppStringIds.ga_label_select_exchange_reward_free_gift);
            AnalyticsTracker.trackEvent(category, action, label);
        } else {
            category = this.getString(AppResources.AppStringIds.ga_category_reward_point);
            action = this.getString(AppResources.AppStringIds.ga_action_btn_press);
            label = this.getString(AppResources.AppStringIds.ga_label_single_exchange_reward_free_gift);
            AnalyticsTracker.trackEvent(category, action, label);
        }

        // Passes the gift's name, image URL, barcode and barcode type plus this screen's activity
        // id to the barcode screen.
        AppNavigator.openRewardGiftBarcode(this.getActivity(), gift.getName(), gift.getImageUrl(), gift.getBarCode(), gift.getBarCodeTypeDef(), this.activityId);
    }

    public void onResume() {
        super.onResume();
        // Refresh the member's current points so the gift list reflects what can be exchanged.
        this.addDisposable(TorlaNixApiClient.fetchMemberRewardPoint(this.activityId)
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object result) {
                        MemberRewardPointRoot root = (MemberRewardPointRoot) result;
                        // The points change only when the return code matches API0001 and data is
                        // present; any other reply leaves the old value.
                        if (ApiCode.API0001.toString().equals(root.getReturnCode()) && root.getDatum() != null) {
                            int point = root.getDatum().getMemberRewardPoint();
                            // Writes the adapter's field directly, then notifyDataSetChanged
                            // rebinds every row so each gift is checked against the new points.
                            RewardPointGiftFragment.this.adapter.myPoint = point;
                            RewardPointGiftFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }
}
