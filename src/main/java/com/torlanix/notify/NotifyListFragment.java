/*
 * Lists the NotifyMessage objects passed in through the fragment arguments in a vertical
 * RecyclerView with a divider under each row, or shows an empty view when there are none.
 * NotifyFragment builds one instance for shop-wide messages and one for personal ones. The binder
 * registered with the adapter records an analytics event with the message content and navigates to
 * the screen that ActivityHelper resolves for that message.
 */
package com.torlanix.notify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.notify.viewholder.NotifyMessageViewHolder;
import com.torlanix.views.TorlanixEmptyView;

import java.util.ArrayList;

public class NotifyListFragment extends DisposableActivity {

    private ArrayList<NotifyMessage> messages;
    private BaseRecyclerAdapter adapter;
    private TorlanixEmptyView emptyView;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Same key that NotifyFragment writes; the list may be null here and is checked further
        // down.
        messages = bundle.getParcelableArrayList("com.torlanix.notify.bundle");

        View view = inflater.inflate(R.layout.notify_layout, null);
        emptyView = (TorlanixEmptyView) view.findViewById(R.id.notify_empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.notify_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration());

        adapter = new BaseRecyclerAdapter<>();
        // NotifyMessage items are mapped to NotifyMessageViewHolder with the notify_list_item
        // layout.
        adapter.register(NotifyMessage.class, NotifyMessageViewHolder.class,
                R.layout.notify_list_item,
                new ItemBinder() {
                    @Override
                    public void bind(Object data, int position) {
                        NotifyMessage vo = (NotifyMessage) data;
                        // The event is recorded before the target is resolved, so it is logged
                        // even when no navigator is found.
                        AnalyticsTracker.trackEvent(getString(R.string.ga_category_gcm_msg), getString(R.string.ga_push_click), vo.Content);
                        FragmentActivity activity = getActivity();
                        Navigator navigator = ActivityHelper.forContext(activity).resolveNavigator(vo);
                        // A message with no resolvable target is recorded but opens nothing.
                        if (navigator == null) {
                            return;
                        }
                        if (navigator instanceof FragmentNavigator) {
                            FragmentNavigator fragmentNavigator = (FragmentNavigator) navigator;
                            // Fragment destinations are added to the back stack, so going back
                            // returns to this list.
                            fragmentNavigator.addToBackStack = true;
                            fragmentNavigator.navigate(activity);
                        } else {
                            navigator.navigate(activity);
                        }
                    }
                });
        recyclerView.setAdapter(adapter);

        // A null or empty list leaves the adapter without items and shows the empty view.
        if (messages != null && messages.size() > 0) {
            emptyView.setVisibility(View.GONE);
            adapter.setItems(messages);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
