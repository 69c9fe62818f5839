/*
 * Backs the product image ViewPager: each page shows an image whose URL is built as "https:" +
 * PicUrl + ".png" from the public pictures list. Tapping a page hands the ImageClickListener the
 * full list of such URLs plus the tapped index. Callers fill pictures and then call
 * notifyDataSetChanged. No page state is saved or restored.
 */
package com.torlanix.product.firstscreen;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.product.LargePicturePagerActivity;

import java.util.ArrayList;

public final class SalePageGalleryAdapter extends PagerAdapter {

    /**
     * Filled directly by the owner; getCount and every page read from it, so edits must be
     * followed by notifyDataSetChanged.
     */
    public ArrayList<SalePageImage> pictures = new ArrayList<SalePageImage>();
    private ImageClickListener clickListener;

    public SalePageGalleryAdapter(ImageClickListener clickListener) {
	this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
	container.removeView((View) obj);
    }

    @Override
    public int getCount() {
	return this.pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
	View view;
	// A tag on the container skips inflation: the tagged view is returned as the page without
	// loading an image or adding it to the container.
	if (container.getTag() == null) {
	    final LayoutInflater inflater = LayoutInflater.from(container.getContext());
	    view = inflater.inflate(LayoutResource.product_salepage_gallery_picture, container, false);
	    view.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View clickedView) {
                    if(clickListener == null){
                        return;
                    }
		    // The URL list is rebuilt on each tap from the current pictures, while position is the
		    // one captured when this page was instantiated.
		    ArrayList<String> tempPictures = new ArrayList<String>();
		    for (int i = 0, iz = pictures.size(); i < iz; i++){
			tempPictures.add("https:" + pictures.get(i).PicUrl + ".png");
		    }
		    clickListener.onImageClick(tempPictures, position, null);

		}
	    });

	    ImageView picture = (ImageView) view.findViewById(IdResource.gallery_item_image);

	    ImageLoader.getInstance(container.getContext()).displayImage("https:" + pictures.get(position).PicUrl + ".png", picture);

	    container.addView(view, 0);
	} else {
	    view = (View) container.getTag();
	}
	return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
	return view.equals(obj);
    }

    @Override
    public int getItemPosition(Object view) {
	// POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
	// notifyDataSetChanged instead of keeping existing ones.
	return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
	return null;
    }

    public interface ImageClickListener {
        void onImageClick(ArrayList<String> pictures, int position, LargePicturePagerActivity.PictureDescription pictureDescription);
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }
}
