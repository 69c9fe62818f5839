/*
 * Holds a CharSequence and returns it unchanged on every build, with any spans it already has; a
 * null text is replaced with an empty one.
 */
package com.torlanix.styledtext;

/**
 * Text without style.
 */
public final class PlainText implements TextPart {

    private final CharSequence text;

    public PlainText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public CharSequence build() {
        return text;
    }
}
