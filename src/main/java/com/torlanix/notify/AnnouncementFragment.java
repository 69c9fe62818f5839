/*
 * Displays the shop announcement text passed in through the fragment arguments, or reveals an
 * empty view when no announcement was supplied; NotifyFragment builds these arguments in
 * buildAnnouncementTab.
 */
package com.torlanix.notify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.module.base.retrofit.DisposableActivity;

/**
 * @see NotifyFragment
 */
public class AnnouncementFragment extends DisposableActivity {

    private TextView announcementView;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // getArguments() must be non-null here; the key must match the one written in
        // buildAnnouncementTab, which stores null when the shop has no note.
        String announcement = bundle.getString("com.torlanix.notify.announce.bundle");

        View view = inflater.inflate(R.layout.notify_announce_layout, null);

        announcementView = (TextView) view.findViewById(R.id.notify_announcement_view);
        emptyView = view.findViewById(R.id.notify_announcement_empty_view);

        // Only the null case changes the empty view; with text present, its visibility is left as
        // the layout declares it.
        if (announcement != null) {
            this.announcementView.setText(announcement);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
