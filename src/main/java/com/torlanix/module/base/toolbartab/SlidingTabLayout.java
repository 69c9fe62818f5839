/*
 * Draws a horizontally scrollable row of tabs for a ViewPager and keeps it in step with paging.
 * setViewPager rebuilds one tab view per adapter page inside a SlidingTabStrip child, titles each
 * from getPageTitle, sizes it by tabMode and installs its own page listener on the pager. While
 * the pager scrolls, that listener moves the strip's indicator and scrolls this view so the
 * current tab stays in sight. On selection it restyles the titles, then forwards each event to any
 * listener given through setOnPageChangeListener. Colors, text size and indicator thickness come
 * from styled attributes at construction and can be changed later by setters that write into the
 * strip.
 */
package com.torlanix.module.base.toolbartab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.R;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * To be used with ViewPager to provide a tab indicator component which give
 * constant
 * feedback as to the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(android.support.v4.view.ViewPager)} providing it the
 * ViewPager this layout is being used for.
 * <p>
 * The colors can be customized in different methods, You can provide your
 * own {@link TabColorizer} to
 * {@link #setCustomTabColorizer(TabColorizer)}.
 * <p>
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public enum TabMode {
        FILL,
        FIXED
    }

    public static final class TabMargins {
        public int leftMargin;
        public int rightMargin;

        public TabMargins(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }
    }

    /**
     * Allows complete control over the colors drawn in the tab layout. Set
     * with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

    }

    public static final class TabColors {
        int selectedColor;
        int unselectedColor;

        public TabColors(int selectedColor, int unselectedColor) {
            this.selectedColor = selectedColor;
            this.unselectedColor = unselectedColor;
        }
    }

    public enum IndicatorWidth {
        /** 以 tab 的寬度為準 */
        Full,
        /** 以固定 62dp 的寬度為準 */
        Proportion
    }

    /**
     * When this is nonzero, each tab is inflated from this layout and its title is looked up by
     * tabTitleRes. Set both before setViewPager and keep them unchanged afterwards, because
     * getTabTextView reads them again on every page selection.
     */
    public int tabLayoutRes;
    public int tabTitleRes;

    /**
     * The constructor multiplies this by display density. For example, at density 2 a tab other
     * than the first is scrolled to sit 48 px from the left edge.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    /**
     * Evaluated once when the class loads, so AppContextProxy must already return a context with
     * resources. The ColorStyleHelper lookup comes first, with the bg_navi_barline color as
     * fallback. SlidingTabStrip reads this value too.
     */
    static final int defaultIndicatorColor =
            ColorStyleHelper.getColorOrDefault("GlobalTabIndicatorColor",
                    AppContextProxy.getInstance().getResources().getColor(
                            R.color.bg_navi_barline));

    private static final int tabSelectedTextRes = R.color.font_tab_seg_selected;

    private static final TabColors defaultTabColors = new TabColors(tabSelectedTextRes, 0xFFB2B2B2);

    private static final int indicatorHeightRes = R.dimen.indicatorHeight;

    private static final int indicatorTextSizeRes = R.dimen.indicator_textSize;

    private int mIndicatorThickness;
    private float mTabTextSize;
    /**
     * Used only in FIXED mode, as the left and right margins of every tab. For example, margins of
     * 8 and 8 put 16 px between neighbouring tabs.
     */
    public TabMargins tabMargins = new TabMargins(0, 0);
    /**
     * FILL gives every tab weight 1 and zero width, so the tabs split the strip equally. FIXED
     * wraps each tab to its content.
     */
    public TabMode tabMode = TabMode.FILL;

    private int mTitleOffset;
    public final SlidingTabStrip mTabStrip;
    /**
     * Text colors indexed by tab position. getTabColors reuses the last entry for indexes past the
     * end.
     */
    private TabColors[] mTabTextColors;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private View.OnClickListener mCustomTabClickListener;
    /**
     * Accessibility descriptions keyed by tab position. They are read only while setViewPager
     * builds tabs, so add entries before that call.
     */
    public SparseArray<String> contentDescriptions = new SparseArray<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 設定 Tab Title  的 Offset
        mTitleOffset =
                (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NySlidingTab);

        int defaultIndicatorColor = SlidingTabLayout.defaultIndicatorColor;
        int tabSelectedTextResColor = getResources().getColor(tabSelectedTextRes);
        int indicatorHeight = DimensionUtils.getDimenPixelSize(indicatorHeightRes);
        float indicatorTextSize = getResources().getDimension(indicatorTextSizeRes);

        setSelectedIndicatorColors(a.getColor(R.styleable.NySlidingTab_nstIndicatorColor,
                defaultIndicatorColor));
        setDividerColors(a.getColor(R.styleable.NySlidingTab_nstDividerDotColor,
                0xFFE1E1E1));
        // A single entry means every tab gets the same selected and unselected pair, because
        // getTabColors falls back to the last element.
        mTabTextColors = new TabColors[1];
        mTabTextColors[0] = new TabColors(a.getColor(R.styleable.NySlidingTab_nstTabTextSelectedColor,
                tabSelectedTextResColor), a.getColor(R.styleable.NySlidingTab_nstTabTextUnSelectedColor,
                0xFFB2B2B2));

        mIndicatorThickness =
                a.getDimensionPixelSize(R.styleable.NySlidingTab_nstIndicatorHeight, indicatorHeight);
        // The strip's package field is written directly so that the value onDraw uses starts equal
        // to this one. setSelectedIndicatorThickness keeps the two in step afterwards.
        mTabStrip.mSelectedIndicatorThickness = mIndicatorThickness;
        mTabTextSize = a.getDimension(R.styleable.NySlidingTab_nstTabTextSize, indicatorTextSize);


        // White is filled in only when XML or a style supplied no background, so a declared
        // background takes priority.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        if (null != a) {
            a.recycle();
        }

        // Add the Tab Strip that holds the tab views
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 設定 Tab layout 的顏色(使用自訂的 {@link TabColorizer}).
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors
     * are treated as a
     * circular array. Providing one color will mean that all tabs are
     * indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Sets the width to be used for indicating the selected tab.
     */
    public void setSelectedIndicatorWidth(IndicatorWidth width) {
        mTabStrip.setSelectedIndicatorWidth(width);
    }

    /**
     * Sets the colors to be used for tab dividers.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.setDividerColors(colors);
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}. When using
     * {@link SlidingTabLayout} you are
     * required to set any {@link ViewPager.OnPageChangeListener} through this
     * method. This is so
     * that the layout can update it's scroll position correctly.
     *
     * @see ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setCustomTabClickListener(View.OnClickListener listener) {
        mCustomTabClickListener = listener;
    }

    /**
     * Set the {@link ViewPager} for use in this view. The {@link ViewPager}
     * must have a
     * {@link PagerAdapter} set. Also add a {@link ViewPager.OnPageChangeListener}
     * through
     * {@link #setOnPageChangeListener(ViewPager.OnPageChangeListener)} if you
     * want to listen for
     * page changes.
     *
     * @param viewPager - Where to get the data for this view.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clearing earlier tabs first means that calling this again, or with null, leaves no stale
        // tabs behind.
        mTabStrip.removeAllViews();

        mViewPager = viewPager;
        if (viewPager != null) {
            // This replaces any listener already set on the pager. Outside listeners are reached
            // only through forwarding from PageChangeListener.
            viewPager.setOnPageChangeListener(new PageChangeListener());
            final PagerAdapter adapter = mViewPager.getAdapter();
            // One listener instance is shared by all tabs; it identifies the clicked tab by
            // reference.
            final TabClickListener tabClickListener = new TabClickListener();

            // Fill the Tab strip
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView titleTextView = null;
                View inflatedTabView = null;

                // With tabLayoutRes at zero nothing is inflated, and a plain TextView is built
                // below instead.
                if (tabLayoutRes != 0) {
                    inflatedTabView =
                            LayoutInflater.from(getContext()).inflate(tabLayoutRes, mTabStrip, false);
                    titleTextView = (TextView) inflatedTabView.findViewById(tabTitleRes);
                }
                final View createdTabView;
                if (inflatedTabView == null) {
                    // create text view
                    final Context context = getContext();
                    final TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);


                    if (Build.VERSION.SDK_INT >= 11) {
                        // If we're running on Honeycomb or newer, then we can
                        // use the Theme's
                        // selectableItemBackground to ensure that the View has
                        // a pressed state
                        TypedValue outValue = new TypedValue();
                        getContext().getTheme().resolveAttribute(
                                android.R.attr.selectableItemBackground, outValue, true);
                        textView.setBackgroundResource(outValue.resourceId);
                    }

                    createdTabView = textView;
                } else {
                    createdTabView = inflatedTabView;
                }

                // Covers a custom layout whose root is itself a TextView, and the case where the
                // tabTitleRes lookup found nothing.
                if (titleTextView == null && TextView.class.isInstance(createdTabView)) {
                    titleTextView = (TextView) createdTabView;
                }

                LinearLayout.LayoutParams layoutParams;

                switch (tabMode) {
                    case FIXED:
                        // The inflated layout's LinearLayout params are reused when present, but
                        // width is forced to WRAP_CONTENT and the tabMargins values replace any
                        // XML margins.
                        layoutParams = (LinearLayout.LayoutParams) createdTabView.getLayoutParams();
                        if (layoutParams == null) {
                            layoutParams = new LinearLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.MATCH_PARENT);
                        }

                        layoutParams.width = LayoutParams.WRAP_CONTENT;
                        layoutParams.leftMargin = tabMargins.leftMargin;
                        layoutParams.rightMargin = tabMargins.rightMargin;
                        createdTabView.setLayoutParams(layoutParams);
                        break;
                    case FILL:
                        layoutParams = createWeightedLayoutParams(createdTabView);
                        createdTabView.setLayoutParams(layoutParams);
                        break;
                    default:
                        layoutParams = createWeightedLayoutParams(createdTabView);
                        createdTabView.setLayoutParams(layoutParams);
                        break;
                }
                // The size is in pixels because getDimension already converted mTabTextSize to px.
                // This overrides the 12sp set on generated TextViews.
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);

                titleTextView.setText(adapter.getPageTitle(i));

                // Only the first tab starts bold and in the selected color, matching a pager on
                // page 0. onPageSelected restyles the tabs once a page is chosen.
                if (i == 0) {
                    titleTextView.setTextColor(this.getTabColors(i).selectedColor);

                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    titleTextView.setTextColor(this.getTabColors(i).unselectedColor);

                }

                createdTabView.setOnClickListener(tabClickListener);
                String desc = contentDescriptions.get(i, null);
                if (desc != null) {
                    createdTabView.setContentDescription(desc);
                }

                mTabStrip.addView(createdTabView);
            }
        }
    }

    /**
     * Reuses the view's own params when present, so an inflated layout's height and margins are
     * kept. Inflating with mTabStrip as parent yields LinearLayout params, which the cast depends
     * on. Width 0 with weight 1 splits the strip equally; for example, three tabs in a 900 px
     * strip get 300 px each.
     */
    @NonNull
    private static LinearLayout.LayoutParams createWeightedLayoutParams(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        }

        layoutParams.width = 0;
        layoutParams.weight = 1;

        return layoutParams;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mViewPager != null) {

            // Brings the pager's current tab into view once attached, with no partial offset.
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Indexes outside the built tabs are ignored. The target is the tab's left edge plus the
     * offset, minus mTitleOffset unless this is the first tab at rest. For example, a tab at left
     * 300 with offset 0 and a 48 px title offset scrolls to 252, while tab 0 at rest scrolls to 0.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();

        if (tabStripChildCount == 0
                || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make
                // sure we obey the offset
                targetScrollX -= mTitleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Updates both this copy and the strip's field that onDraw reads. Nothing is invalidated here,
     * so the change appears at the strip's next redraw.
     */
    public void setSelectedIndicatorThickness(int thinkness) {
        mIndicatorThickness = thinkness;
        mTabStrip.mSelectedIndicatorThickness = thinkness;
    }

    public void setSelectedIndicatorBottomBorderThinkness(int thinkness) {
        // The strip starts this at zero, so its bottom border stays invisible until a thickness is
        // set here.
        mTabStrip.mBottomBorderThickness = thinkness;
    }

    /**
     * Titles that already exist are not recolored here. The new colors apply at the next
     * setViewPager or page selection.
     */
    public void setTabTextColors(TabColors... colors) {
        mTabTextColors = null;
        mTabTextColors = colors;
    }

    /**
     * A negative index or a null array gives defaultTabColors. Otherwise an index past the end
     * takes the last entry; for example, with two entries, tab 0 gets entry 0 and tab 5 gets entry
     * 1.
     */
    private TabColors getTabColors(int indexInList) {
        if (indexInList < 0) {
            return defaultTabColors;
        }

        TabColors tabColors;
        if (mTabTextColors == null) {
            tabColors = defaultTabColors;
        } else {
            tabColors = indexInList >= mTabTextColors.length ?
                    mTabTextColors[mTabTextColors.length - 1] : mTabTextColors[indexInList];
        }
        return tabColors;
    }

    /*
     * 回傳目前的 Tab 數量
     */
    public int getTabCount() {
        // Counts the views in the strip, so this is zero before setViewPager and equals the
        // adapter count after it.
        return this.mTabStrip.getChildCount();
    }

    /**
     * Finds the clicked tab by linear search on reference. The pager switches first, so the custom
     * listener already sees the new current item.
     */
    private final class TabClickListener implements OnClickListener {
        public void onClick(View v) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }

            if (mCustomTabClickListener != null) {
                mCustomTabClickListener.onClick(v);
            }
        }
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Holds the last scroll state reported by the pager. onPageSelected reads it to tell a
         * settled selection from one made during a scroll.
         */
        private int mScrollState;

        public void onPageScrolled(int position,
                float positionOffset,
                int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            // Events for positions that have no tab are dropped, including the forward to the
            // outside listener.
            if ((tabStripChildCount == 0)
                    || (position < 0)
                    || (position >= tabStripChildCount)) {
                return;
            }

            mTabStrip.setScrollPosition(position, positionOffset);

            View selectedTitle = mTabStrip.getChildAt(position);
            // The extra scroll grows with the fraction scrolled. For example, an offset of 0.5 on
            // a 200 px tab adds 100 px, so the row glides toward the next tab.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);

            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrolled(position,
                        positionOffset,
                        positionOffsetPixels);
            }
        }

        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            if (mPageChangeListener != null) {
                mPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        public void onPageSelected(int position) {
            // While the pager drags or settles, onPageScrolled already moves the indicator and the
            // scroll. They are snapped here only when the pager is idle.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.setScrollPosition(position, 0f);
                scrollToTab(position, 0);
            }

            // Loops over the adapter count and expects getTabTextView to find a title at every
            // index. The chosen tab is set bold in its selected color, and all others return to
            // the default typeface.
            int count = mViewPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    getTabTextView(i).setTextColor(SlidingTabLayout.this.getTabColors(i).selectedColor);
                    getTabTextView(i).setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    getTabTextView(i).setTextColor(SlidingTabLayout.this.getTabColors(i).unselectedColor);
                    getTabTextView(i).setTypeface(Typeface.DEFAULT);
                }
            }

            if (mPageChangeListener != null) {
                mPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * Looks up the title the same way setViewPager did: tabTitleRes inside a custom layout,
     * otherwise the tab itself when it is a TextView, otherwise null.
     */
    private final TextView getTabTextView(int index) {
        View child = mTabStrip.getChildAt(index);
        TextView title = tabLayoutRes != 0 ? (TextView) child.findViewById(tabTitleRes) : null;
        if (title == null && child instanceof TextView) {
            title = (TextView) child;
        }
        return title;
    }
}
