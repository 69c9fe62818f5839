/*
 * Joins a plain prefix and a built part into one CharSequence; TextUtils.concat keeps the part's
 * spans, so only the appended part carries the link or style.
 */
package com.torlanix.styledtext;

import android.text.TextUtils;

/**
 * A plain text followed by a styled part (such as a link).
 */
public final class ClickableTextPart implements TextPart {

    private final CharSequence text;
    private final TextPart part;

    public ClickableTextPart(CharSequence text, TextPart part) {
        // A null prefix becomes empty, so only the part shows.
        this.text = text == null ? "" : text;
        this.part = part;
    }

    @Override
    public CharSequence build() {
        return TextUtils.concat(text, part.build());
    }
}
