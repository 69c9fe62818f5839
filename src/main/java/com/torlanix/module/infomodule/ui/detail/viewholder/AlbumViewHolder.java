/*
 * Binds an album item into a detail row: title, date, a 300 dp image pager, a page indicator and
 * an intro text. bind builds an image adapter whose clicks pass a copy of the gallery list and the
 * tapped position to the adapter callback. A page-change listener keeps the indicator text in step
 * with the pager and fades the indicator out once scrolling settles. It also forwards each
 * selected position to a PositionListener, and setCurrentPage lets outside code move the pager.
 */
package com.torlanix.module.infomodule.ui.detail.viewholder;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.detail.DetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;
import com.torlanix.module.infomodule.ui.detail.PositionListener;
import com.torlanix.module.infomodule.ui.detail.item.AlbumDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.DetailImageAdapter;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.shopapp.theme.view.ImagePagerAdapter;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import java.util.ArrayList;

/**
 * ViewHolder object for Album.
 *
 */

public final class AlbumViewHolder extends DetailViewHolder
{
    private TextView titleText;
    private TextView dateText;
    private LinearLayout titleLayout;
    private LinearLayout albumLayout;
    public InfiniteAutoScrollViewPager viewPager;
    private ViewGroup pagerLayout;
    private TextView indicator;
    private TextView introText;
    /**
     * Shared by both pager callbacks, so a new fade or a drag can cancel the fade already running.
     */
    private ObjectAnimator animator;
    private PositionListener itemClickListener;
    /**
     * Read by the page listener to get the page count, so bind has to run before any page events
     * arrive.
     */
    private ImagePagerAdapter adapter;
    InfoModuleDetailAdapter.Callback listener;

    @Override
    public void bind(DetailItem item, int position)
    {
        final AlbumDetailItem albumItem = (AlbumDetailItem) item;
        // Blank titles and dates show as empty text rather than leaving an earlier item's values
        // in a recycled row.
        titleText.setText(StringUtils.defaultIfBlank(albumItem.albumData.getTitle(), ""));
        dateText.setText(StringUtils.defaultIfBlank(albumItem.albumData.getPublishedDate(), ""));

        viewPager.setVisibility(View.VISIBLE);
        pagerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Converts 300 dp to pixels using the screen density; at a density of 2.0 this gives 600
        // px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                TorlaNixApp.getAppResources().getDisplayMetrics());
        pagerLayout.getLayoutParams().height = height;

        adapter = new DetailImageAdapter(itemView.getContext(), albumItem.albumData.getGalleryList());
        adapter.itemClickListener = new ImagePagerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                ArrayList<String> imageList = new ArrayList<>();
                // The list is copied, so changes the receiver makes do not reach the album's own
                // gallery list.
                imageList.addAll(albumItem.albumData.getGalleryList());
                listener.onImagesClick(imageList, position);
            }
        };

        // The adapter is attached only while the pager has none, so a rebound holder keeps the
        // adapter it was given first.
        if (viewPager.getAdapter() == null)
        {
            viewPager.setAdapter(adapter);
        }

        viewPager.setLayoutMargin(63);
        viewPager.setPageChangeListener(pageListener);

        // With N pages the indicator starts at 1/N, for example 1/5; with zero pages its
        // visibility is left as it was.
        if (adapter.getPageIndex() > 0)
        {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText("1" + "/" + adapter.getPageIndex());
        }

        introText.setText(albumItem.albumData.getSubtitle());
        introText.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls smoothly to the given page, and does nothing if the pager view was not found.
     */
    public final void setCurrentPage(int position)
    {
        if (viewPager != null)
        {
            viewPager.setCurrentItem(position, true);
        }
    }

    /**
     * Every view is looked up once here and reused on each bind.
     */
    public AlbumViewHolder(View itemView, InfoModuleDetailAdapter.Callback listener, PositionListener itemClickListener)
    {
        super(itemView);

        this.listener = listener;
        titleText = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_title_txt);
        dateText = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_post_date_txt);
        titleLayout = (LinearLayout) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_title_layout);
        albumLayout = (LinearLayout) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_album_layout);
        viewPager = (InfiniteAutoScrollViewPager) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_album_viewpager);
        pagerLayout = (ViewGroup) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_album_pager_layout);
        indicator = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_album_indicator);
        introText = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.infomodule_detail_introduction_txt);
        this.itemClickListener = itemClickListener;
    }

    /**
     * Created during construction, before bind can run; it reads adapter and animator only when a
     * callback fires.
     */
    private InfiniteAutoScrollViewPager.OnPageChangeCallback pageListener = new InfiniteAutoScrollViewPager.OnPageChangeCallback()
    {
        @Override
        public void onPageScrollStateChanged2(int state)
        {
            switch (state)
            {
                case 0:
                    // fade the indicator out after a delay
                    if (animator != null)
                    {
                        animator.cancel();
                    }
                    // Holds the indicator fully visible for 3000 ms, then fades it to transparent
                    // over 500 ms; any earlier fade is cancelled first, so only one runs at a
                    // time.
                    animator = ObjectAnimator.ofFloat(indicator, "alpha", 1.0f, 0);
                    animator.setStartDelay(3000);
                    animator.setDuration(500);
                    animator.start();
                    break;
                case 1:
                    if (animator != null)
                    {
                        animator.cancel();
                    }
                    // A drag cancels any pending fade and shows the indicator at full opacity
                    // again.
                    indicator.setAlpha(1.0f);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageSelected2(int position)
        {
            // The pager position can run past the page count, so it is folded back into range:
            // with 4 pages, position 9 shows 2/4. A page count of zero makes the modulo throw
            // ArithmeticException.
            indicator.setText(position % adapter.getPageIndex() + 1 + "/" + adapter.getPageIndex());

            if (animator != null)
            {
                animator.cancel();
            }
            indicator.setAlpha(1.0f);

            // The listener receives the raw pager position, not the folded page number shown in
            // the indicator.
            if (itemClickListener != null)
            {
                itemClickListener.onPageSelected(position);
            }
        }
    };
}
