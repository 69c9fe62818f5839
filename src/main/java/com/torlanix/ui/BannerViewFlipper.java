/*
 * A ViewFlipper that shows banner children one at a time, flips them on a horizontal fling and
 * draws a row of dot indicators over the bottom edge. Touches pass first through
 * dispatchTouchEvent and the intercept and touch handlers, which keep a registered parent
 * ViewPager from taking the gesture and feed it to a GestureDetector. A fling of more than 50 px
 * calls showNext2 or showPrevious2, and these swap in the forward or reverse animation pair before
 * flipping. Automatic flipping goes through the overridden startFlipping and only runs while
 * autoFlippable is true. dispatchDraw redraws the dots after the children, highlighting the
 * displayed child.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.crashlytics.android.Crashlytics;
import com.torlanix.AppResources;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.text.DeviceUtils;
import lib.base.ui.res.ModuleResources.ColorResources;

/**
 * 顯示輪播影像
 */
public final class BannerViewFlipper extends ViewFlipper {

	/**
	 * Reused for every indicator dot; its color and alpha are reset before each circle is drawn.
	 */
	private Paint bitmapPaint = new Paint();

	/**
	 * Gap in pixels between the view's bottom edge and the bottom of the indicator dots.
	 */
	private float indicatorPaddingBottom = 10.0f;
	
	private boolean autoFlippable = true;

	/**
	 * When set, every touch asks this pager not to intercept, so horizontal swipes flip banners
	 * instead of paging the parent.
	 */
	private ViewPager parentViewPager;
	
	public enum IndicatorGravity {
		Right, Center, Left, None
	}

	public BannerViewFlipper(Context context) {
		super(context);
		// The animation and gesture fields are declared below but are assigned before this line
		// runs, because Java runs field initializers after super() and before the rest of the
		// constructor body.
		this.setInAnimation(this.flipInAnimation);
		this.setOutAnimation(this.flipOutAnimation);
		
		if (DeviceUtils.isTablet()) {
			// On tablets the first layout pass that has children decides whether to flip: one
			// child stops flipping, two or more start it, and the listener then removes itself.
			// While there are no children it stays registered for a later pass.
			this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
				
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
						int oldTop, int oldRight, int oldBottom) {
					if (getChildCount() == 0) {
						return;
					} else if (getChildCount() == 1) {
						 stopFlipping();
						 removeOnLayoutChangeListener(this);
						 return;
					} else {
						 startFlipping();
						 removeOnLayoutChangeListener(this);
						 return;				
					}
				}
			});
		}
	}
	
	/**
	 * Only checked when startFlipping is called, so clearing it does not stop flipping that is
	 * already running.
	 */
	public void setIsAutoFlippable(boolean autoFlippable) {
		this.autoFlippable = autoFlippable;
	}
	
	/**
	 * 設定背景
	 */
	public void setFlipperBackgroundColor(int color) {
		((View)this).setBackgroundColor(color);
	}
	
	public void setParentViewPager(ViewPager parentViewPager) {
		this.parentViewPager = parentViewPager;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (this.parentViewPager != null) {
			this.parentViewPager.requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void startFlipping() {
		// Gates both direct calls and the tablet layout listener, so a banner set to not auto-flip
		// never starts the timer here.
		if (this.autoFlippable) {
			super.startFlipping();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			if (this.parentViewPager != null) {
				this.parentViewPager.requestDisallowInterceptTouchEvent(true);	
			}
			return this.gestureDetector.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			Crashlytics.logException(new Exception("BannerViewFlipper_onInterceptTouchEvent: " + e));
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			if (this.parentViewPager != null) {
				this.parentViewPager.requestDisallowInterceptTouchEvent(true);	
			}
			return this.gestureDetector.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			Crashlytics.logException(new Exception("BannerViewFlipper_onTouchEvent: " + e));
			e.printStackTrace();
		}
		return false;
	}

	GestureDetector.SimpleOnGestureListener gestureListener = 
		new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			// A horizontal drag of more than 50 px picks the direction. For example, down at x=300
			// and up at x=200 gives 100, so the next child is shown. The fling is reported as
			// handled even when neither branch runs.
			if ((e1.getX() - e2.getX()) > 50) {
				BannerViewFlipper.this.showNext2();
			} else if ((e2.getX() - e1.getX()) > 50) {
				BannerViewFlipper.this.showPrevious2();
			}
			return true;
		}
	};
	
    private Animation flipInAnimation = AnimationUtils.loadAnimation(this.getContext(),
    		AppResources.AnimationResource.flipin);
    private Animation flipOutAnimation = AnimationUtils.loadAnimation(this.getContext(),
    		AppResources.AnimationResource.flipout);
    private Animation flipInReverseAnimation = AnimationUtils.loadAnimation(this.getContext(),
    		AppResources.AnimationResource.flipin_reverse);
    private Animation flipOutReverseAnimation = AnimationUtils.loadAnimation(this.getContext(),
    		AppResources.AnimationResource.flipout_reverse);

	/**
	 * Gesture detector.
	 */
	GestureDetector gestureDetector = new GestureDetector(
			this.getContext(), gestureListener);
	
    /**
     * AutoFlipper is right to left, so if you want to go previous, use this
     * function instead.
     */
    public void showPrevious2() {
        // These reverse animations stay in effect for any later flip until showNext2 sets the
        // forward pair again.
        this.setInAnimation(this.flipInReverseAnimation);
        this.setOutAnimation(this.flipOutReverseAnimation);
		super.showPrevious();
    }

    /**
     * Shows the next child with the forward flip animations.
     */
    public void showNext2() {
        this.setInAnimation(this.flipInAnimation);
        this.setOutAnimation(this.flipOutAnimation);
		super.showNext();
    }

	public IndicatorGravity indicatorGravity = IndicatorGravity.Center;

	public void setIndicatorGravity(IndicatorGravity gravity) {
		this.indicatorGravity = gravity;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		// With zero or one child no dots are drawn, and the None gravity also skips them.
		if (this.getChildCount() > 1) {
			if (indicatorGravity == IndicatorGravity.None) {
				return;
			}

            // circleWidth is used as the circle radius, and circleSpace is the extra distance
            // between dots, so centers are 35 px apart.
            float circleWidth = 10;
            float circleSpace = 25;
            // Center y of the dots, placed so that the bottom of each circle sits
            // indicatorPaddingBottom above the view's bottom edge.
            float paddingTop = this.getHeight() - this.indicatorPaddingBottom - circleWidth;
			float indicatorStartPadding;
            int childCount = this.getChildCount();
			int width = this.getWidth();
			
			if (indicatorGravity == IndicatorGravity.Right) {
				indicatorStartPadding = width - childCount * (circleWidth + circleSpace);
			} else if (indicatorGravity == IndicatorGravity.Left) {
				indicatorStartPadding = 0;
			} else {
				// Centers the row. With width 720 and 3 children: 3*35 = 105, minus 15 gives 90,
				// halved gives 45, so the first center is 360 - 45 + 10 = 325 and the centers are
				// 325, 360 and 395.
				indicatorStartPadding = width / 2f - ((childCount * (circleWidth + circleSpace) - 15f)/2f) + circleWidth;
			}
            canvas.save();

			for (int index = 0; index < this.getChildCount(); ++index) {
				if (index == this.getDisplayedChild()) {
					// The selected dot's color is looked up on every draw from the style key,
					// falling back to the resource color.
					bitmapPaint.setColor(ColorStyleHelper.getColorOrDefault(
							"GlobalItemlistPagecontrollerIndicatorColor",
							AppContextProxy.getInstance().getResources()
									.getColor(
											ColorResources.color_itemlist_pagecontroller_selected)));
					// Alpha is set after the color because setColor replaces the alpha with the
					// color's own value.
					bitmapPaint.setAlpha(230);
					canvas.drawCircle(indicatorStartPadding, paddingTop, circleWidth, bitmapPaint);
				} else {
					bitmapPaint.setColor(ColorStyleHelper.getColorOrDefault(
							"GlobalItemlistPagecontrollerColor",
							AppContextProxy.getInstance().getResources()
									.getColor(
											ColorResources.color_itemlist_pagecontroller)));
					bitmapPaint.setAlpha(63);
					canvas.drawCircle(indicatorStartPadding, paddingTop, circleWidth, bitmapPaint);
				}
				indicatorStartPadding += circleWidth + circleSpace;
			}
            canvas.restore();
		}
	}

	/**
	 * Set Indicator bottom padding
	 * @param padding bottom padding of the indicator
	 */
	public void setIndicatorPaddingBottom(float padding) {
		this.indicatorPaddingBottom = padding;
	}
}
