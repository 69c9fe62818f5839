/*
 * Base for the single-span parts: build builds the wrapped part, copies it into a SpannableString,
 * which keeps any spans the part already had, and adds the span from createSpan over all of it.
 */
package com.torlanix.styledtext;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * A part that lays one span over the whole of the part it wraps.
 */
abstract class SpanText implements TextPart {

    private final TextPart part;

    SpanText(TextPart part) {
        this.part = part;
    }

    abstract Object createSpan();

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(part.build());
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking on the span.
        text.setSpan(createSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
