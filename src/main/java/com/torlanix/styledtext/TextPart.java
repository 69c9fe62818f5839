/*
 * Each build call gives a fresh result, built from the parts it wraps at that moment.
 */
package com.torlanix.styledtext;

/**
 * A piece of text with its styles; parts wrap one another and build() gives the styled text.
 */
public interface TextPart {

    CharSequence build();
}
