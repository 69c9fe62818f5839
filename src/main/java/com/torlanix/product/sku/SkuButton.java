/*
 * Button that draws its text struck through while disabled, so unavailable options look crossed
 * out.
 */
package com.torlanix.product.sku;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.Button;

public class SkuButton extends Button {

    public SkuButton(Context context) {
        super(context);
    }

    public SkuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from Lollipop on, hence the API annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SkuButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is stored first; the text style then follows it.
        super.setEnabled(enabled);
        if (enabled) {
            // Only the strike-through bit is toggled; the other paint flags, such as
            // anti-aliasing, are kept.
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
