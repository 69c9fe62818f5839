/*
 * Caches the two text views of one expiring-points row so the adapter can bind them without
 * repeated lookups.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;

public final class ExpireDateViewHolder extends RecyclerView.ViewHolder {

    TextView expireDateText, pointsText;

    public ExpireDateViewHolder(View view) {
        super(view);
        // Both ids must exist in the inflated row layout, or these fields stay null.
        expireDateText = (TextView) view.findViewById(IdResource.member_loyalty_point_expire_date);
        pointsText = (TextView) view.findViewById(IdResource.member_loyalty_point_expire_date_points);
    }
}
