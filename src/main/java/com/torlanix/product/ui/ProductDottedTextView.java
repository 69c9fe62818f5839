/*
 * Custom FrameLayout that inflates a fixed layout into itself and forwards text to the label
 * TextView found there. Every constructor runs the same initView, so the label is assigned before
 * any setText call.
 */
package com.torlanix.product.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.AppResources;

/**
 * 虛線文字標籤
 */
public class ProductDottedTextView extends FrameLayout {

    private TextView labelTextView;

    public ProductDottedTextView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ProductDottedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductDottedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductDottedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, which
        // lets findViewById below find the label.
        LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_product_dotted_textview, this, true);

        labelTextView = (TextView) findViewById(AppResources.id.layout_dotted_textview_label_textview);
    }

    /**
     * Both setText overloads write to labelTextView and depend on the inflated layout holding a
     * TextView with that id. This one takes a string resource id; the other takes literal text.
     */
    public void setText(@StringRes int resId) {
        labelTextView.setText(resId);
    }

    public void setText(@NonNull CharSequence text) {
        labelTextView.setText(text);
    }


}
