/*
 * Builds a bottom panel whose switch button slides a horizontal list of items in and out, and
 * drives its show, hide, fade and toggle animations. Every constructor calls initViews to inflate
 * and wire the views. setupListItemData then loads the list and hooks up the switch, and setState
 * picks an animation by AnimationState code. The animations run on the panel's own animator and on
 * the switch image, and they disable the switch while running. They report through
 * OnInfoBasketAnimateListener, which must be set before rows are bound or before the animations
 * that call it finish.
 */
package com.torlanix.module.infomodule.ui.detail.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.detail.HorizontalItemDecoration;
import com.torlanix.module.infomodule.ui.detail.item.CommonDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.module.infomodule.ui.detail.viewholder.PickItemViewHolder;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;

/**
 * Collapsible bottom panel with a horizontal list of sale page items.
 */

public class InfoBasketLayout extends RelativeLayout {
    private RecyclerView              itemRecyclerView;
    private RelativeLayout            rootLayout;
    private View                      dividerView;
    RelativeLayout                    switchLayout;
    RelativeLayout                    recyclerViewLayout;
    private ImageView                 switchImage;
    private BaseRecyclerAdapter<DetailItem> itemAdapter;
    OnInfoBasketAnimateListener       animateListener;

    /**
     * Set to true only when a TOGGLE starts and cleared only when a TOGGLE animation ends, so
     * outside code can see that a toggle is still running.
     */
    public boolean isAnimating = false;

    public InfoBasketLayout(Context context) {
        super(context);
        initViews();
    }

    public InfoBasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InfoBasketLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InfoBasketLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent, so its root's XML layout params are ignored;
        // the result is added as a child of this view at the end of the method.
        View view = inflater.inflate(InfoModuleResources.LayoutResources.info_basket_layout, null);
        switchLayout = (RelativeLayout) view.findViewById(InfoModuleResources.ViewIds
                .info_basket_switch_layout);
        recyclerViewLayout = (RelativeLayout) view.findViewById(InfoModuleResources.ViewIds
                .info_basket_recycler_view_layout);
        rootLayout = (RelativeLayout) view.findViewById(InfoModuleResources.ViewIds
                .info_basket_root_layout);
        itemRecyclerView = (RecyclerView) view.findViewById(InfoModuleResources.ViewIds
                .info_basket_item_recycler_view);
        dividerView = view.findViewById(InfoModuleResources.ViewIds
                .info_basket_line);
        switchImage = (ImageView)view.findViewById(InfoModuleResources.ViewIds
                .info_basket_switch_pic);
        itemAdapter = new BaseRecyclerAdapter<DetailItem>();

        // The switch background and the divider both take the app-wide style color, read each time
        // the view is built.
        TintHelper.tintLayoutBackground(switchLayout, ColorStyleHelper.getGlobalStyleColor(),
                ColorStyleHelper.getGlobalStyleColor());
        dividerView.setBackgroundColor(ColorStyleHelper.getGlobalStyleColor());

        // A horizontal, non-reversed layout shows the items in list order in one scrolling row.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        itemRecyclerView.addItemDecoration(new HorizontalItemDecoration());
        itemRecyclerView.setAdapter(itemAdapter);

        this.addView(view);
    }

    public void setupListItemData(ArrayList<DetailItem> salePageList) {
        itemAdapter.setData(salePageList);
        // Only CommonDetailItem has a registered row type here. Its binder passes each bound item
        // to the listener's onItemClicked, so the listener must be set before the adapter binds
        // rows.
        itemAdapter.registerItemType(CommonDetailItem.class, PickItemViewHolder.class,
                InfoModuleResources.LayoutResources.info_basket_list_item,
            new ItemBinder<CommonDetailItem>() {
                @Override
                public void bind(CommonDetailItem item, int i) {
                    animateListener.onItemClicked(item);
                }
        });

        switchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch acts on the list container's current visibility. VISIBLE runs HIDE.
                // INVISIBLE first makes the container visible so the slide-in can be seen, then
                // runs SHOW. GONE matches neither case and does nothing.
                switch (getRecyclerViewLayoutViewVisibility()) {
                    case View.VISIBLE:
                        InfoBasketLayout.this.setState(AnimationState.HIDE);
                        break;
                    case View.INVISIBLE:
                        InfoBasketLayout.this.recyclerViewLayout.setVisibility(View.VISIBLE);
                        InfoBasketLayout.this.setState(AnimationState.SHOW);
                        break;
                }

            }
        });
    }

    /**
     * Picks an animation by AnimationState code and ignores unknown codes. Distances come from the
     * list container's measured height, so before the first measure the height is 0 and SHOW or
     * HIDE only rotates the switch image.
     */
    public void setState(int state) {
        switch (state) {
            case AnimationState.SHOW:
                // SHOW moves the panel up by the container height and HIDE moves it down by the
                // same amount, both relative to the current position; with a height of 200, HIDE
                // and then SHOW returns the panel to where it started.
                float showOffset = -(float) recyclerViewLayout.getMeasuredHeight();
                animateSlide(state, showOffset, 0.0f);
                break;
            case AnimationState.HIDE:
                float hideOffset = (float) recyclerViewLayout.getMeasuredHeight();
                // HIDE rotates the switch arrow to 180 degrees, and SHOW rotates it back to 0.
                animateSlide(state, hideOffset, 180.0f);
                break;
            case AnimationState.TOGGLE:
                float distance = (float) recyclerViewLayout.getMeasuredHeight();
                isAnimating = true;

                // While the root content is invisible, TOGGLE only slides the panel down and makes
                // the root visible when the slide ends. It changes neither alpha nor the listener.
                if (rootLayout.getVisibility() == View.INVISIBLE) {
                    animateSlide(state, distance, 180.0f);
                    return;
                }

                switch (getRecyclerViewLayoutViewVisibility()) {
                    case View.VISIBLE:
                        // Unlike SHOW and HIDE, this sets an absolute translationY equal to the
                        // height while fading to transparent. When it finishes, the list container
                        // becomes INVISIBLE and onCollapsed fires.
                        InfoBasketLayout.this.animate().setDuration(300L).translationY(distance).
                                alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                switchLayout.setEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                switchLayout.setEnabled(true);
                                isAnimating = false;
                                animateListener.onCollapsed();
                                recyclerViewLayout.setVisibility(View.INVISIBLE);
                            }

                        }).start();
                        break;
                    case View.INVISIBLE:
                        // When the list is already hidden, only a fade-out runs; animateAlpha's
                        // TOGGLE branch performs the same end-of-animation cleanup as the visible
                        // case.
                        animateAlpha(state, 0.0f);
                        break;
                }

                // This runs after both the visible and the invisible branch, so the arrow ends at
                // 180 degrees after a collapse.
                switchImage.animate().setDuration(300L).rotation(180.0f).start();

                break;

            case AnimationState.FADE_IN:
                // FADE_IN restores full opacity and reports onExpanding as the fade starts. It
                // neither moves the panel nor changes any visibility.
                animateAlpha(state, 1.0f);
                break;

            default:
                break;
        }

    }

    /**
     * Fades the whole panel to the given alpha, and the state decides which callbacks run. FADE_IN
     * notifies at the start and TOGGLE cleans up at the end. Any other state only disables the
     * switch during the fade and re-enables it afterwards.
     */
    private void animateAlpha(final int state, final float alpha) {
        InfoBasketLayout.this.animate().setDuration(300L).alpha(alpha).
                setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Disabling the switch while the animation runs keeps a tap from starting a second
                // animation midway; the switch is enabled again at the end.
                switchLayout.setEnabled(false);

                switch (state) {
                    case AnimationState.FADE_IN:
                        animateListener.onExpanding();
                        break;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                switchLayout.setEnabled(true);
                switch (state) {
                    case AnimationState.TOGGLE:
                        isAnimating = false;
                        animateListener.onCollapsed();
                        recyclerViewLayout.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }).start();
    }

    /**
     * Moves the panel by distance relative to its current translation and rotates the switch image
     * to toDegrees, both over 300 ms. At the end, HIDE hides the list, while TOGGLE clears
     * isAnimating and shows the root.
     */
    private void animateSlide(final int state, float
            distance, float toDegrees) {

        switchImage.animate().setDuration(300L).rotation(toDegrees).start();

        // A fresh listener is set on every call because the view's animator keeps its listener for
        // later animations, so the end logic must match the current state.
        InfoBasketLayout.this.animate().setDuration(300L).translationYBy(distance)
                .setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                switchLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                switchLayout.setEnabled(true);

                switch (state) {
                    case AnimationState.HIDE:
                        recyclerViewLayout.setVisibility(View.INVISIBLE);
                        break;
                    case AnimationState.TOGGLE:
                        isAnimating = false;
                        rootLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels both the panel and arrow animations when the view leaves the window, so they
        // stop instead of running on after detachment.
        InfoBasketLayout.this.animate().cancel();
        switchImage.animate().cancel();
    }

    /**
     * Package-visible helper that the switch click handler and TOGGLE use to branch on the list
     * container's visibility.
     */
    int getRecyclerViewLayoutViewVisibility() {
        return this.recyclerViewLayout.getVisibility();
    }

    public void setOnInfoBasketAnimateListener(OnInfoBasketAnimateListener listener) {
        this.animateListener = listener;
    }

    /**
     * onExpanding fires at the start of a FADE_IN, onCollapsed at the end of a TOGGLE that hid the
     * list, and onItemClicked comes from the list's item binder.
     */
    public interface OnInfoBasketAnimateListener {

        void onExpanding();

        void onCollapsed();

        void onItemClicked(CommonDetailItem listItem);
    }

    /**
     * Integer codes accepted by setState. values returns a copy, so callers cannot change the
     * shared array. The protected constructor limits instantiation to subclasses and same-package
     * code.
     */
    public static final class AnimationState {
        public static final int SHOW      = 1;
        public static final int HIDE      = 2;
        public static final int FADE_IN   = 3;
        public static final int TOGGLE    = 4;
        private static final int[] VALUES = new int[]{SHOW, HIDE, FADE_IN, TOGGLE};

        public static int[] values() {
            return VALUES.clone();
        }

        protected AnimationState() {

        }
    }
}
