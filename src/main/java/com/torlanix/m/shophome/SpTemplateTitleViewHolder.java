/*
 * Shows a banner template's title text. The colour depends on the display definition: "HighLight"
 * uses the font_ad_highlight resource, and any other value uses a fixed dark grey. The template is
 * stored as the title view's tag. A click anywhere on the row logs a label built from the item key
 * and forwards the click.
 */
package com.torlanix.m.shophome;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.shopapp.theme.item.BannerComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.ab.item.LayoutTemplateItem;

public final class SpTemplateTitleViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private TextView titleView;

    public SpTemplateTitleViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(this);
        titleView = (TextView) this.itemView.findViewById(R.id.sp_template_txt_title);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        BannerComponentItem data = (BannerComponentItem) d;
        super.bind(data, position);
        LayoutTemplateItem templateItem = data.item;
        // The comparison is case-sensitive, and DisplayDef must not be null. Both branches set a
        // colour because recycled views keep the last one.
        if (templateItem.template.DisplayDef.equals("HighLight")) {
            titleView.setTextColor(TorlaNixApp.getAppContext().getResources().getColor(R.color.font_ad_highlight));
        } else {
            titleView.setTextColor(Color.parseColor("#4a4e5c"));
        }
        titleView.setText(templateItem.template.Title);
        // The tag lets code holding only the title view recover the bound template.
        titleView.setTag(templateItem.template);
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }

}
