/*
 * An EmptyView whose style colour comes from ColorStyleHelper's global colour; the constructors
 * only pass their arguments on to EmptyView.
 */
package com.torlanix.views;

import android.content.Context;
import android.util.AttributeSet;

import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.views.EmptyView;

public class TorlanixEmptyView extends EmptyView {
    public TorlanixEmptyView(Context context) {
        super(context);
    }

    public TorlanixEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TorlanixEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TorlanixEmptyView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public int getGlobalStyleColor() {
        // The colour is fetched from ColorStyleHelper on every call rather than stored in this
        // view.
        return ColorStyleHelper.getGlobalStyleColor();
    }
}
