/*
 * Shows a video thumbnail. Each bind turns the item's text into a thumbnail URL with
 * YoutubeUrlHelper and asks the ImageLoader for this context to load it into the image view, which
 * the constructor looks up once.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.helper.YoutubeUrlHelper;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.secondscreen.model.NonEmptyStringItem;

public class YoutubeThumbnailViewHolder extends ItemViewHolder {

    private ImageView thumbnailView;

    @Override
    public final void bind(Object item, int position) {
        NonEmptyStringItem nonEmptyItem = (NonEmptyStringItem) item;
        // A new helper is created on every bind, and the item text is passed to it unchanged.
        String url = new YoutubeUrlHelper().getThumbnailUrl(nonEmptyItem.text);
        ImageLoader.getInstance(itemView.getContext()).displayImage(url, thumbnailView);
    }

    public YoutubeThumbnailViewHolder(View itemView) {
        super(itemView);
        thumbnailView = (ImageView) itemView.findViewById(AppResources.IdResource.viewholder_product_youtube_thumbnail_imageview);
    }

}
