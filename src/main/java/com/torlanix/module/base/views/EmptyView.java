/*
 * Shows a placeholder screen with an image, a title, a subtitle and an optional outlined button,
 * inflated from a shared layout onto a light gray background. Subclasses supply the accent colour
 * through getGlobalStyleColor, which tints the button text and its rounded outline. When the view
 * is inflated with XML attributes, those set the image, the texts and the button visibility. The
 * setters let code change the texts, the image and the button click handler afterwards.
 */
package com.torlanix.module.base.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;

import app.module.base.resources.R;

public abstract class EmptyView extends RelativeLayout {

    private ImageView imageView;
    private TextView bigTitle;
    private TextView smallTitle;
    private TextView button;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public EmptyView(Context context) {
        super(context);
        initView(null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attributeSet) {
        // Inflating with this view as root attaches the layout's views directly to it, so the
        // lookups below search the inflated content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.torlanix_empty_view, this);
        setBackgroundColor(Color.parseColor("#f0f0f0"));
        imageView = (ImageView) view.findViewById(R.id.torlanix_empty_imgview);
        bigTitle = (TextView) view.findViewById(R.id.torlanix_empty_big_title);
        smallTitle = (TextView) view.findViewById(R.id.torlanix_empty_small_title);
        button = (TextView) view.findViewById(R.id.torlanix_empty_btn);

        // getGlobalStyleColor runs from the superclass constructor, before subclass fields are
        // assigned, so implementations must not depend on their own instance fields.
        button.setTextColor(getGlobalStyleColor());

        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(getGradientDrawable());
        } else {
            button.setBackgroundDrawable(getGradientDrawable());
        }

        // Without attributes, as from the one-argument constructor, the image, the texts and the
        // button visibility keep whatever the inflated layout defines.
        if (attributeSet != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.CommonEmptyView, 0, 0);

            Drawable drawable = typedArray.getDrawable(R.styleable.CommonEmptyView_empty_img);
            String bigTitleText = typedArray.getString(R.styleable.CommonEmptyView_empty_title);
            String smallTitleText = typedArray.getString(R.styleable.CommonEmptyView_empty_subtitle);
            String btnText = typedArray.getString(R.styleable.CommonEmptyView_empty_btn_text);
            // The button is hidden unless the attribute explicitly sets it to true.
            boolean btnVisibility = typedArray.getBoolean(R.styleable.CommonEmptyView_empty_btn_visibility, false);

            if (drawable != null)
                imageView.setImageDrawable(drawable);

            // The titles are set even when their attribute is missing; the null string then leaves
            // the text empty.
            bigTitle.setText(bigTitleText);
            smallTitle.setText(smallTitleText);

            if(btnVisibility)
                button.setVisibility(VISIBLE);
            else
                button.setVisibility(GONE);

            button.setText(btnText);

            // recycle hands the TypedArray back for reuse, so it must come after the last read
            // from it.
            typedArray.recycle();
        }

    }

    /**
     * Attaches the handler for taps on the outlined button, replacing any handler set earlier.
     */
    public void setOnEmptyBtnClickListener(OnClickListener onClickListener){
        button.setOnClickListener(onClickListener);
    }

    public void setSubTitle(@StringRes int resId) {
        smallTitle.setText(resId);
    }

    public void setTitle(@StringRes int resId){
        bigTitle.setText(resId);
    }

    public void setEmptyImage(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Accent colour for the button. It is read during construction, once for the text and once for
     * each outline drawable built.
     */
    public abstract int getGlobalStyleColor() ;

    private GradientDrawable getGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The outline is 1.5dp wide in the accent colour with a transparent fill. The 90px corner
        // radius fully rounds the ends of buttons up to 180px tall.
        gradientDrawable.setStroke(DimensionUtils.dpToPx(1.5f, getContext().getResources().getDisplayMetrics()), getGlobalStyleColor());
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setCornerRadius(90);
        return  gradientDrawable;
    }
}
