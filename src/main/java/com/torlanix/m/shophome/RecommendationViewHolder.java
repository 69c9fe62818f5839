/*
 * Binds an info-module recommendation card with a title, a main picture and a type icon chosen
 * from the module's type text (video, album or article). The description and date sections are
 * hidden once in the constructor and never shown again, so the card shows only the image, icon and
 * title. A click logs a label built from the item key and then forwards the click.
 */
package com.torlanix.m.shophome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics2.AnalyticsLabels;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.shopapp.theme.item.InfoModuleComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;

public final class RecommendationViewHolder extends ThemeAdapter.ThemeViewHolder implements View.OnClickListener {

    private ImageView image;
    private ImageView typeIcon;
    private TextView titleView;

    public RecommendationViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(this);

        image =  (ImageView) itemView.findViewById(R.id.recommandation_img);
        typeIcon = (ImageView) itemView.findViewById(R.id.recommandation_type_img);
        titleView = (TextView) itemView.findViewById(R.id.recommandation_title);

        // bind never touches these two sections, so hiding them once here covers every later bind.
        View simpleLayout = itemView.findViewById(R.id.recommandation_description);
        simpleLayout.setVisibility(View.GONE);
        View extendLayout = itemView.findViewById(R.id.recommandation_date);
        extendLayout.setVisibility(View.GONE);
    }

    @Override
    public void bind(ThemeItem d, int position) {
        InfoModuleComponentItem data = (InfoModuleComponentItem) d;
        super.bind(data, position);

        InfoModuleItemOfficial infoModule = data.item.item;
        titleView.setText(infoModule.ModuleTitle);

        String imageUrl = infoModule.MainPicURL;
        // Both sides are lowercased, so the type text matches the enum names regardless of case.
        // Only video prefixes the image URL with https:; album and article use the URL as given.
        // Any other type leaves the icon from the previous bind on a recycled card.
        if (infoModule.InfoModuleTypeDesc.toLowerCase().equals(PageLinkType.Video.name().toLowerCase())) {
            typeIcon.setImageResource(R.drawable.icon_common_video);
            imageUrl = "https:" + imageUrl;
        } else if (infoModule.InfoModuleTypeDesc.toLowerCase().equals(PageLinkType.Album.name().toLowerCase())) {
            typeIcon.setImageResource(R.drawable.icon_common_album);
        } else if (infoModule.InfoModuleTypeDesc.toLowerCase().equals(PageLinkType.Article.name().toLowerCase())) {
            typeIcon.setImageResource(R.drawable.icon_common_article);
        }

        ImageLoader.with(itemView.getContext()).load(imageUrl, image);
    }

    @Override
    public void onClick(View v) {
        // The label is logged before the listener runs.
        AnalyticsTracker.trackLayoutTemplate(AnalyticsLabels.getGaLabel(item.getKey()));
        notifyItemClicked();
    }

}
