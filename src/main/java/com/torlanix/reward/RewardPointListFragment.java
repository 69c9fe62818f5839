/*
 * Lists reward point activities, requesting them from the API as soon as the view is made, with a
 * fixed numeric argument. The adapter is built later in onActivityCreated around an initially
 * empty list, and the reply replaces that list and redraws. The empty view is shown when the reply
 * is successful but has no items, or when the return code is not API0001, which also raises a
 * dialog with the server's message. Selecting an activity opens its detail screen by one of two
 * routes, chosen by an app settings flag.
 */
package com.torlanix.reward;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.reward.RewardPointList;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;

public class RewardPointListFragment extends DisposableActivity implements RewardPointListAdapter.OnRewardPointSelectListener {
    private RecyclerView recyclerView;
    RewardPointListAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the reply arrives.
     */
    ArrayList<RewardPointList> rewardPoints = new ArrayList();
    RewardPointRoot rewardPointRoot;
    View emptyView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.reward_list_recycleview_layout, container, false);
        this.recyclerView = (RecyclerView)view.findViewById(AppResources.IdResource.reward_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.emptyView = view.findViewById(AppResources.IdResource.rewardpointlistfragment_emptyview);
        // The subscription is registered with the base class via addDisposable.
        this.addDisposable(TorlaNixApiClient.fetchRewardPointList(23556)
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object result) {
                        RewardPointRoot root = (RewardPointRoot) result;
                        // Kept as a field; later reads in this handler go through it.
                        RewardPointListFragment.this.rewardPointRoot = root;
                        if (ApiCode.API0001.toString().equals(RewardPointListFragment.this.rewardPointRoot.getReturnCode())) {
                            // A null or zero-length list counts as empty and only shows the empty
                            // view.
                            if (RewardPointListFragment.this.rewardPointRoot.getRewardPointListDatum().getRewardPointLists() != null && RewardPointListFragment.this.rewardPointRoot.getRewardPointListDatum().getRewardPointLists().size() > 0) {
                                RewardPointListFragment.this.rewardPoints = RewardPointListFragment.this.rewardPointRoot.getRewardPointListDatum().getRewardPointLists();
                                // The adapter holds its own reference, so it must be given the new
                                // list before notifyDataSetChanged.
                                RewardPointListFragment.this.adapter.rewardPoints = RewardPointListFragment.this.rewardPoints;
                                RewardPointListFragment.this.adapter.notifyDataSetChanged();
                                RewardPointListFragment.this.emptyView.setVisibility(View.GONE);
                            } else {
                                RewardPointListFragment.this.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any return code other than API0001 shows the empty view and then a
                            // dialog with the message from the reply.
                            RewardPointListFragment.this.emptyView.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(RewardPointListFragment.this.getActivity());
                            builder.setMessage(RewardPointListFragment.this.rewardPointRoot.getMessage());
                            builder.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
                                public final void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            // Not cancelable, so the dialog closes only through its OK button.
                            builder.setCancelable(false);
                            builder.show();
                        }

                    }
                }));
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitleRes(AppResources.AppStringIds.memberzone_reward_point_title);
        // Built on the field's current list, which is empty unless the reply has already replaced
        // it.
        this.adapter = new RewardPointListAdapter(this.rewardPoints, this);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void onStart() {
        super.onStart();
        String screenName = this.getString(AppResources.AppStringIds.ga_screen_name_reward_point);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    public void onStop() {
        super.onStop();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menuController comes from the base class; both visibility flags are set to false here.
        menuController.updateVisibility(false, false);
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        // Supplies the cart and search menu controller for this screen.
        return new CartSearchMenuController(menu);
    }

    public final void onRewardPointSelected(RewardPointList reward) {
        // The settings flag picks the route; both pass tab 0 and the selected activity's id.
        if (TorlaNixApp.getAppComponent().getAppSettings().isFeatureEnabled()) {
            AppNavigator.openRewardPoint(this.getActivity(), reward.getId(), 0);
        } else {
            Bundle bundle = new Bundle();
            // Same tab 0 and activity id, as bundle arguments under these keys for
            // RewardPointFragment.
            bundle.putInt("rewardpointFragment.tab.key", 0);
            bundle.putInt("rewardpoint.activity.id", reward.getId());
            AppNavigator.createFragmentRoute(RewardPointFragment.class.getName(), bundle, false).navigate(this.getActivity());
        }

    }
}
