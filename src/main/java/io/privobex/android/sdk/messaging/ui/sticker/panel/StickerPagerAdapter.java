/*
 * PagerAdapter over a fixed list of pre-built page views. instantiateItem adds the view at a
 * position to the container and returns that view as the page key. destroyItem removes it again,
 * and isViewFromObject compares by identity. No pager state is saved or restored.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class StickerPagerAdapter extends PagerAdapter {
    private static final String TAG = "a";

    private ArrayList<View> views;

    public StickerPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Views still in the list keep their index; views no longer in it return POSITION_NONE, so
        // the pager drops them after notifyDataSetChanged.
        int index = views.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (view == null){
            new StringBuilder().append("view is null!! position:").append(position);
        }
        // The same view object is added every time its page is created, so destroyItem must have
        // removed it first, since a view can have only one parent.
        container.addView(views.get(position));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }
}
