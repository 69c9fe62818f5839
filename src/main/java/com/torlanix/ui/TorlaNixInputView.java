/*
 * Builds a vertical row with a title TextView above a MaskEditText and switches both to an error
 * look on demand. showError paints the title and tints the field's background with ERROR_COLOR.
 * hideError returns the title to the last colour set through setTitleColor and removes the tint.
 * focusChangeListener is held here for TorlaNixInputViewListener to call.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.memberzone.ui.MaskEditText;

/**
 * A form row: a title over an input field, with the field's underline and title turning red
 * while the input is marked wrong.
 */
public class TorlaNixInputView extends LinearLayout {

    /**
     * Parsed once for all rows; used both for the title text and for the field's background tint.
     */
    static final int ERROR_COLOR = Color.parseColor("#ff5353");

    /** Told when the input field gains or loses focus, with this view as the focused view. */
    public View.OnFocusChangeListener focusChangeListener;

    public final MaskEditText inputField;
    private final TextView titleView;
    /**
     * Remembered so that hideError can give it back to the title; starts dark grey.
     */
    private int titleColor = Color.DKGRAY;

    public TorlaNixInputView(Context context) {
        this(context, null);
    }

    public TorlaNixInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(titleColor);
        inputField = new MaskEditText(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(inputField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MaskEditText getInputView() {
        return inputField;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        // Storing the colour as well means a later hideError restores this colour; if an error is
        // showing, the title loses its red at once.
        titleColor = color;
        titleView.setTextColor(color);
    }

    public void setText(CharSequence text) {
        inputField.setText(text);
    }

    public void setTextColor(int color) {
        inputField.setTextColor(color);
    }

    public void setHint(CharSequence hint) {
        inputField.setHint(hint);
    }

    /** Shows the icon at the end of the input field, as for a drop-down. */
    public void setIcon(int drawableRes) {
        // Puts the icon in the right-hand slot and clears the other three compound drawables;
        // passing 0 removes the icon.
        inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    public void showError() {
        titleView.setTextColor(ERROR_COLOR);
        inputField.getBackground().setTint(ERROR_COLOR);
    }

    public void hideError() {
        titleView.setTextColor(titleColor);
        // A null tint list drops the tint set by showError, so the background goes back to its own
        // colours.
        inputField.getBackground().setTintList(null);
    }
}
