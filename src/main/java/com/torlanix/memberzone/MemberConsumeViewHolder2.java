/*
 * Holds the MemberzoneConsumeView looked up once by id in an inflated consumption row, so
 * MemberConsumeAdapter2 can cast the holder and set icon and text on each bind.
 */
package com.torlanix.memberzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.memberzone.ui.MemberzoneConsumeView;

final class MemberConsumeViewHolder2 extends RecyclerView.ViewHolder {
    MemberzoneConsumeView consumeView;

    public MemberConsumeViewHolder2(View itemView) {
        super(itemView);
        consumeView = (MemberzoneConsumeView) itemView.findViewById(AppResources.IdResource.memberzone_custom_consume);
    }
}
