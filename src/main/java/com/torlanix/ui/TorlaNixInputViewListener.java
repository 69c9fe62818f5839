/*
 * Passes a focus change on to the row's focusChangeListener, giving it the row instead of the
 * field that changed; nothing happens while that field is null.
 */
package com.torlanix.ui;

import android.view.View;

/**
 * Hands the input field's focus changes on to its form row's listener, with the row as the view.
 */
public final class TorlaNixInputViewListener implements View.OnFocusChangeListener {

    private final TorlaNixInputView inputView;

    public TorlaNixInputViewListener(TorlaNixInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (inputView.focusChangeListener != null) {
            inputView.focusChangeListener.onFocusChange(inputView, hasFocus);
        }
    }
}
