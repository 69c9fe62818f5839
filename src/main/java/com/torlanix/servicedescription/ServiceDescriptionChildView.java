/*
 * A RelativeLayout that reads three optional strings from its XML attributes or style, inflates a
 * fixed child layout into itself, and shows them as a heading, a description and a reference line.
 * Only the reference TextView is kept as a field, so that hideReference can collapse it later; the
 * other two views are set once during construction and not touched again.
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

public class ServiceDescriptionChildView extends RelativeLayout {

    private String headText;
    private String descripText;
    private String refText;
    private TextView refView;

    public ServiceDescriptionChildView(Context context) {
        super(context);

        initView(null, 0);
    }

    public ServiceDescriptionChildView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs, 0);
    }

    public ServiceDescriptionChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(attrs, defStyle);
    }

    /**
     * All three constructors call this. When the view is built in code, attrs is null, the strings
     * come back null, and each TextView shows empty text.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, AppResources.StyleableRes.ServiceDescriptionChildView, defStyle, 0);

        headText = typedArray.getString(AppResources.StyleableRes.ServiceDescriptionChildView_childHeadString);
        descripText = typedArray.getString(AppResources.StyleableRes.ServiceDescriptionChildView_childDescripString);
        refText = typedArray.getString(AppResources.StyleableRes.ServiceDescriptionChildView_childRefString);

        // The strings are already copied out, so the TypedArray is released before inflation and
        // is not read again.
        typedArray.recycle();

        // With attachToRoot true, the inflated layout becomes this view's child and root is this
        // view, so the lookups below search those children.
        View root = LayoutInflater.from(getContext()).inflate(AppResources.Layout.service_description_child_view, this, true);

        TextView head = root.findViewById(AppResources.IdResource.service_description_child_head);
        TextView description = root.findViewById(AppResources.IdResource.service_description_child_des);
        refView = root.findViewById(AppResources.IdResource.service_description_child_ref);

        head.setText(headText);
        description.setText(descripText);
        refView.setText(refText);
    }

    /**
     * GONE rather than INVISIBLE, so the reference line also gives up its space in the layout.
     */
    public final void hideReference() {
        refView.setVisibility(View.GONE);
    }
}
