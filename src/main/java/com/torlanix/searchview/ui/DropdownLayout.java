/*
 * Overlay that slides its dropdown_content child down from above its top edge over a darkening
 * backdrop view, and slides it back on dismissal. init hides the layout and adds the backdrop as
 * its first child. onFinishInflate finds the content and, if it is a SearchDropdownView, hands it
 * this layout so the content can call dismiss(). onLayout records the content height, and toggle
 * animates between the two states. The animating flag is set while a backdrop fade runs, and
 * toggle and hide ignore calls until it clears.
 */
package com.torlanix.searchview.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;
import com.torlanix.searchview.SearchDropdownListener;
import com.torlanix.searchview.SearchDropdownView;
import com.torlanix.searchview.SearchViewCallback;

public class DropdownLayout extends RelativeLayout implements SearchDropdownListener {
    /**
     * Full-size view drawn behind the content because init adds it before any inflated child.
     * Tapping it collapses the dropdown.
     */
    private View backdrop;
    /**
     * Top edge from the last layout pass; hide translates the content back to this value.
     */
    private int bottomOffset;
    private boolean animating;
    public boolean expanded;
    /**
     * Measured content height from the last layout pass; showing moves the content down by exactly
     * this amount.
     */
    private int contentHeight;
    private View content;
    private ToggleListener toggleListener;

    public DropdownLayout(Context context) {
        super(context);
        this.animating = false;
        this.expanded = false;
        this.init();
    }

    public DropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animating = false;
        this.expanded = false;
        this.init();
    }

    public DropdownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.animating = false;
        this.expanded = false;
        this.init();
    }

    public DropdownLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.animating = false;
        this.expanded = false;
        this.init();
    }

    private void init() {
        this.setVisibility(View.INVISIBLE);
        this.backdrop = new View(this.getContext());
        this.backdrop.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.backdrop.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The backdrop is visible only while the dropdown is expanded, so a tap here
                // collapses it with no dismiss listener.
                DropdownLayout.this.toggle(null);
            }
        });
        this.addView(this.backdrop);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.content = this.findViewById(AppResources.IdResource.dropdown_content);
        if(this.content instanceof SearchDropdownView) {
            ((SearchDropdownView)this.content).setISearchDropdownView(this);
        }

    }

    /**
     * Children are placed by hand instead of by RelativeLayout rules. Example: with top padding
     * 100, top 0 and content height 400, the content spans -300 to 100, above the padding edge,
     * and a translationY of 400 moves it to 100..500.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.bottomOffset = top;
        int childCount = this.getChildCount();

        for(int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            int measuredHeight = child.getMeasuredHeight();
            if(child.getId() == AppResources.IdResource.dropdown_content) {
                this.contentHeight = measuredHeight;
                // the content starts above the visible area and slides in on show
                child.layout(left, this.getPaddingTop() + -1 * this.contentHeight, right, this.getPaddingTop() + top);
            } else {
                child.layout(left, this.getPaddingTop() + top, right, this.getPaddingTop() + bottom);
            }
        }

    }

    /**
     * The top padding moves both the content and the backdrop down by offset pixels, through the
     * paddingTop terms in onLayout.
     */
    public void setOffset(int offset) {
        this.setPadding(0, offset, 0, 0);
    }

    /**
     * Expands when collapsed and collapses when expanded. Does nothing while an animation runs or
     * when no content child was found. dismissListener is used only on collapse, after the
     * fade-out ends.
     */
    public final void toggle(final DismissListener dismissListener) {
        boolean shouldExpand = !this.expanded;
        if(!this.animating) {
            if(this.content != null) {
                if(shouldExpand) {
                    this.expanded = true;
                    // Visibility and clickability are set before animating, so the content is
                    // drawn as it slides and the layout takes the clicks.
                    this.setVisibility(View.VISIBLE);
                    this.setClickable(true);
                    this.content.setClickable(true);
                    this.backdrop.setBackgroundColor(Color.parseColor("#99000000"));
                    // The content refreshes its data on each expand, before it appears.
                    if(this.content instanceof SearchViewCallback) {
                        ((SearchViewCallback)this.content).refresh();
                    }

                    Animation fadeIn = AnimationUtils.loadAnimation(this.getContext(), AppResources.AnimResource.fade_in);
                    fadeIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public final void onAnimationStart(Animation animation) {
                            // onShow fires when the fade-in starts. animating stays set from then
                            // until the fade ends.
                            if(DropdownLayout.this.toggleListener != null) {
                                DropdownLayout.this.toggleListener.onShow();
                            }

                            DropdownLayout.this.animating = true;
                        }

                        @Override
                        public final void onAnimationEnd(Animation animation) {
                            DropdownLayout.this.animating = false;
                        }

                        @Override
                        public final void onAnimationRepeat(Animation animation) {
                        }
                    });
                    Animation enterTop = AnimationUtils.loadAnimation(this.getContext(), AppResources.AnimResource.search_enter_top);
                    enterTop.setFillAfter(true);
                    enterTop.setFillEnabled(true);
                    ViewPropertyAnimator showAnimator = this.content.animate();
                    // The content slides down by its own height over 300 ms with deceleration
                    // while the backdrop fades in.
                    showAnimator.setDuration(300L).translationY((float)this.contentHeight).setInterpolator(new DecelerateInterpolator()).start();
                    this.backdrop.startAnimation(fadeIn);
                } else {
                    this.expanded = false;
                    Animation fadeOut = AnimationUtils.loadAnimation(this.getContext(), AppResources.AnimResource.fade_out);
                    fadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public final void onAnimationStart(Animation animation) {
                            DropdownLayout.this.animating = true;
                        }

                        @Override
                        public final void onAnimationEnd(Animation animation) {
                            // Only after the fade ends is the layout set GONE and unclickable.
                            // dismissListener then runs before toggleListener.onHide.
                            DropdownLayout.this.animating = false;
                            DropdownLayout.this.setVisibility(View.GONE);
                            DropdownLayout.this.setClickable(false);
                            if(dismissListener != null) {
                                dismissListener.onDismiss();
                            }

                            if(DropdownLayout.this.toggleListener != null) {
                                DropdownLayout.this.toggleListener.onHide();
                            }

                        }

                        @Override
                        public final void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // The backdrop color is cleared to transparent at once, while the content
                    // slides back to bottomOffset over 200 ms.
                    this.backdrop.setBackgroundColor(0);
                    ViewPropertyAnimator hideAnimator = this.content.animate();
                    hideAnimator.setDuration(200L).translationY((float)this.bottomOffset).start();
                    this.backdrop.startAnimation(fadeOut);
                }

            }
        }
    }

    /**
     * Collapses if expanded; if already collapsed, calls dismissListener at once. While an
     * animation runs, the call is dropped and dismissListener is not called.
     */
    public final void hide(DismissListener dismissListener) {
        if(!this.animating) {
            if(this.expanded) {
                this.toggle(dismissListener);
            } else if(dismissListener != null) {
                dismissListener.onDismiss();
            }

        }
    }

    /**
     * Entry point for content views through SearchDropdownListener; same as hide(null).
     */
    @Override
    public final void dismiss() {
        this.hide(null);
    }

    public View getContent() {
        return this.content;
    }

    public void setToggleListener(DropdownLayout.ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Notified when the dropdown starts to show and after it has finished hiding.
     */
    public interface ToggleListener {
        void onHide();

        void onShow();
    }

    /**
     * One-shot callback passed to toggle or hide, called once the dropdown has collapsed.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
