/*
 * Binds recommendation items into cards that share one layout. Each card shows a title, a subtitle
 * and an optional date. The item's lowercased type is compared with localized string resources to
 * pick a type icon and an image source. Clicks go to a shared listener. Callers set the items list
 * and listener fields before the RecyclerView asks for views. Each holder copies the listener when
 * it is created, so a later change to the field reaches only holders made after that.
 */
package com.torlanix.module.infomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.viewholder.RecommendationViewHolder;
import com.torlanix.module.infomodule.ui.item.Item;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    /**
     * Read directly by position in onBindViewHolder and getItemCount, so callers that replace or
     * change it must notify the adapter themselves.
     */
    public List<Item> items = new ArrayList<>();
    public OnItemClickListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final RecommendationViewHolder viewHolder = ((RecommendationViewHolder) holder);
        final Item item = items.get(position);

        viewHolder.title.setText(item.getTitle());
        viewHolder.description.setText(item.getSubtitle());
        // An empty date sets the view to GONE so it takes no space. A non-empty date must set
        // VISIBLE again, because a recycled holder may still be hidden from an earlier item.
        if (!item.getPublishDate().isEmpty()) {
            viewHolder.date.setVisibility(View.VISIBLE);
            viewHolder.date.setText(item.getPublishDate());
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }
        // Only the item side is lowercased, and the resource text is compared as it is. An item
        // type of "VIDEO" therefore matches only if the resource string is all lower case.
        if (TorlaNixApp.getAppContext().getString(InfoModuleResources.StringResourceIds.infomodule_video).equals(item.getType().toLowerCase())) {
            // Video items have no image url, so the image is derived from the link url.
            ImageLoader.getInstance(holder.itemView.getContext()).load(viewHolder.tracker.toImageUrl(item.getLinkUrl()), viewHolder.image);
            viewHolder.typeImage.setImageResource(InfoModuleResources.DrawableIds.icon_common_video);
        } else if (TorlaNixApp.getAppContext().getString(InfoModuleResources.StringResourceIds.infomodule_album).equals(item.getType().toLowerCase())) {
            viewHolder.typeImage.setImageResource(InfoModuleResources.DrawableIds.icon_common_album);
            ImageLoader.getInstance(holder.itemView.getContext()).load(item.getImageUrl(), viewHolder.image);
        } else if (TorlaNixApp.getAppContext().getString(InfoModuleResources.StringResourceIds.infomodule_article).equals(item.getType().toLowerCase())) {
            viewHolder.typeImage.setImageResource(InfoModuleResources.DrawableIds.icon_common_article);
            ImageLoader.getInstance(holder.itemView.getContext()).load(item.getImageUrl(), viewHolder.image);
        }

        // A new listener is attached on every bind, so a click reports the item bound now and not
        // one a recycled holder showed before.
        viewHolder.clickView.setOnClickListener(RecommendationViewHolder.createClickListener(viewHolder, item));

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layout = AppResources.LayoutResources.infomodule_recommandation_image_item;

        View view = inflater.inflate(layout, parent, false);

        // The holder takes the listener value as it is at creation time.
        return new RecommendationViewHolder(view, listener);
    }
}
