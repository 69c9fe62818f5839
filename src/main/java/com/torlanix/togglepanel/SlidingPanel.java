package com.torlanix.togglepanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.views.TouchDetectRelativeLayout;

/**
 * Toggle panel component helps to switch page structure with animation.
 *
 * <pre><code>
 *     ToggleClickListener, CheckClickListener, LayoutChangeListener are used to
 *     facilitate toggle panel with animation ability.
 *
 *     @param container is the main component container
 *     @param toggleButton is the button to toggle the panel
 *     @param bottomPanel is the footer panel
 *     @param handleView helps to trigger cancel event on other places except the panel
 *     @param textViews are the text component on the view
 *     @param checkBox mark the status of the panel
 * </code></pre>
 */
public final class SlidingPanel {

    /**
     * The panel view that slides in and out.
     */
    public View container;

    /**
     * The handle view is to overlay the context area so that the sliding panel can be reverted
     * back properly immediately from touch event.
     */
    public TouchDetectRelativeLayout handleView;

    /**
     * Public fields that stay null until the caller assigns them. Most methods below dereference
     * them without null checks.
     */
    public View toggleButton;
    public View bottomPanel;
    public CheckBox checkBox;
    public TextView firstText;
    public TextView secondText;
    public LayoutInflater inflater;

    /** The shown promotions: the first text tells of a discount, the second of a free gift. */
    public boolean hasFreeGiftPromotion = false;
    public boolean hasDiscountPromotion = false;

    /**
     * Checks whether the check box has been set.
     *
     * @return true if the check box is present
     */
    public final boolean hasCheckBox() {
        return this.checkBox != null;
    }

    /***
     * Helper function to set the main checkBox visibility
     *
     * @param visibility visibility status to set
     */
    public final void setCheckVisibility(final int visibility) {
        this.checkBox.setVisibility(visibility);
    }

    /**
     * Set the internal text views to make them visible and invisible.
     *
     * @param visibility visibility status to set
     */
    public final void setTextVisibility(final int visibility) {
        // A text view whose flag is false is always forced to GONE, whatever visibility is passed;
        // only flagged views take the given value.
        if (this.hasDiscountPromotion) {
            this.firstText.setVisibility(visibility);
        } else {
            this.firstText.setVisibility(View.GONE);
        }

        if (this.hasFreeGiftPromotion) {
            this.secondText.setVisibility(visibility);
        } else {
            this.secondText.setVisibility(View.GONE);
        }
    }

    /**
     * Triggers the animation to slide the panel.
     */
    public final void slideUp() {
        // Both views move from 0 up by the container height, read when the slide starts; e.g. a
        // 300px container ends at -300. Before the first layout the height is 0, so nothing moves.
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(
                this.container, "translationY",
                0, -this.container.getHeight());
        anim1.setDuration(400);

        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(
                this.bottomPanel, "translationY",
                0, -this.container.getHeight());
        // The 395/400 ms pair is swapped in the slide-down code of the click listeners.
        anim2.setDuration(395);

        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2);
        animSet.start();

        // Added after start(); the end callback still arrives because the set runs over later
        // frames.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);


            }

            @Override
            public final void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);

                if (container != null) {
                    // INVISIBLE keeps the container's size, so getHeight stays valid for the next
                    // slide down. The bottom margin is set to minus that height, the same state
                    // LayoutChangeListener sets on first layout.
                    container.setVisibility(View.INVISIBLE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomPanel.getLayoutParams();
                    lp.bottomMargin = -container.getHeight();
                    bottomPanel.setLayoutParams(lp);

                    // Ends the lock the click listeners set before sliding.
                    if (checkBox != null) checkBox.setEnabled(true);
                    if (toggleButton != null) toggleButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * The checkbox is the inverse of openness. It is unchecked while the container is visible, and
     * checked while it is hidden or null.
     */
    public void syncCheckState() {
        if (this.checkBox != null) {

            boolean isOpen = this.container != null && this.container.getVisibility() == View.VISIBLE;

            if (isOpen) {
                this.checkBox.setChecked(false);
            } else {
                this.checkBox.setChecked(true);
            }
        }
    }

    /**
     * Arms the handle that lies over the content: a touch on it while the panel is open slides
     * the panel away. The panel starts closed once its height is known.
     */
    public final void init(TouchDetectRelativeLayout handle) {
        this.handleView = handle;
        this.inflater = LayoutInflater.from(handle.getContext());
        handle.setOnTouchListener(new PanelTouchListener(this));
        this.container.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    /**
     * The action bar view with the toggle: a tap on the view or on its check box slides the panel
     * in or out; the check box toggles itself, a tap beside it toggles it through
     * CheckClickListener. The texts telling of the discount and the free gift follow the check box.
     */
    public final View createActionView(int layoutRes, int checkBoxId) {
        ViewGroup view = (ViewGroup) this.inflater.inflate(layoutRes, null);
        this.toggleButton = view;
        this.checkBox = (CheckBox) view.findViewById(checkBoxId);
        this.firstText = new TextView(view.getContext());
        this.firstText.setText(com.torlanix.R.string.toggle_panel_discount);
        this.firstText.setTextColor(ColorStyleHelper.getHeaderLinkFontColor());
        this.secondText = new TextView(view.getContext());
        this.secondText.setText(com.torlanix.R.string.toggle_panel_free_gift);
        this.secondText.setTextColor(ColorStyleHelper.getHeaderLinkFontColor());
        view.addView(this.firstText);
        view.addView(this.secondText);
        this.toggleButton.setOnClickListener(new CheckClickListener(this));
        this.checkBox.setOnClickListener(new ToggleClickListener(this));
        return view;
    }

    public final void destroyActionView() {
        this.toggleButton = null;
        this.checkBox = null;
        this.firstText = null;
        this.secondText = null;
    }

    /** The check box starts as the given state. */
    public final void onDefaultCheckChange(ToggleState state) {
        this.checkBox.setChecked(state.getChecked());
    }
}
