/*
 * Shows or hides a CMS section title according to the title's on/off flag, and uses the default
 * title string when the text is null or empty.
 */
package com.torlanix.cms.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.TitleItem;
import com.torlanix.data.model.cms.model.data.CmsTitle;

public final class TitleViewHolder extends CmsViewHolder {

    private TextView titleView;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(AppResources.IdResource.cms_item_view_title);
    }

    @Override
    public void bind(Object object) {
        TitleItem titleItem = (TitleItem) object;

        CmsImageHelper helper = new CmsImageHelper();

        TextView titleView = this.titleView;
        CmsTitle cmsTitle = titleItem.title;
        if (cmsTitle.isTurnOn()) {
            titleView.setVisibility(View.VISIBLE);
            if (cmsTitle.getTitle() != null && !cmsTitle.getTitle().isEmpty()) {
                titleView.setText(cmsTitle.getTitle());
            }
            else {
                // Passes the string resource ID, so the TextView looks up the default text itself.
                titleView.setText(AppResources.AppStringIds.cms_item_title_default);
            }
        }
        else {
            // GONE rather than INVISIBLE, so the row takes up no space while the title is switched
            // off.
            titleView.setVisibility(View.GONE);
        }
    }
}
