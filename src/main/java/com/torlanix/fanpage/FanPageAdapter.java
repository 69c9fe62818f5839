/*
 * Binds the fan page feed to a RecyclerView, choosing one of five row layouts from each post's
 * type and status type and then filling the row according to its type. Every row gets the same
 * header (icon, author, time, page and share clicks) before type-specific binding. The BeaconData
 * passed in is shared with the fragment, and its `value` is read at bind time as the access token
 * for photo requests, so a token set after construction is still used. Link posts with child
 * attachments get a nested ViewPager backed by a fresh ChildAttachmentPagerAdapter.
 */
package com.torlanix.fanpage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.fanpage.FBChildAttachment;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.proximity.BeaconData;

import java.util.ArrayList;
import java.util.List;

public final class FanPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FBData> items;
    private BeaconData accessInfo;

    public FanPageAdapter(List<FBData> items, BeaconData accessInfo) {
        this.items = items;
        this.accessInfo = accessInfo;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FBData itemData = items.get(position);
        // Read when the row is bound, not when the adapter was built, so the token current at bind
        // time goes into the picture URL.
        final BeaconData momAccessInfo = accessInfo;
        final FanPageViewHolder viewHolder = (FanPageViewHolder) holder;

        viewHolder.authorImage.setImageResource(AppResources.DrawableResource.icon_fans_fb);
        viewHolder.authorName.setText(itemData.getFrom().getName());
        viewHolder.timeText.setText(FanPageViewHolder.formatDate(itemData));
        viewHolder.topContainer.setOnClickListener(new FanPageTopClickListener(viewHolder, itemData));
        viewHolder.shareButton.setFocusable(false);
        viewHolder.shareButton.setFocusableInTouchMode(false);
        viewHolder.shareButton.setOnClickListener(new FanPageShareClickListener(viewHolder, itemData));

        // Branches on getType; any type not listed here binds only the shared header above.
        if (itemData.getType().equals("status")) {
            viewHolder.bindMessage(itemData);
        } else if (itemData.getType().equals("photo")) {
            viewHolder.bindMessage(itemData);
            // The picture comes from the Graph API picture endpoint for the post's object id, with
            // the shared token appended as a query parameter; e.g. object id "42" gives
            // ".../v2.10/42/picture?access_token=<token>".
            ImageLoader.with(viewHolder.itemView.getContext()).load(String.format("https://graph.facebook.com/v2.10/%s/picture?access_token=%s", itemData.getObjectId(), momAccessInfo.value), viewHolder.pictureImage);
            viewHolder.bindPictureClick(itemData);
        } else if (itemData.getType().equals("link")) {
            viewHolder.middleContainer.setOnClickListener(new FanPageMiddleClickListener(viewHolder, itemData));
            viewHolder.bindMessage(itemData);
            viewHolder.bindPicture(itemData);
            viewHolder.bindName(itemData);

            // With child attachments the pager replaces the single middle preview, and without
            // them the preview returns; both branches set visibility, so a recycled row never
            // keeps the other state.
            if (itemData.getChildAttachments() != null) {
                viewHolder.linkViewPager.setClipToPadding(false);
                // Padding on the right plus clipToPadding false lets the next page show in a 56dp
                // strip beside the current one, with 3dp between pages.
                viewHolder.linkViewPager.setPadding(0, 0, DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics()), 0);
                viewHolder.linkViewPager.setPageMargin(DimensionUtils.dpToPx(3, TorlaNixApp.getAppResources().getDisplayMetrics()));
                // A new pager adapter is made on every bind, so a recycled row never shows the
                // previous post's attachments.
                final ChildAttachmentPagerAdapter pagerAdapter = new ChildAttachmentPagerAdapter();
                final ArrayList<FBChildAttachment> items = itemData.getChildAttachments();
                pagerAdapter.items.clear();
                pagerAdapter.items.addAll(items);
                pagerAdapter.notifyDataSetChanged();
                viewHolder.linkViewPager.setAdapter(pagerAdapter);
                viewHolder.linkViewPager.setVisibility(View.VISIBLE);
                viewHolder.middleContainer.setVisibility(View.GONE);
            } else {
                viewHolder.linkViewPager.setVisibility(View.GONE);
                viewHolder.middleContainer.setVisibility(View.VISIBLE);
            }

        } else if (itemData.getType().equals("video")) {
            // Status type is not checked here, so a "video" post gets the same binding whether
            // getItemViewType gave it the full video layout (3) or the video link layout (4).
            viewHolder.bindContainerClick(itemData);
            viewHolder.bindMessage(itemData);
            viewHolder.bindName(itemData);
            viewHolder.bindPicture(itemData);
            viewHolder.bindPictureClick(itemData);
        } else if (itemData.getType().equals("added_video")) {
            // Only the container click is bound for this type; message, name and picture stay as
            // the inflated layout or the recycled row left them.
            viewHolder.bindContainerClick(itemData);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps status → 0, photo → 1, link → 2, then status type "added_video" → 3, and everything
        // else, including ordinary "video" posts and unknown types, → 4. getStatusType is called
        // only after the first three checks fail; the fragment drops posts whose status type is
        // null before they reach the adapter.
        if (items.get(position).getType().equals("status")) {
            return 0;
        } else if (items.get(position).getType().equals("photo")) {
            return 1;
        } else if (items.get(position).getType().equals("link")) {
            return 2;
        } else if (items.get(position).getStatusType().equals("added_video")) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Each view type from getItemViewType inflates its own layout, and all of them share
        // FanPageViewHolder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutResource.fanpage_status_layout, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutResource.fanpage_photo_layout, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutResource.fanpage_link_layout, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutResource.fanpage_video_full_layout, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutResource.fanpage_video_videolink, parent, false);
                break;
        }
        return new FanPageViewHolder(view);
    }
}
