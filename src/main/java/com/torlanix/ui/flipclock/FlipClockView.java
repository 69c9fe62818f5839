/*
 * Shows one digit as a split-flap card and animates it counting down. Four image views hold the
 * static top and bottom halves plus two flaps. flip() stages the next digit's halves with
 * setNumber, then starts a flip-down of the top flap whose end starts a flip-up of the bottom
 * flap; the listeners swap bitmaps so the new digit appears half by half. At minValue with loop
 * set, flip calls the subclass's onCycleComplete and wraps to maxValue. showNumber instead
 * replaces all halves at once without animating.
 */
package com.torlanix.ui.flipclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;

public abstract class FlipClockView extends RelativeLayout {

    /**
     * Halves of the shown digit and of the staged next digit; setNumber fills the next pair, and
     * the animation listeners move them into the views and into the current fields.
     */
    private Bitmap currentTopBitmap;
    private Bitmap nextTopBitmap;
    private Bitmap nextBottomBitmap;
    private Bitmap currentBottomBitmap;

    private FlipAnimation flipDownAnimation;
    private FlipAnimation flipUpAnimation;

    private ImageView flipTopView;
    private ImageView flipBottomView;
    private ImageView currentBottomView;
    private ImageView currentTopView;

    /**
     * number is the digit last shown or staged; minValue, maxValue and loop control where flip
     * wraps.
     */
    public int number;
    public int maxValue;
    public int minValue;
    public boolean loop;

    public FlipClockView(Context context) {
        super(context);
        setupClock(context);
    }


    private void setupClock(Context context) {

        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResource.flip_clock_digit, null);

        currentTopView = (ImageView) view.findViewById(AppResources.IdResource.imageView1);
        currentBottomView = (ImageView) view.findViewById(AppResources.IdResource.imageView3);
        flipTopView = (ImageView) view.findViewById(AppResources.IdResource.imageView2);
        flipBottomView = (ImageView) view.findViewById(AppResources.IdResource.imageView4);

        Bitmap zero2x = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_0_2x);
        // The 0 image is split at half its height, for example 120 rows into two 60-row halves,
        // and the same halves go to the static views and to both flaps.
        Bitmap[] zeroSplit = BitmapSplitter.splitBitmap(zero2x, zero2x.getHeight() / 2, zero2x.getWidth());
        zero2x.recycle();
        currentTopBitmap = zeroSplit[0];

        currentTopView.setImageBitmap(zeroSplit[0]);
        currentBottomView.setImageBitmap(zeroSplit[1]);
        currentBottomView.setVisibility(View.VISIBLE);

        flipTopView.setImageBitmap(zeroSplit[0]);
        flipBottomView.setImageBitmap(zeroSplit[1]);

        addView(view);
        invalidate();

        // Flip-down turns the top flap from 0 to 90 degrees in 200 ms, speeding up, with its hinge
        // at y = 100.
        flipDownAnimation = new FlipAnimation(0, 90, 0, 100, 0, false);
        flipDownAnimation.setInterpolator(new AccelerateInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The static top already shows the next digit while the flap keeps the old top
                // half, so the old half folds away over the new one.
                flipTopView.setImageBitmap(currentTopBitmap);
                currentTopView.setImageBitmap(nextTopBitmap);
                flipTopView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the top flap is edge-on it is hidden and the bottom flap starts, chaining
                // the two halves of one flip.
                flipTopView.setImageBitmap(nextTopBitmap);
                flipTopView.setVisibility(View.INVISIBLE);
                flipBottomView.setVisibility(View.VISIBLE);
                flipBottomView.startAnimation(flipUpAnimation);
            }
        });

        // Flip-up brings the bottom flap from 90 degrees back to flat in 200 ms, slowing down,
        // hinged at its top edge.
        flipUpAnimation = new FlipAnimation(90, 0, 0, 0, 0, false);
        flipUpAnimation.setInterpolator(new DecelerateInterpolator());
        flipUpAnimation.setDuration(200);
        flipUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                flipBottomView.setImageBitmap(nextBottomBitmap);
                currentBottomBitmap = nextBottomBitmap;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only now does the static bottom change, and currentTopBitmap advances so the
                // next flip starts from this digit.
                currentBottomView.setImageBitmap(currentBottomBitmap);
                flipBottomView.setVisibility(View.INVISIBLE);
                currentTopBitmap = nextTopBitmap;
            }
        });
    }

    /**
     * Replaces every half immediately without animating; a value outside 0–9 leaves the images and
     * number unchanged.
     */
    public final void showNumber(int number) {
        Bitmap bmp = getDigitBitmap(number);
        if (bmp != null) {
            Bitmap[] bitmapArray = BitmapSplitter.splitBitmap(bmp, bmp.getHeight() / 2, bmp.getWidth());
            bmp.recycle();
            currentTopView.setImageBitmap(bitmapArray[0]);
            currentBottomView.setImageBitmap(bitmapArray[1]);
            flipTopView.setImageBitmap(bitmapArray[0]);
            flipBottomView.setImageBitmap(bitmapArray[1]);
            currentTopBitmap = bitmapArray[0];
            this.number = number;
        }

        invalidate();
    }

    /**
     * Only stages the next halves for the flip animation, so nothing visible changes here; a value
     * outside 0–9 stages nothing.
     */
    public void setNumber(int number) {
        Bitmap bmp = getDigitBitmap(number);
        if (bmp != null) {
            Bitmap[] bitmapArray = BitmapSplitter.splitBitmap(bmp, bmp.getHeight() / 2, bmp.getWidth());
            bmp.recycle();
            nextTopBitmap = bitmapArray[0];
            nextBottomBitmap = bitmapArray[1];
            this.number = number;
        }

        invalidate();
    }

    /**
     * Decodes the image for digits 0 to 9; any other value returns null.
     */
    private Bitmap getDigitBitmap(int number) {

        Bitmap bmp = null;
        switch (number) {
            case 0:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_0_2x);
                break;
            case 1:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_1_2x);
                break;
            case 2:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_2_2x);
                break;
            case 3:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_3_2x);
                break;
            case 4:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_4_2x);
                break;
            case 5:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_5_2x);
                break;
            case 6:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_6_2x);
                break;
            case 7:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_7_2x);
                break;
            case 8:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_8_2x);
                break;
            case 9:
                bmp = BitmapFactory.decodeResource(getResources(), AppResources.DrawableResource.num_9_2x);
                break;
        }
        return bmp;
    }

    public void setHook(boolean hook) {
        this.loop = hook;
    }

    public abstract void onCycleComplete();

    public final void flip() {
        // With minValue 0, maxValue 9 and loop set, 0 calls onCycleComplete and stages 9, while 5
        // stages 4. The pre-decrement changes number before setNumber checks it, so 0 without loop
        // leaves number at -1 with the earlier halves still staged.
        if (number == minValue && loop) {
            onCycleComplete();
            setNumber(maxValue);
        }
        else {
            setNumber(--number);
        }
        // The flip starts even when setNumber staged nothing new.
        flipTopView.startAnimation(flipDownAnimation);
    }
}
