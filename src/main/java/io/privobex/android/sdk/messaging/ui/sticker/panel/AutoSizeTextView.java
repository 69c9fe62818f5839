/*
 * TextView that shrinks its text size until the text fits on one line within the available width.
 * fitText starts at maxTextSize and steps down one pixel at a time until the measured text fits
 * the width minus horizontal padding, stopping at minTextSize. It runs after measuring, whenever
 * the width changes and whenever the text changes.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

class AutoSizeTextView extends TextView {

    private float minTextSize;
    private float maxTextSize;

    public AutoSizeTextView(Context context) {
        super(context);
        initTextSize();
   }

    private void initTextSize() {
        this.maxTextSize = getTextSize();
        // A starting size below 35px is replaced by 30. For example, a 14px default becomes 30,
        // while a 40px one stays 40.
        if (maxTextSize < 35) {
            maxTextSize = 30;
        }
        this.minTextSize = 5;
   }

    private void fitText(String originText, int width) {
        // A width of zero or less means the view has no size yet, for example when onTextChanged
        // fires before the first layout.
        if (width <= 0) {
            return;
        }

        int targetWidth = width - getPaddingLeft() - getPaddingRight();

        float size = maxTextSize;

        // For example, starting at 30px with text that only fits at 27px, the sizes 30, 29, 28 and
        // 27 are tried and 27 is kept.
        while ((size > minTextSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            if (getPaint().measureText(originText) > targetWidth) {
                size --;
                if (size <= minTextSize) {
                    size = minTextSize;
                    break;
                }
            } else {
                break;
            }
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
   }

   /**
    * Takes effect on the next fit; the value is in pixels because fitText applies sizes with
    * COMPLEX_UNIT_PX.
    */
   public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
   }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In UNSPECIFIED mode the spec size can be 0, in which case fitting is skipped.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        fitText(getText().toString(), width);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width != oldWidth) {
            fitText(getText().toString(), width);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        fitText(text.toString(), getWidth());
    }
}
