/*
 * Makes the wrapped part bold with a StyleSpan; wrapped around a colour part, or inside one, the
 * text ends up both bold and coloured.
 */
package com.torlanix.styledtext;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * The wrapped part in bold.
 */
public final class StyledText extends SpanText {

    public StyledText(TextPart part) {
        super(part);
    }

    @Override
    Object createSpan() {
        return new StyleSpan(Typeface.BOLD);
    }
}
