/*
 * A login-style text field that inflates an EditText and an eye icon into this layout, then takes
 * hint, left icon, single-line mode and a length limit from XML attributes. Callers drive it
 * through public methods for error styling, a shake animation, keyboard show and hide, and
 * password masking. setOnEyeClickListener makes the eye visible and enables toggling; each click
 * flips masking through setMask, which changes the icon image and the transformation method
 * together. setErrorState and shake unmask the text, while setNormalState only restores colors and
 * typeface. showKeyboard is deferred through a Handler, so hideKeyboard can cancel a show that is
 * still pending.
 */
package com.torlanix.module.base.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.module.base.R;

public class AnimationInputLayout extends RelativeLayout {
    private static final String TAG = "AnimationInputLayout";
    private ImageView eyeIcon;
    private Context context;
    /**
     * Set true by setOnEyeClickListener and never reset in this class.
     */
    boolean eyeEnabled = false;
    /**
     * Written only by setMask, so it reflects the last mask applied through that method.
     */
    boolean isMasked;
    private Handler handler;
    /**
     * One reusable task instance, so hideKeyboard can cancel it by identity with removeCallbacks.
     */
    private ShowKeyboardRunnable showKeyboardTask;
    public EditText inputEditText;

    public AnimationInputLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AnimationInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AnimationInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public AnimationInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // With this layout as root, inflate attaches the children here and returns this layout, so
        // the lookups below search its children.
        View view = inflate(context, R.layout.login_input_cutom_layout, this);
        inputEditText = (EditText) view.findViewById(R.id.id_et_input);
        eyeIcon = (ImageView) view.findViewById(R.id.id_img_eye);
        inputEditText.setSingleLine();

        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        // Focus is taken at construction, so a later showKeyboard has a focused field to target.
        inputEditText.requestFocus();

        // Bound to the constructing thread's Looper, which is the thread where
        // ShowKeyboardRunnable later runs.
        handler = new Handler();
        showKeyboardTask = new ShowKeyboardRunnable();
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        TypedArray typedArray = null;
        try {
            // With null attrs, only the default style and the fallback values below apply.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimationInputLayout, defStyle, 0);
            String hint = typedArray.getString(R.styleable.AnimationInputLayout_inputHint);
            // Defaults are single line true and a maximum length of 20 when the attributes are
            // absent.
            boolean inputSingleline = typedArray.getBoolean(R.styleable.AnimationInputLayout_inputSingleline, true);
            int inputMaxLength = typedArray.getInt(R.styleable.AnimationInputLayout_inputMaxLength, 20);
            Drawable inputIcon = typedArray.getDrawable(R.styleable.AnimationInputLayout_inputIcon);

            new StringBuilder("---> hint : ").append(hint);
            inputEditText.setHint(hint);
            // A null drawable leaves no icon on the left side.
            inputEditText.setCompoundDrawablesWithIntrinsicBounds(inputIcon, null, null, null);
            if (inputSingleline) {
                inputEditText.setSingleLine();
            }
            // setFilters replaces any existing filters; with the default of 20, typed or pasted
            // text is cut at 20 characters.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(inputMaxLength);
            inputEditText.setFilters(FilterArray);
        } finally {
            if (typedArray != null) {
                // Recycled in finally, so the TypedArray is released even when a read throws.
                typedArray.recycle();
            }
        }

        setNormalState();
        if (eyeEnabled && !isMasked) {
            setMask(true);
        }
    }

    public final void shake(Animator.AnimatorListener animatorListener) {
        setErrorState();
        // Pixel offsets along X that shrink from 25 to 6 and end at 0, so the view comes back to
        // its original position after 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        objectAnimator.addListener(animatorListener);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public final void setErrorState() {
        inputEditText.setBackgroundResource(R.drawable.bg_login_input_phone_error_et);
        inputEditText.setTextColor(Color.RED);
        // Error state always shows plain text, and setMask switches the eye to its closed image.
        if (isMasked) {
            setMask(false);
        }
    }

    /**
     * Masking is left untouched, so after an error the text stays visible until setMask(true) or
     * an eye click.
     */
    public final void setNormalState() {
        inputEditText.setBackgroundResource(R.drawable.bg_login_input_phone_et);
        inputEditText.setTextColor(Color.BLACK);
        inputEditText.setTypeface(Typeface.DEFAULT);
    }

    public void setOnEditListener(TextView.OnEditorActionListener listener) {
        inputEditText.setOnEditorActionListener(listener);
    }

    public void setText(String accountId) {
        inputEditText.setText(accountId);
    }

    public String getText() {
        return inputEditText.getText().toString();
    }

    public void setHint(String hint) {
        inputEditText.setHint(hint);
    }

    public void setOnEyeClickListener(final OnEyeClickListener listener) {
        eyeEnabled = true;
        eyeIcon.setVisibility(View.VISIBLE);
        eyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEyeClicked();
                }
                // eyeEnabled is already true here, so this toggles: masked becomes plain and plain
                // becomes masked. The listener runs first and sees the old state.
                setMask(!(eyeEnabled && isMasked));
            }
        });
    }

    public final void hideKeyboard() {
        // Removes every pending copy of the show task, so a show still in its 100 ms delay cannot
        // reopen the keyboard after this hide.
        handler.removeCallbacks(showKeyboardTask);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    public final void showKeyboard() {
        // Each call queues the task again, so two quick calls run it twice unless hideKeyboard
        // removes them.
        handler.postDelayed(showKeyboardTask, 100);
    }

    private final class ShowKeyboardRunnable implements Runnable {
        @Override
        public final void run() {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT is a soft request that the input method may decline.
                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Both this method and addTextWatcher add rather than replace, so watchers accumulate across
     * calls.
     */
    public void setTextChangedListener(TextWatcher textWatcher) {
        inputEditText.addTextChangedListener(textWatcher);
    }

    public final void addTextWatcher(TextWatcher textWatcher) {
        inputEditText.addTextChangedListener(textWatcher);
    }

    public void setInputType(int inputType) {
        inputEditText.setInputType(inputType);
    }

    public void setMask(boolean mask) {
        new StringBuilder("setMask: ").append(mask);
        if (mask) {
            eyeIcon.setImageResource(R.drawable.btn_login_eye);
            inputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isMasked = true;
        } else {
            eyeIcon.setImageResource(R.drawable.btn_login_eyeclose);
            inputEditText.setTransformationMethod(PlainTransformationMethod.getInstance());
            isMasked = false;
        }
        // Puts the cursor after the last character, for example at index 8 for an eight-character
        // password.
        inputEditText.setSelection(inputEditText.getText().length());
    }

    public interface OnEyeClickListener {
        void onEyeClicked();
    }

    /**
     * Identity transformation used for unmasked text: getTransformation returns the source
     * unchanged and focus changes need no work.
     */
    private final static class PlainTransformationMethod implements TransformationMethod {

        private static PlainTransformationMethod instance;

        /**
         * Creates the shared instance on the first call and reuses it afterward.
         */
        public static PlainTransformationMethod getInstance() {
            if (instance == null) {
                instance = new PlainTransformationMethod();
            }
            return instance;
        }

        public final CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }

        public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        }
    }
}
