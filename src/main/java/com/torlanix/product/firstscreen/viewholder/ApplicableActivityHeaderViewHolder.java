/*
 * Binds the header row of the applicable-activity list: a ProductListLimit supplies a count,
 * formatted into a total string, and whether the list exceeds its limit picks which of two layouts
 * shows that total.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductListLimit;

public class ApplicableActivityHeaderViewHolder extends ItemViewHolder {

    private LinearLayout moreLayout;
    private TextView totalText;
    private TextView onlyTotalText;

    public ApplicableActivityHeaderViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);

        moreLayout = (LinearLayout) itemView.findViewById(IdResource.viewholder_product_applicable_activity_more_and_count_linearlayout);
        totalText = (TextView) itemView.findViewById(IdResource.viewholder_product_applicable_activity_header_total_textview);
        onlyTotalText = (TextView) itemView.findViewById(IdResource.viewholder_product_applicable_activity_header_total_only_total_textview);
    }

    @Override
    public void bind(Object data, int position) {
        ProductListLimit model = (ProductListLimit) data;

        // The same formatted string goes into both text views, so whichever one is visible shows
        // an identical total; the resource string is filled with model.count.
        String totalString = String.format(itemView.getContext().getString(AppStringIds.product_applicable_activities_total), model.count);
        totalText.setText(totalString);
        onlyTotalText.setText(totalString);

        // Over the limit, the row holding the "more" link and total replaces the total-only text;
        // otherwise the reverse, so exactly one of the two is visible after bind.
        if (model.exceedsLimit()) {
            moreLayout.setVisibility(View.VISIBLE);
            onlyTotalText.setVisibility(View.GONE);
        } else {
            moreLayout.setVisibility(View.GONE);
            onlyTotalText.setVisibility(View.VISIBLE);
        }
    }
}
