/*
 * Layout that inflates login_link_text_layout into itself and keeps its privacy and member-right
 * text views, so callers can attach click listeners to them. Each of the three constructors runs
 * initViews, so both fields are set before the listener setters can be called.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.login.LoginResources;

/**
 * Link TextView
 */
public class LinkTextView extends LinearLayout {


    private TextView privacyTextView;
    private TextView memberRightTextView;


    public LinkTextView(Context context) {
        super(context);
        initViews(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    /**
     * Set up Views
     * @param context
     */
    private void initViews(Context context) {

        // view
        View view = inflate(context, LoginResources.layout.login_link_text_layout, this);
        // With a root given, inflate attaches the layout to this view and returns the root, so the
        // search covers the inflated children.
        this.privacyTextView = (TextView) view.findViewById(LoginResources.id.id_tv_privacy);
        this.memberRightTextView = (TextView) view.findViewById(LoginResources.id.id_tv_memberright);

    }

    /**
     * Set Privacy Click Listener
     * @param listener
     */
    public void setPrivacyListener(OnClickListener listener) {
        // A null listener removes any earlier click handler from the text.
        this.privacyTextView.setOnClickListener(listener);
    }

    /**
     * Set MemberRight Click Listener
     * @param listener
     */
    public void setMemberRightListener(OnClickListener listener) {
        this.memberRightTextView.setOnClickListener(listener);
    }

}
