/*
 * Stacks three image views in one frame: the front picture, the barcode back, and a small
 * indicator drawn in the bottom-end corner above both. Taps turn the card only after
 * setEnableClick(true) has made this view its own click listener. A tap then runs a two-step turn:
 * onClick turns the card edge-on, FlipHalfway swaps which side shows and turns the card back from
 * the other edge, and FlipDone reports the end. These steps share the side and flipping fields,
 * and the listener gets both onFlipStart and onFlipEnd with the side the card left.
 */
package com.torlanix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlanix.module.base.ImageLoader;

/**
 * The member card: its picture on the front and its barcode on the back; a tap turns it over
 * when turning is enabled.
 */
public class MemberCardView extends FrameLayout implements View.OnClickListener {

    public interface OnCardRotateListener {
        void onFlipStart(int cardSide);

        void onFlipEnd(int cardSide);
    }

    /** The side that faces the member. */
    public static final class CardSide {
        /**
         * The values used for side and for the listener's cardSide argument.
         */
        public static final int FRONT = 0;
        public static final int BACK = 1;
    }

    final ImageView frontView;
    final ImageView backView;
    /** Shows that the card has a barcode on its back. */
    public final ImageView barcodeIndicator;

    private OnCardRotateListener rotateListener;
    /**
     * Which side is visible now; only FlipHalfway changes it.
     */
    private int side = CardSide.FRONT;
    /**
     * True from a tap until the second half of the turn ends; taps in between are ignored, so two
     * turns cannot overlap.
     */
    private boolean flipping;

    public MemberCardView(Context context) {
        this(context, null);
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontView = new ImageView(context);
        frontView.setScaleType(ImageView.ScaleType.FIT_XY);
        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backView.setBackgroundColor(Color.WHITE);
        // The back stays hidden until a turn; setting the barcode does not show it.
        backView.setVisibility(GONE);
        barcodeIndicator = new ImageView(context);
        barcodeIndicator.setVisibility(GONE);
        addView(frontView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(backView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last, so it is drawn above whichever side is visible.
        addView(barcodeIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setFrontImg(String url) {
        ImageLoader.with(getContext()).load(url, frontView);
    }

    public void setFrontImg(int drawableRes) {
        frontView.setImageResource(drawableRes);
    }

    public void setBarcode(Bitmap barcode) {
        backView.setImageBitmap(barcode);
    }

    /**
     * setOnClickListener(null) alone would leave the view clickable, so setClickable is set as
     * well; once disabled, taps no longer turn the card.
     */
    public void setEnableClick(boolean enabled) {
        setOnClickListener(enabled ? this : null);
        setClickable(enabled);
    }

    public void setCardRotateListener(OnCardRotateListener listener) {
        this.rotateListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (flipping) {
            return;
        }
        flipping = true;
        final int from = side;
        if (rotateListener != null) {
            rotateListener.onFlipStart(from);
        }
        // First half: 0 to 90 degrees about the vertical axis in 150 ms, which leaves the card
        // edge-on so the swap is not seen.
        ObjectAnimator turnAway = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f).setDuration(150);
        turnAway.addListener(new FlipHalfway(from));
        turnAway.start();
    }

    /** At the card's edge: swaps the sides, then turns the card back to face the member. */
    final class FlipHalfway extends AnimatorListenerAdapter {
        final int from;

        FlipHalfway(int from) {
            this.from = from;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Worked out from the captured from and not from side: FRONT becomes BACK, and BACK
            // becomes FRONT.
            side = from == CardSide.FRONT ? CardSide.BACK : CardSide.FRONT;
            frontView.setVisibility(side == CardSide.FRONT ? VISIBLE : GONE);
            backView.setVisibility(side == CardSide.BACK ? VISIBLE : GONE);
            // Starts at -90 so the card keeps turning the same way and comes face-on from the
            // opposite edge; a whole turn takes 300 ms.
            ObjectAnimator turnBack = ObjectAnimator.ofFloat(MemberCardView.this, "rotationY", -90f, 0f).setDuration(150);
            turnBack.addListener(new FlipDone(from));
            turnBack.start();
        }
    }

    /**
     * Ends a turn: lets taps through again and reports the side that was left; e.g. a turn from
     * FRONT reports onFlipEnd(0) even though the back now shows.
     */
    final class FlipDone extends AnimatorListenerAdapter {
        final int from;

        FlipDone(int from) {
            this.from = from;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // onAnimationEnd also runs when an animation is cancelled, so flipping is cleared in
            // that case too.
            flipping = false;
            if (rotateListener != null) {
                rotateListener.onFlipEnd(from);
            }
        }
    }
}
