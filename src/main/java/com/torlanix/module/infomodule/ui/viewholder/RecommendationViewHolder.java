/*
 * Holds the views of one recommendation card, looked up by id once in the constructor. It also
 * keeps a LinkHelper that the adapter uses to turn a video link url into an image url. The whole
 * item view is the click target. createClickListener builds a listener that passes the bound item
 * to the listener given at construction.
 */
package com.torlanix.module.infomodule.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.RecommendationAdapter;
import com.torlanix.module.infomodule.ui.item.Item;

public final class RecommendationViewHolder extends RecyclerView.ViewHolder {

    public View clickView;
    public ImageView image;
    public ImageView typeImage;
    public TextView title;
    public TextView description;
    public TextView date;
    /**
     * One LinkHelper per holder, reused on every bind of this holder.
     */
    public LinkHelper tracker = new LinkHelper();

    /**
     * Must be non-null by the time a click happens, since onClick calls it directly.
     */
    RecommendationAdapter.OnItemClickListener listener;

    public RecommendationViewHolder(View itemView, RecommendationAdapter.OnItemClickListener listener) {
        super(itemView);
        this.clickView = itemView;
        this.listener = listener;

        image = (ImageView) itemView.findViewById(InfoModuleResources.ViewIds.recommandation_img);
        typeImage = (ImageView) itemView.findViewById(InfoModuleResources.ViewIds.recommandation_type_img);
        title = (TextView) itemView.findViewById(InfoModuleResources.ViewIds.recommandation_title);
        description = (TextView) itemView.findViewById(InfoModuleResources.ViewIds.recommandation_description);
        date = (TextView) itemView.findViewById(InfoModuleResources.ViewIds.recommandation_date);
    }

    // Forwards a click on the holder's view to its item click listener
    public static View.OnClickListener createClickListener(final RecommendationViewHolder viewHolder, final Item item) {
        // Captures the item rather than a position, so a click reports the item that was bound
        // when this listener was made.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.listener.onItemClick(item);
            }
        };
    }
}
