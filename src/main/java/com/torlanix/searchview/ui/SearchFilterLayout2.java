/*
 * Edits the price, payment and shipping parts of a search filter, holding two SearchFilter
 * objects. placeholderFilter is the applied one, which refresh shows again. filter is the pending
 * one, which the text watchers and checkbox listeners write into on every change.
 * setPayAndShipping builds one checkbox per usable payment or shipping type, tagged with its
 * TypeDef. refresh resets the pending filter, then puts the applied values back into the widgets
 * so the listeners copy them into it, and the reset button clears the pending filter and widgets
 * the same way.
 */
package com.torlanix.searchview.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.enums.PaymentType;
import com.torlanix.data.model.search.PayAndShippingList;
import com.torlanix.data.model.search.PayAndShippingType;
import com.torlanix.data.model.search.SearchPriceRange;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.AverageLayout;
import com.torlanix.searchview.model.SearchFilter;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.theme.TintHelper;

import shared.resources.base.ui.ResourceStyleable;

public final class SearchFilterLayout2 extends LinearLayout {

    /**
     * Pending filter. The listeners read this field when an event fires, so after setFilter they
     * write into the new pending object.
     */
    SearchFilter filter;
    /**
     * Applied filter, only ever read, by refresh.
     */
    SearchFilter placeholderFilter;
    AverageLayout payLayout;
    AverageLayout shippingLayout;
    EditText priceMinEdit;
    EditText priceMaxEdit;
    private TextView priceTitle;
    private TextView resetButton;

    public SearchFilterLayout2(Context context) {
        super(context);

        View view = LayoutInflater.from(this.getContext()).inflate(AppResources.LayoutResource.search_filter_main_layout, this,
                true);

        priceMinEdit = (EditText) view.findViewById(AppResources.IdResource.search_filter_price_min);
        priceMaxEdit = (EditText) view.findViewById(AppResources.IdResource.search_filter_price_max);
        priceTitle = (TextView) view.findViewById(AppResources.IdResource.search_filter_price_title);

        // A zero range gives the title its text before a real range is supplied.
        SearchPriceRange range = new SearchPriceRange();
        range.Min = 0d;
        range.Max = 0d;
        setPriceRange(range);

        priceMinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the raw text, so the price is stored as a string and an emptied field
                // stores "".
                filter.minPrice = String.valueOf(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        priceMaxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filter.maxPrice = String.valueOf(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        resetButton = (TextView) view.findViewById(AppResources.IdResource.search_filter_reset);
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset runs first. Clearing the fields and unchecking the boxes then fires
                // the watchers and listeners, which write "" prices and remove tags, so the
                // pending filter ends up matching the empty widgets.
                filter.reset();
                priceMinEdit.setText("");
                priceMaxEdit.setText("");

                for (int i = 0; i < payLayout.getChildCount(); i++) {
                    ((CheckBox) payLayout.getChildAt(i)).setChecked(false);
                }

                for (int i = 0; i < shippingLayout.getChildCount(); i++) {
                    ((CheckBox) shippingLayout.getChildAt(i)).setChecked(false);
                }
            }
        });

        // These are looked up after the reset listener is attached, but that listener reads them
        // only when clicked, and by then they are set.
        payLayout = (AverageLayout) findViewById(AppResources.IdResource.search_filter_pay_layout);
        shippingLayout = (AverageLayout) findViewById(AppResources.IdResource.search_filter_shipping_layout);

        // Starts empty so the listeners have a target before setFilter is called.
        filter = new SearchFilter();

        placeholderFilter = new SearchFilter();
    }

    /**
     * Adds the box's tag, its TypeDef, to payTypes when checked and removes it when unchecked.
     * That tag, set by createCheckBox, is the key that refresh also matches on.
     */
    CompoundButton.OnCheckedChangeListener payTypeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            String k = compoundButton.getTag().toString();
            if (b) {
                filter.payTypes.add(k);
            } else {
                if (filter.payTypes.contains(k)) {
                    filter.payTypes.remove(k);
                }
            }
        }
    };

    /**
     * Same scheme as payTypeListener, keyed into shippingTypes.
     */
    CompoundButton.OnCheckedChangeListener shippingTypeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            String k = compoundButton.getTag().toString();
            if (b) {
                filter.shippingTypes.add(k);
            } else {
                if (filter.shippingTypes.contains(k)) {
                    filter.shippingTypes.remove(k);
                }
            }
        }
    };

    /**
     * Rebuilds both rows from scratch, so the new boxes start unchecked until refresh re-applies
     * the applied filter.
     */
    public final void setPayAndShipping(PayAndShippingList list) {
        payLayout.removeAllViews();
        shippingLayout.removeAllViews();

        for (PayAndShippingType type : list.PayTypeList) {
            for (PaymentType pt : PaymentType.values()) {
                // A type gets a box when its TypeDef contains any PaymentType name. The break
                // stops after the first match, so a TypeDef containing two enum names still adds
                // one box.
                if (type.TypeDef.contains(pt.name())) {
                    CheckBox checkBox = createCheckBox(type);
                    checkBox.setOnCheckedChangeListener(payTypeListener);
                    payLayout.addView(checkBox);
                    break;
                }
            }
        }

        for (PayAndShippingType type : list.ShippingTypeList) {
            for (ShippingType pt : ShippingType.values()) {
                // Shipping types match the same way, but a TypeDef exactly equal to
                // CashOnDelivery's name is skipped. One that contains that name among other text
                // still gets a box.
                if (type.TypeDef.contains(pt.name()) && !type.TypeDef.equals(ShippingType.CashOnDelivery.name())) {
                    CheckBox checkBox = createCheckBox(type);
                    checkBox.setOnCheckedChangeListener(shippingTypeListener);
                    shippingLayout.addView(checkBox);
                    break;
                }
            }
        }
    }

    private CheckBox createCheckBox(PayAndShippingType type) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(this.getContext());
        checkBox.setCompoundDrawables(null, null, null, null);
        // A transparent button drawable hides the check mark, so the checked state shows only
        // through the background built below.
        checkBox.setButtonDrawable(android.R.color.transparent);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setText(type.TypeDefDesc);
        checkBox.setTag(type.TypeDef);

        // The drawable is recolored with the global primary color, or with a fallback resource
        // color when none is set. It is then wrapped so its look follows the checked state; if the
        // resource gives null, the box keeps its default background.
        GradientDrawable drawable = (GradientDrawable) this.getResources().getDrawable(AppResources.DrawableResource.btn_sku_check);
        if (drawable != null) {
            drawable.setColor(ColorStyleHelper.getColorOrDefault("GlobalPrimaryColor", AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.bg_common_pullrefresh)));
            Drawable d2 = TintHelper.createCheckedStateDrawable(this.getContext(), drawable);
            checkBox.setBackgroundDrawable(d2);
        }

        TintHelper.applyPrimaryTextColor(checkBox);
        // 34dp converted to pixels for this display gives a fixed row height, while the width
        // fills the parent.
        int h = DimensionUtils.dpToPx(34.0F, this.getContext().getResources().getDisplayMetrics());

        LayoutParams lps = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                h);
        checkBox.setLayoutParams(lps);
        return checkBox;
    }

    public final void setPriceRange(SearchPriceRange range) {
        Spannable s1 = new SpannableString(getResources().getString(AppResources.AppStringIds.search_price_range_1));
        // Min and Max each go through the price_format string before being inserted into the
        // middle part.
        Spannable s2 = new SpannableString(getResources().getString(AppResources.AppStringIds.search_price_range_2, String.format(getResources().getString(AppResources.AppStringIds.price_format), range.Min), String.format(getResources().getString(AppResources.AppStringIds.price_format), range.Max)));
        Spannable s3 = new SpannableString(getResources().getString(AppResources.AppStringIds.search_price_range_3));

        // The first and last parts share one color and the middle price range uses another, so the
        // range stands out within the single concatenated title.
        s1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        priceTitle.setText(TextUtils.concat(s1, s2, s3));
    }

    /**
     * The page edits pending; applied is what the search uses now and what refresh shows again.
     */
    public final void setFilter(SearchFilter applied, SearchFilter pending) {
        placeholderFilter = applied;
        filter = pending;
    }

    /**
     * Shows the applied choices again; the edit and check listeners copy them into the pending
     * filter.
     */
    public final void refresh() {
        // Clears the pending filter first, so each setText and setChecked below fires a listener
        // that copies one applied value into it.
        filter.reset();
        // Setting the text fires the min watcher, so the pending minPrice becomes the applied
        // text.
        priceMinEdit.setText(placeholderFilter.minPrice);
        priceMaxEdit.setText(placeholderFilter.maxPrice);
        for (int i = 0; i < payLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) payLayout.getChildAt(i);
            // Unchecking first forces a real change. A box that is already checked would not fire
            // on setChecked(true), and after the reset its tag would then be missing from the
            // pending filter.
            checkBox.setChecked(false);
            checkBox.setChecked(placeholderFilter.payTypes.contains(checkBox.getTag().toString()));
        }
        for (int i = 0; i < shippingLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) shippingLayout.getChildAt(i);
            // Same uncheck-then-set step as for the payment boxes.
            checkBox.setChecked(false);
            checkBox.setChecked(placeholderFilter.shippingTypes.contains(checkBox.getTag().toString()));
        }
    }
}
