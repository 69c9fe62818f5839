/*
 * FrameLayout that inflates a small tag layout into itself and exposes two setText overloads, both
 * writing to the TextView found there. Every constructor calls initView, so textView is assigned
 * before use.
 */
package com.torlanix.product.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.AppResources;

public class ProductSmallTagView extends FrameLayout {

    private TextView textView;

    public ProductSmallTagView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ProductSmallTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductSmallTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ProductSmallTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // With a non-null parent and no attach flag, inflate attaches the layout and returns this
        // view, so root.findViewById searches the inflated children.
        View root = LayoutInflater.from(getContext()).inflate(AppResources.layout.layout_product_small_tag_textview, this);

        textView = (TextView) root.findViewById(AppResources.id.layout_product_small_tag_textview_textview);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Takes a string resource id, while the overload above takes literal text; both replace the
     * tag's current text.
     */
    public void setText(@StringRes int resId) {
        textView.setText(resId);
    }
}
