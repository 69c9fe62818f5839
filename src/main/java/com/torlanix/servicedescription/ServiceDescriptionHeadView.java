/*
 * A RelativeLayout that inflates a one-heading layout into itself and shows the HeadString
 * attribute, read from XML or from the given style. All three constructors go through initView,
 * which reads the attribute, recycles the TypedArray and then sets the text once; no method
 * changes the text afterward.
 */
package com.torlanix.servicedescription;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;

public class ServiceDescriptionHeadView extends RelativeLayout {

    private String headText;

    public ServiceDescriptionHeadView(Context context) {
        super(context);
        initView(null, 0);
    }

    public ServiceDescriptionHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public ServiceDescriptionHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * With null attrs, getString returns null and the heading shows empty.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, AppResources.StyleableRes.ServiceDescriptionHeadView, defStyle, 0);

        headText = typedArray.getString(AppResources.StyleableRes.ServiceDescriptionHeadView_HeadString);

        typedArray.recycle();

        // The layout is attached to this view, so the lookup below finds the heading among the
        // inflated children.
        View root = LayoutInflater.from(getContext()).inflate(AppResources.Layout.service_description_head_view, this, true);

        TextView head = root.findViewById(AppResources.IdResource.service_description_head);

        head.setText(headText);
    }
}
