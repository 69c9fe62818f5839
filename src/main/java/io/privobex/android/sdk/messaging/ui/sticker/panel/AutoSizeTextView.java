package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size until the text fits on one line within the view width.
 */
class AutoSizeTextView extends TextView {

    private float minTextSize;
    private float maxTextSize;

    public AutoSizeTextView(Context paramContext) {
        super(paramContext);
        initTextSize();
   }

    private void initTextSize() {
        this.maxTextSize = getTextSize();
        // Sizes under 35 px give way to a 30 px start size; the smallest allowed size is 5 px.
        if (maxTextSize < 35) {
            maxTextSize = 30;
        }
        this.minTextSize = 5;
   }

    private void fitText(String originText, int width) {
        // No width has been measured yet, so the current size stays.
        if (width <= 0) {
            return;
        }

        int targetWidth = width - getPaddingLeft() - getPaddingRight();

        float size = maxTextSize;

        // Steps down 1 px at a time, so a 30 px start needs at most 25 tries before it stops at 5
        // px.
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

   public void setMaxTextSize(int paramInt) {
        this.maxTextSize = paramInt;
   }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
        // This is the spec's size whatever its mode, so UNSPECIFIED may give 0, and then no
        // fitting happens.
        int width = MeasureSpec.getSize(paramInt1);
        fitText(getText().toString(), width);
    }

    @Override
    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        // Only a change in width starts a new fit; a change in height alone does not.
        if (paramInt1 != paramInt3) {
            fitText(getText().toString(), paramInt1);
        }
    }

    @Override
    protected void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        fitText(paramCharSequence.toString(), getWidth());
    }
}
