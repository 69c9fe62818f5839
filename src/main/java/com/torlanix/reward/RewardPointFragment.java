/*
 * Hosts two tabs for one reward activity, the member's point view and the gift list, and fetches
 * two pieces of data for them. The activity detail is fetched once per view creation; the member's
 * point balance is fetched on every resume and on requestRefresh. Each response is stored in a
 * field and sets its own loaded flag, and whichever response arrives second finds both flags set
 * and hands both datums to every attached child fragment that implements RewardPointDataListener.
 * A failed detail response instead shows a blocking dialog whose only button returns to home.
 */
package com.torlanix.reward;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.TabPagerFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.reward.gift.RewardGiftListFragment;
import com.torlanix.rewardpoint.ui.RewardPointRefreshListener;
import com.torlanix.webutil.AppNavigator;

public class RewardPointFragment extends TabPagerFragment implements RewardPointRefreshListener {

    /**
     * Read from the "rewardpoint.activity.id" argument in onCreateView and used by both API calls;
     * onResume, which triggers the member call, runs after onCreateView, so it is set by then.
     */
    private int rewardActivityId;

    /**
     * Latest detail response, kept so that a later member callback can deliver it together with
     * the balance.
     */
    RewardPointDetailRoot rewardPointDetail;

    /**
     * Latest member balance response, kept so that a later detail callback can deliver it together
     * with the detail.
     */
    MemberRewardPointRoot memberRewardPoint;

    /**
     * Together with memberLoaded, gates delivery to child fragments: data is pushed only while
     * both are true.
     */
    boolean detailLoaded;

    boolean memberLoaded;

    /**
     * Reloads only the member balance; the detail is not refetched, so children receive the fresh
     * balance paired with the cached detail.
     */
    @Override
    public final void requestRefresh() {
        this.loadMemberRewardPoint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rewardActivityId = this.getArguments().getInt("rewardpoint.activity.id");
        // Both flags start false so nothing is delivered to children until this view's own
        // requests have succeeded.
        this.detailLoaded = false;
        this.memberLoaded = false;

        addDisposable(TorlaNixApiClient.fetchRewardPointDetail(this.rewardActivityId)
                .subscribeWith(new ErrorSubscriber<RewardPointDetailRoot>() {
                    @Override
                    public final void onNext(RewardPointDetailRoot rewardPointDetail) {
                        RewardPointFragment.this.rewardPointDetail = rewardPointDetail;

                        // Success needs both the API0001 return code and a non-null datum; any
                        // other response goes to the error dialog.
                        if (ApiCode.API0001.toString().equals(
                                RewardPointFragment.this.rewardPointDetail.getReturnCode())
                                && null != RewardPointFragment.this.rewardPointDetail.getDatum()) {

                            RewardPointFragment.this.detailLoaded = true;
                            // The action bar title comes from the activity name in the detail
                            // datum.
                            RewardPointFragment.this
                                    .setActionBarTitle(RewardPointFragment.this.rewardPointDetail.getDatum().getName());
                            // If the member response already succeeded, this is the second of the
                            // two and delivers now; otherwise the member callback delivers when it
                            // arrives.
                            if (RewardPointFragment.this.detailLoaded && RewardPointFragment.this.memberLoaded) {
                                // Only fragments attached to the child manager at this moment
                                // receive the data; a tab attached later gets nothing until the
                                // next member reload succeeds.
                                for (Fragment f : RewardPointFragment.this.getChildFragmentManager().getFragments()) {
                                    if (f instanceof RewardPointDataListener) {
                                        ((RewardPointDataListener) f).onRewardDataLoaded(
                                                RewardPointFragment.this.memberRewardPoint.getDatum(),
                                                RewardPointFragment.this.rewardPointDetail.getDatum());
                                    }
                                }
                            }

                        } else {
                            // Failure path: shows the server's message from the response.
                            AlertDialog.Builder adBuilder = new AlertDialog.Builder(RewardPointFragment.this.getActivity());
                            adBuilder.setMessage(RewardPointFragment.this.rewardPointDetail.getMessage());
                            adBuilder.setPositiveButton(AppResources.AppStringIds.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public final void onClick(DialogInterface dialogInterface, int i) {
                                            AppNavigator.openHome(RewardPointFragment.this.getActivity());
                                        }
                                    });
                            // Not cancelable, so the only way out is the OK button, which opens
                            // home.
                            adBuilder.setCancelable(false);
                            adBuilder.show();
                        }

                    }
                }));
        // The detail request is started before the base class builds the tab view, so its callback
        // may arrive before or after the tabs exist.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tab 0 is the point view and tab 1 the gift list; the gift list implements
        // RewardPointDataListener and so receives the loaded data.
        this.addTab(
                this.getString(AppResources.AppStringIds.reward_mypoint),
                com.torlanix.rewardpoint.ui.RewardPointFragment.class,
                null);
        this.addTab(
                this.getString(AppResources.AppStringIds.reward_giftdetail),
                RewardGiftListFragment.class,
                null);
        this.refreshTabs();
        this.onPageSelected(0);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the member balance, so the points shown in the tabs follow
        // changes made while this screen was in the background.
        this.loadMemberRewardPoint();
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {

            default:

                break;
        }
    }

    /**
     * Implemented by child tab fragments; both datums arrive together, only after both calls
     * succeeded, and again after each later successful member reload.
     */
    public interface RewardPointDataListener {
        void onRewardDataLoaded(MemberRewardPointDatum rewardPoint, RewardPointDetailDatum rewardDetail);

    }

    /**
     * Clears memberLoaded before requesting, so a detail callback arriving meanwhile cannot
     * deliver an older balance; if this request fails the flag stays false and nothing is
     * delivered.
     */
    private void loadMemberRewardPoint() {
        this.memberLoaded = false;

        addDisposable(TorlaNixApiClient.fetchMemberRewardPoint(this.rewardActivityId)
                .subscribeWith(new ErrorSubscriber<MemberRewardPointRoot>() {
                    @Override
                    public final void onNext(MemberRewardPointRoot rewardPoint) {
                        RewardPointFragment.this.memberRewardPoint = rewardPoint;

                        // Unlike the detail callback, a failed member response shows no dialog and
                        // is simply ignored.
                        if (ApiCode.API0001.toString().equals(
                                RewardPointFragment.this.memberRewardPoint.getReturnCode())
                                && null != RewardPointFragment.this.memberRewardPoint.getDatum()) {

                            RewardPointFragment.this.memberLoaded = true;
                            if (RewardPointFragment.this.detailLoaded && RewardPointFragment.this.memberLoaded) {

                                for (Fragment f : RewardPointFragment.this.getChildFragmentManager().getFragments()) {
                                    if (f instanceof RewardPointDataListener) {
                                        ((RewardPointDataListener) f).onRewardDataLoaded(
                                                RewardPointFragment.this.memberRewardPoint.getDatum(),
                                                RewardPointFragment.this.rewardPointDetail.getDatum());
                                    }
                                }
                            }

                        }
                    }
                }));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both menu items are hidden on this screen.
        menuController.updateVisibility(false, false);
    }

}
