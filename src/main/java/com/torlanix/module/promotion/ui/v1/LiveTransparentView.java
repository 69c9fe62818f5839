/*
 * Transparent RelativeLayout, set up by each constructor, that holds a 1:1 aspect ratio using the
 * same rule as LivePlayView. It measures normally, and if the measured width-to-height ratio
 * differs from 1 by more than 1%, it shrinks the longer side and remeasures with exact specs.
 */
package com.torlanix.module.promotion.ui.v1;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LiveTransparentView extends RelativeLayout {
	private float aspectRatio = 1.f;

	public LiveTransparentView(@NonNull Context context) {
		super(context);
		setTransparentBackground();
	}

	public LiveTransparentView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		setTransparentBackground();
	}

	public LiveTransparentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTransparentBackground();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public LiveTransparentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setTransparentBackground();
	}

	private void setTransparentBackground() {
		// The colour has zero alpha, so the view draws no background of its own.
		setBackgroundColor(Color.parseColor("#00000000"));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (aspectRatio <= 0)
			return;

		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// Example: 600x400 gives 1/1.5 - 1 ≈ -0.33, so the width drops to 400; 400x600 gives 0.5,
		// so the height drops to 400.
		float adjRatio = aspectRatio / ((float) w / (float) h) - 1;
		if (Math.abs(adjRatio) <= 0.01f)
			return;
		if (adjRatio > 0) {
			h = (int) ((float) w / aspectRatio);
		} else {
			w = (int) ((float) h * aspectRatio);
		}
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
		);
	}
}
