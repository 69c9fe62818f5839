/*
 * Dialog with a bottom-sheet style. Once attached to its window, it becomes cancelable by back
 * press or outside touch, and its window is resized to full width and three quarters of the screen
 * height, offset down by the remaining quarter.
 */
package com.torlanix.product;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.torlanix.R;
import com.torlanix.webutil.Logger;

/**
 * 自定義共用 BottomSheetDialog
 */
public class ProductBottomSheetDialog extends Dialog{

	private static final int dialogStyle = R.style.TorlaNixBottomSheetDialogStyle;
	public ProductBottomSheetDialog(Context context) {
		super(context, dialogStyle);

	}

	@Override
	public void onAttachedToWindow() {
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		if(getWindow() != null && getWindow().getAttributes() != null) {
			int screenHeight = Logger.getScreenHeight();
			// For example, a screen height of 2000 gives a window height of 1500 and a y offset of
			// 500.
			int height = screenHeight * 3 / 4 ;
			int winTop = screenHeight - height ;

			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(getWindow().getAttributes());
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = height;
			lp.x = 0;
			lp.y = winTop;

			getWindow().setAttributes(lp);
		}
	}
}
