/*
 * A clickable text span that passes a tap to the form's FormListener.onFirstAction and does
 * nothing while no listener is set. It draws its text in a fixed color without an underline.
 */
package com.torlanix.datepicker;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class FirstLinkSpan extends ClickableSpan {

	final MemberInfoForm form;

	public FirstLinkSpan(MemberInfoForm form) {
		this.form = form;
	}


    @Override public final void onClick(View widget) {
		if (this.form.listener != null) {
            form.listener.onFirstAction();
        }
	}

    @Override public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0094FC"));
        ds.setUnderlineText(false);
    }

}
