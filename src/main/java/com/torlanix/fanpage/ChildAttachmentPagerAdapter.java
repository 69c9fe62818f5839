/*
 * Supplies the horizontally paged child attachments of one feed post, one inflated page per item
 * in the package-visible `items` list. The caller fills `items` directly and calls
 * notifyDataSetChanged before handing the adapter to a ViewPager. Each page shows the attachment's
 * name and loads its picture asynchronously through a Picasso Target made for that page. Tapping a
 * page posts a LinkClickEvent with the attachment's link on the default EventBus, so whichever
 * subscriber is registered handles the navigation.
 */
package com.torlanix.fanpage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.fanpage.FBChildAttachment;
import com.torlanix.fanpage.event.LinkClickEvent;
import com.torlanix.module.base.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public final class ChildAttachmentPagerAdapter extends PagerAdapter {
    /**
     * Filled in place by the owner; getCount and instantiateItem read it by position, so it must
     * not shrink while the pager shows it.
     */
    ArrayList<FBChildAttachment> items = new ArrayList<>();

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Image view of the page instantiated last. Each page loads its picture through its own
     * target, kept on that page's image view.
     */
    private ImageView imageView;

    /**
     * Builds a Target bound to one image view, so a bitmap arriving late lands on the page that
     * asked for it rather than on whatever page was instantiated last; failures and the preload
     * phase leave the view as it is.
     */
    private Target targetFor(final ImageView view) {
        return new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View popupView = inflater.inflate(AppResources.LayoutResource.fanpage_photo_adapter_item, null);
        imageView = (ImageView) popupView.findViewById(AppResources.IdResource.fanpage_photo_adapter_img);
        Target pageTarget = targetFor(imageView);
        // Picasso holds a Target only weakly, so storing it as the view's tag keeps it reachable
        // until the bitmap is delivered.
        imageView.setTag(pageTarget);
        ImageLoader.with(container.getContext())
                .load(this.items.get(position).picture,pageTarget);
        TextView descriptionText = (TextView) popupView.findViewById(AppResources.IdResource.fanpage_photo_adapter_title);
        descriptionText.setText(this.items.get(position).name);
        // The listener reads the list again when tapped, so the link posted is whatever sits at
        // this position at click time.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LinkClickEvent(items.get(position).link));
            }
        });
        container.addView(popupView);
        return popupView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Empty implementation
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }
}
