/*
 * Shows a free-gift sale page: onCreate wires up the views, the image pager and the fading page
 * indicator, and onResume fetches the page by the id found in the intent extras. The response
 * fills the title and a bullet list parsed from simple HTML list markup. It replaces the pager's
 * images and refreshes the "current/total" indicator. The indicator is driven by AnimationHandler
 * messages: 0 fades it out after a delay, and 1 cancels the fade and restores full opacity.
 * Because the fetch sits in onResume, each resume refetches and rebuilds the content.
 */
package com.torlanix.module.promotion.ui.v1;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.ToolbarActivity;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.SalePageImageListViewPager;

import java.util.ArrayList;

public class PromoteFreeGiftDetailActivity extends ToolbarActivity {

    /**
     * Holds the last response, replaced on each fetch.
     */
    private FreeGiftSalePage freeGiftSalePage;

    private SalePageImageListViewPager viewPager;

    private TextView titleText;

    private LinearLayout descLayout;

    GalleryAdapter imageAdapter;

    TextView indicatorText;

    AnimationHandler animationHandler;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(PromotionResources.layout.promote_freegift_deatil_layout);

        // Created before the pager listener and startFadeOut, which both post messages to it.
        this.animationHandler = new AnimationHandler();

        this.viewPager = (SalePageImageListViewPager) this.findViewById(PromotionResources.id.promote_freegift_detail_viewpager);
        this.indicatorText = (TextView) this.findViewById(PromotionResources.id.promote_freegift_detail_indicator);
        this.titleText = (TextView) this.findViewById(PromotionResources.id.promote_freegift_detail_title);
        this.descLayout = (LinearLayout) this.findViewById(PromotionResources.id.promote_freegift_detail_desc_layout);

        this.progressBar = (ProgressBar) this.findViewById(PromotionResources.id.promote_freegift_detail_progressbar);

        this.imageAdapter = new GalleryAdapter();
        this.viewPager.setAdapter(imageAdapter);
        // An idle pager restarts the delayed fade, while dragging or settling sends message 1 to
        // show the indicator again at full opacity.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public final void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // ViewPager is in idle, starting disappearance process.
                    PromoteFreeGiftDetailActivity.this.startFadeOut();
                } else {
                    // Cancel AlphaAnimation if needed
                    if (PromoteFreeGiftDetailActivity.this.animationHandler != null) {
                        PromoteFreeGiftDetailActivity.this.animationHandler.sendEmptyMessage(1);
                    }
                }
            }

            public final void onPageScrolled(int position, float positionOffset,
                                                              int positionOffsetPixels) {
            }

            public final void onPageSelected(int position) {
                // Example: selecting page index 2 of 5 images shows "3/5".
                PromoteFreeGiftDetailActivity.this.indicatorText.setText((position + 1) + "/" + PromoteFreeGiftDetailActivity.this.imageAdapter.getCount());
            }
        });
        // The fade target must be set before the first message 0 is handled, because the animator
        // targets this field.
        this.animationHandler.fadeView = this.indicatorText;
        startFadeOut();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing extra gives id 0, which is still sent to the API.
        int id = new PromotionFreeGiftDetailArgumentProvider(this.getIntent().getExtras()).bundle
                .getInt("com.torlanix.module.base.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider.freeGiftSalePageId", 0);

        this.addDisposable((TorlaNixApiClient.fetchIsGiftSalePage(id)).subscribeWith(new ErrorSubscriber() {
            @Override
            public final void onNext(Object o) {
                FreeGiftSalePage apiResult = (FreeGiftSalePage) o;
                // The progress bar is hidden for any emitted response, before the null check.
                PromoteFreeGiftDetailActivity.this.progressBar.setVisibility(View.GONE);
                PromoteFreeGiftDetailActivity.this.freeGiftSalePage = apiResult;

                if (PromoteFreeGiftDetailActivity.this.freeGiftSalePage != null) {
                    // Assumes Data is present whenever the response object is non-null.
                    PromoteFreeGiftDetailActivity.this.titleText.setText(PromoteFreeGiftDetailActivity.this.freeGiftSalePage.Data.Title);

                    String desc = PromoteFreeGiftDetailActivity.this.freeGiftSalePage.Data.ShortDescription;

                    if (desc != null) {
                        // Example: "<ul><li>A</li><li>B</li></ul>" becomes "A</li>B</li>", which
                        // splits into ["A","B"]; split drops trailing empty strings, and the
                        // length check skips any other empty pieces.
                        desc = desc.replace("<ul>", "");
                        desc = desc.replace("</ul>", "");
                        desc = desc.replace("<li>", "");
                        String[] descArray = desc.split("</li>");

                        // Cleared first so that repeated resumes do not stack duplicate bullets.
                        PromoteFreeGiftDetailActivity.this.descLayout.removeAllViews();
                        for (int i = 0; i < descArray.length; i++) {
                            if (descArray[i].length() > 0) {
                                View view = LayoutInflater.from(PromoteFreeGiftDetailActivity.this).inflate(AppResources.LayoutResource.textview_with_dot, null);
                                TextView text = (TextView) view.findViewById(AppResources.IdResource.text_content);
                                text.setText(PromoteFreeGiftDetailActivity.this.getString(AppResources.AppStringIds.product_salepage_startwith_dot, descArray[i]));
                                text.setTextColor(-10066330);
                                // Each bullet is sized at 13sp.
                                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                PromoteFreeGiftDetailActivity.this.descLayout.addView(view);
                            }
                        }
                    }

                    GalleryAdapter imageAdapter = PromoteFreeGiftDetailActivity.this.imageAdapter;
                    ArrayList<SalePageImage> imageList = PromoteFreeGiftDetailActivity.this.freeGiftSalePage.Data.ImageList;
                    // A null image list leaves the previously loaded images in place.
                    if (imageList != null) {
                        imageAdapter.images.clear();
                        imageAdapter.images.addAll(imageList);
                        imageAdapter.notifyDataSetChanged();
                    }

                    // Recomputed here because the adapter's count has just changed.
                    PromoteFreeGiftDetailActivity.this.indicatorText.setText((PromoteFreeGiftDetailActivity.this.viewPager.getCurrentItem() + 1) + "/" + PromoteFreeGiftDetailActivity.this.imageAdapter.getCount());
                }
            }
        }));
    }

    /**
     * Posts message 0, whose handler starts the delayed fade.
     */
    final void startFadeOut() {
        if (this.animationHandler != null) {
            this.animationHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Pager pages are inflated from the application context and returned as the page object, which
     * is why isViewFromObject compares by equals. The empty restoreState and a null saveState mean
     * the adapter keeps no saved state of its own.
     */
    private final class GalleryAdapter extends PagerAdapter {
        ArrayList<SalePageImage> images = new ArrayList<>();

        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public final int getCount() {
            return this.images.size();
        }

        public final Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(TorlaNixApp.getAppContext()).inflate(AppResources.LayoutResource.product_salepage_gallery_picture, container, false);
            ImageView image = (ImageView) view.findViewById(AppResources.IdResource.gallery_item_image);
            // Picture URLs are scheme-relative, so "https:" is prefixed before loading.
            String url = "https:" + this.images.get(position).PicUrl;
            ImageLoader.with(TorlaNixApp.getAppContext()).load(url, image);
            // Inserted at child index 0; the pager positions pages by their own layout, not by
            // child order.
            container.addView(view, 0);
            return view;
        }

        public final boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public final void restoreState(Parcelable state, ClassLoader loader) {
        }

        public final Parcelable saveState() {
            return null;
        }
    }

    /**
     * Created in onCreate with no Looper argument, so it runs on the thread that created it; any
     * message codes other than 0 and 1 are ignored.
     */
    private static final class AnimationHandler extends Handler {
        private ObjectAnimator fadeAnimator;

        TextView fadeView;

        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Any running fade is cancelled before a new one starts, so only one animator
                // drives the view. The new fade waits 3000 ms and then runs from opaque to
                // transparent over 500 ms.
                case 0:
                    if (this.fadeAnimator != null) {
                        this.fadeAnimator.cancel();
                    }

                    this.fadeAnimator = ObjectAnimator.ofFloat(this.fadeView, "alpha", 1.0F, 0.0F);
                    this.fadeAnimator.setStartDelay(3000L);
                    this.fadeAnimator.setDuration(500L);
                    this.fadeAnimator.start();
                    break;
                // Cancelling leaves the alpha wherever the fade stopped, so alpha is forced back
                // to 1.
                case 1:
                    if (this.fadeAnimator != null) {
                        this.fadeAnimator.cancel();
                    }
                    this.fadeView.setAlpha(1.0F);
                    break;
                default:
                    break;
            }

        }
    }
}
