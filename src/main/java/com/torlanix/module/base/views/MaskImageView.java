/*
 * Stacks a full-size TextView over a full-size ImageView, so text on a coloured background can
 * cover the image. XML attributes set the mask's text, text colour, size, background and
 * visibility. Getters expose both inner views so callers can load images or change the mask later.
 */
package com.torlanix.module.base.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.module.base.resources.R;

public class MaskImageView extends FrameLayout {
	protected ImageView imageView;
	protected TextView mask;

	public ImageView getImageView() {
		return imageView;
	}

	public TextView getMask() {
		return mask;
	}

	public void setMaskVisibility(int visibility) {
		if (this.mask != null)
			this.mask.setVisibility(visibility);
	}

	public MaskImageView(Context context) {
		super(context);
		initViews(null);
	}

	public MaskImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(attrs);
	}

	public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MaskImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initViews(attrs);
	}

	private void initViews(AttributeSet attrs) {
		// One parameter object serves both children, each filling the frame.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		imageView = new ImageView(getContext());
		imageView.setLayoutParams(params);
		mask = new TextView(getContext());
		mask.setLayoutParams(params);
		mask.setGravity(Gravity.CENTER);

		// When built from code without attributes, the mask keeps TextView defaults: visible,
		// empty and with no background.
		if (attrs != null) {

			TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MaskImageView, 0, 0);

			String maskTitle = typedArray.getString(R.styleable.MaskImageView_maskTitle);
			int titleColor = typedArray.getColor(R.styleable.MaskImageView_maskTitleColor, Color.WHITE);
			// -1 marks a missing size attribute. The size then falls back to 10sp in pixels, which
			// is 30px at a scaled density of 3.
			float titleSize =  typedArray.getDimension(R.styleable.MaskImageView_maskTitleTextSize, -1);
			if(titleSize == -1){
				// The cast drops any fractional pixel.
				titleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics());
			}
			// The size is already in pixels, so the PX unit keeps it from being scaled a second
			// time.
			mask.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
			
			// The default background is fully transparent, so a mask with no colour shows only its
			// text.
			int maskColor = typedArray.getColor(R.styleable.MaskImageView_maskColor, 0x00000000);

			// The mask is hidden unless the attribute sets it to true.
			boolean maskVisible = typedArray.getBoolean(R.styleable.MaskImageView_maskIsShow, false);

			if(maskTitle != null){
				mask.setText(maskTitle);
			}
			mask.setTextColor(titleColor);
			mask.setBackgroundColor(maskColor);
			
			if (maskVisible) {
				mask.setVisibility(View.VISIBLE);
			} else {
				mask.setVisibility(View.GONE);
			}

			typedArray.recycle();
		}

		// The mask is added last so it draws above the image.
		addView(imageView);
		addView(mask);
	}
}
