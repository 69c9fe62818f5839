/*
 * Displays the details of a reward activity: its name, description, activity and exchange date
 * ranges, note and participating stores. onCreateView inflates the layout and looks up the text
 * views. onActivityCreated then reads the values from the fragment arguments, under the same keys
 * RewardGiftListFragment writes, and fills those views. The screen also logs an analytics event on
 * every start and hides its menu items.
 */
package com.torlanix.reward.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.reward.RewardPointStoreList;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;

import java.util.ArrayList;

public class RewardGiftDetailFragment extends BaseFragment {

    private String activityName;

    private String activityDetail;

    private String activityDate;

    private String exchangeDate;

    private String activityNote;

    /**
     * Store entries from the arguments; only their location names are shown.
     */
    private ArrayList<RewardPointStoreList> storeList;

    private TextView nameText;

    private TextView detailText;

    private TextView dateText;

    private TextView exchangeDateText;

    private TextView noteText;

    private TextView storeListText;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here and filled later in onActivityCreated, which runs after this
        // method returns.
        View v = inflater.inflate(AppResources.LayoutResource.reward_activity_detail_layout, container, false);
        this.nameText = (TextView) v.findViewById(AppResources.IdResource.activity_name);
        this.detailText = (TextView) v.findViewById(AppResources.IdResource.activity_detail);
        this.dateText = (TextView) v.findViewById(AppResources.IdResource.activity_time_text);
        this.exchangeDateText = (TextView) v.findViewById(AppResources.IdResource.exchange_time_text);
        this.noteText = (TextView) v.findViewById(AppResources.IdResource.reward_note_text);
        this.storeListText = (TextView) v.findViewById(AppResources.IdResource.reward_store_list);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitle(AppResources.AppStringIds.reward_gift_detail_top_text);
        // All values come from the arguments; a string key missing from the bundle yields null,
        // which leaves the matching text view empty.
        Bundle args = this.getArguments();
        this.activityName = args.getString("reward.activity.name");
        this.activityDetail = args.getString("reward.activity.detail");
        this.activityDate = args.getString("reward.activity.date");
        this.exchangeDate = args.getString("reward.exchange.date");
        this.storeList = args.getParcelableArrayList("reward.store.list");
        this.activityNote = args.getString("reward.activity.note");

        this.nameText.setText(this.activityName);
        this.detailText.setText(this.activityDetail);
        this.dateText.setText(this.activityDate);
        this.exchangeDateText.setText(this.exchangeDate);
        this.noteText.setText(this.activityNote);

        // Joins store names as bullet lines with no trailing newline: stores A and B give "• A\n•
        // B", and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.storeList.size(); i++) {
            builder.append("• ").append(this.storeList.get(i).getLocationName());
            if (i != this.storeList.size() - 1) {
                builder.append("\n");
            }
        }
        this.storeListText.setText(builder.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        String screenName = this.getString(AppResources.AppStringIds.ga_screen_name_reward_detail);
        // Logged on every start, so returning to this screen logs it again.
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both menu items are hidden on this screen.
        menuController.updateVisibility(false, false);
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        // Supplies a CartSearchMenuController for this screen's menu.
        return new CartSearchMenuController(menu);
    }
}
