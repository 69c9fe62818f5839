/*
 * Tabbed pager for sticker packs whose tab icons are loaded from URLs. addStickerTab adds a tab
 * with a placeholder icon and its page, then loads the real icon with Glide. When the bitmap
 * arrives, the tab gets a state-list drawable that shows the full-colour image when selected and a
 * grayscale copy otherwise. If only one tab exists when an icon arrives, tab 0 is selected.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.ui.R;

class StickerPicPager extends TabbedPager {

    @IdRes
    @Override
    protected int getViewPagerId() {
        return R.id.sticker_pic_view_pager;
    }

    public StickerPicPager(Context context) {
        super(context);
    }

    public StickerPicPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws the bitmap through a zero-saturation colour matrix onto a new bitmap of the same size
     * and config; the original bitmap is not changed.
     */
    private static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    void addStickerTab(String url, @DrawableRes int defaultIcon, View page) {
        addTab(defaultIcon, R.layout.sticker_tab_icon, page);

        // addTab appends, so the last tab is the one just added. It is captured now because more
        // tabs may be added before the load finishes.
        final TabLayout.Tab tab = getTabLayout().getTabAt(getTabLayout().getTabCount() - 1);

        Glide
                .with(getContext())
                .asBitmap()
                .load(Utils.getGlideUrl(url))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The callback runs later; if the TabLayout is gone by then, there is
                        // nothing to update.
                        if (getTabLayout() == null) {
                            return;
                        }
                        Bitmap bitmap = toGrayscale(resource);
                        StateListDrawable drawable = new StateListDrawable();
                        // The selected state must come first: a StateListDrawable uses the first
                        // entry that matches, and EMPTY_STATE_SET matches every state.
                        drawable.addState(
                                SELECTED_STATE_SET,
                                new BitmapDrawable(getResources(), resource)
                        );
                        drawable.addState(
                                EMPTY_STATE_SET,
                                new BitmapDrawable(getResources(), bitmap));
                        tab.setIcon(drawable);

                        // With a single tab, tab 0 is selected so that its icon shows the colour
                        // version.
                        if (getTabLayout().getTabCount() == 1) {
                            selectTab(0);
                        }
                    }
                });
    }
}
