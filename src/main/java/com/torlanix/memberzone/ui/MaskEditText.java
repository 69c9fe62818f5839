/*
 * An EditText that can show part of its text as asterisks while keeping the full text in realText.
 * setText stores the given text and masks the displayed copy when masking is on, while typing
 * updates realText only after the field has first gained focus. Focus changes are forwarded to the
 * public focusChangeListener field, and taps on the right-hand drawable go to a
 * CancelClickListener.
 */
package com.torlanix.memberzone.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

public class MaskEditText extends EditText implements TextWatcher, OnFocusChangeListener {

    public interface CancelClickListener {
        void onCancelClick();
    }

    private CharSequence realText = "";
    private CancelClickListener cancelClickListener;
    public OnFocusChangeListener focusChangeListener;
    private boolean isMask = false;
    /**
     * Set to true on the first focus gain and never reset. Before that, only setText changes
     * realText; after it, every text change does.
     */
    private boolean focused = false;

    public MaskEditText(Context context) {
        super(context);
        initListeners();
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    public void setOnCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    private void initListeners() {
        addTextChangedListener(this);
        super.setOnFocusChangeListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (focused){
            realText = text;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        realText = text;
        StringBuilder sb = new StringBuilder();
        // Only text of at least 7 characters is masked, and only after setIsMask(true), which must
        // come before setText to take effect.
        if (text != null && text.length() >= 7 && isMask) {
            sb.append(text);
            int offset = 0;
            //if is phone number, add offset
            if (sb.toString().contains("+") && sb.toString().contains(" ")) {
                offset = sb.toString().indexOf(" ") + 1;
            }
            //replace 4 character to *
            for (int i = 4 + offset; i <= 7 + offset && i < sb.length(); i++) {
                sb.setCharAt(i, '*');
            }
            super.setText(sb.toString(), type);
            // Restored because super.setText fires onTextChanged, which after the first focus
            // would store the masked string.
            realText = text;

        } else {
            super.setText(text, type);
        }
    }

    public void setIsMask(boolean isMask) {
        this.isMask = isMask;
    }

    public CharSequence getRealText() {
        return realText;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        try {
            throw new Exception("should not use this");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right-hand compound drawable. An ACTION_UP whose raw x lies within
            // that drawable's width of getRight() counts as a cancel tap, and the event still goes
            // to super.
            if (getCompoundDrawables()[2] != null) {
                if (event.getRawX() >= getRight() - getCompoundDrawables()[2].getBounds().width()) {
                    if (cancelClickListener != null)
                        cancelClickListener.onCancelClick();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.focused = true;
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, focused);
        }
    }
}
