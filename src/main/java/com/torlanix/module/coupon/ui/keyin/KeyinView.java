/*
 * Shows the coupon code entry screen: an optional warning panel, an input field forced to
 * uppercase with a three-colored hint, and a get button. A click checks that the field is not
 * empty, hides the keyboard, then either submits through the presenter at once or asks a
 * logged-out member to confirm first. The presenter drives everything after that through the View2
 * callbacks, which show toasts, clear the field or open login. setPresenter must run before the
 * first click, and the presenter's constructor calls setWarningVisible.
 */
package com.torlanix.module.coupon.ui.keyin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.ToastUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds.CouponColorIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;
import com.torlanix.module.coupon.service.CouponMessageManager;

import app.shared.theme.res.BaseResources.ColorResources;

public final class KeyinView extends LinearLayout implements View.OnClickListener, CouponKeyinContract.View2 {
    // depends on setter call
    CouponKeyinContract.Presenter presenter;

    // depends on setter call
    CouponMessageManager msgManager;

    ViewGroup warningPanel;
    ViewGroup inputPanel;
    EditText inputField;
    Button getButton;

    public KeyinView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        // Inflates the layout directly into this LinearLayout, so the findViewById lookups below
        // search its children.
        inflate(this.getContext(), CouponLayoutIds.keyin, this);
        this.warningPanel = findViewById(CouponViewIds.coupon_keyin_warning_panel);
        this.inputPanel = findViewById(CouponViewIds.coupon_keyin_input_panel);
        this.inputField = findViewById(CouponViewIds.ecoupon_keyin_input);
        // Forces uppercase as the member types. Calling setText fires afterTextChanged again, but
        // on that second pass the text is already uppercase, so the check stops any loop. For
        // example, typing "ab1" becomes "AB1" with the cursor moved to the end.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    String s = editable.toString();
                    if (!s.toUpperCase().equals(s)) {
                        KeyinView.this.inputField.setText(s.toUpperCase());
                        KeyinView.this.inputField.setSelection(editable.length());
                    }
                }
            }
        });
        // The hint is built from three strings. The first and third use the input-hint color and
        // the middle one uses the price color, and TextUtils.concat keeps each span in the
        // combined hint.
        Spannable spannableFirst = new SpannableString(getResources().getString(CouponStringIds.ecoupon_keyin_hint_first));
        Spannable spannableSecond = new SpannableString(getResources().getString(CouponStringIds.ecoupon_keyin_hint_second));
        Spannable spannableThird = new SpannableString(getResources().getString(CouponStringIds.ecoupon_keyin_hint_third));
        spannableFirst.setSpan(new ForegroundColorSpan(getResources().getColor(CouponColorIds.ecoupon_topbar_inputhint_textcolor)), 0, spannableFirst.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableSecond.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.font_color_price)), 0, spannableSecond.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableThird.setSpan(new ForegroundColorSpan(getResources().getColor(CouponColorIds.ecoupon_topbar_inputhint_textcolor)), 0, spannableThird.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputField.setHint(TextUtils.concat(spannableFirst, spannableSecond, spannableThird));

        this.getButton = findViewById(CouponViewIds.ecoupon_keyin_get_button);
        getButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Only the get button registers this listener, so the clicked view is not checked.
        String code = this.inputField.getText().toString();
        // Only a completely empty field is rejected; a code made of spaces still goes to the
        // presenter.
        if ("".equals(code)) {
            String string = getContext().getString(CouponStringIds.ecoupon_keyin_empty_alert);
            ToastUtils.showToast(this.getContext(), string);
            return;
        }

        // The keyboard is hidden only when the field has focus, and only if the system returns an
        // input method service.
        if (this.inputField.hasFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) (this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
            }
        }

        // A logged-in member submits at once. Otherwise a dialog appears, and pressing OK submits
        // the code; the presenter then stores it as pending and opens login. The dialog has no
        // negative button, so dismissing it drops the code.
        if (presenter.isLoggedIn()) {
            presenter.submitCode(code);
        } else {
            Context context = this.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(CouponStringIds.coupon_login_dialog_title);
            builder.setPositiveButton(AppResources.AppStringIds.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.submitCode(code);
                }
            });
            builder.show();
        }
    }

    @Override
    public final void setWarningVisible(boolean visibility) {
        // Showing the panel does not undo the margin set when hiding it.
        if (visibility) {
            this.warningPanel.setVisibility(View.VISIBLE);
        } else {
            this.warningPanel.setVisibility(View.GONE);
            // Hiding the panel gives the input panel a 15dp top margin, changed to pixels with the
            // display metrics; at density 2.0 that is 30px. The params object is changed in place,
            // without a setLayoutParams call.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputPanel.getLayoutParams();
            int d = DimensionUtils.dpToPx(15.0f, getResources().getDisplayMetrics());
            params.setMargins(0, d, 0, 0);
        }
    }

    @Override
    public final void goToLogin() {
        // Opens login with a null second argument, an empty string and an empty Bundle.
        NavigatorHelper.openLoginWithRealScheme(getContext(), null, "", new Bundle(), false);
    }

    @Override
    public final void showLoading() {
        String string = getContext().getString(CouponStringIds.ecoupon_keyin_loading);
        ToastUtils.showToast(this.getContext(), string);
    }

    @Override
    public final void showSuccess() {
        String string = getContext().getString(CouponStringIds.ecoupon_get_title);
        ToastUtils.showToast(this.getContext(), string);
        // Clearing the field after success leaves it ready for the next code; showError clears it
        // as well.
        this.inputField.setText("");
    }

    @Override
    public final void showError(String msg) {
        inputField.setText("");
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public final void setPresenter(CouponKeyinContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public final void setMsgManager(CouponMessageManager msgManager) {
        this.msgManager = msgManager;
    }
}
