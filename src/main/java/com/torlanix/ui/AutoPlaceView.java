/*
 * One row of SKU option views, chained to the next row through a SKUNotifier so that a change in
 * one row re-runs selection in every row after it. notifyChanged first clears the selected state
 * of the nested option views. It then either marks the option that matches a click or picks one
 * automatically, stores the chosen option's tag as propName, asks the callback to refresh and
 * passes the notification on. The last row, which has no next notifier, also shows, hides, enables
 * or disables each option from the SKU helper's IsShow flag and selling quantity.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.product.sku.SalePageSKUHelper;
import com.torlanix.product.sku.SkuFlowLayout;

import java.util.List;

public class AutoPlaceView extends LinearLayout implements SalePageSKUHelper.SKUNotifier {

    private SalePageSKUHelper.SKUNotifier nextNotifier;
    private String propName;
    private SalePageSKUHelper.SKUViewCallback callback;
    /**
     * Returned by the isSelected override, so callers of isSelected see this field rather than the
     * View's own selected state.
     */
    public boolean selected = false;
    /**
     * Set by the caller before notifyChanged to request matching the clicked option; notifyChanged
     * resets it, so it applies to one pass only.
     */
    private boolean clicked;
    public SalePageSKUHelper skuHelper;


    public SkuFlowLayout skuRepository;
    public AbstractViewAdapter viewProvider;

    private int width;
    public int columnWidth;
    private Context context;

    public AutoPlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.context = context;
    }

    public AutoPlaceView(Context context) {
        super(context);
        init(context);
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropName() {
        return this.propName;
    }

    public void setAdapter(AbstractViewAdapter adapter) {
        this.viewProvider = adapter;
    }

    public void setSalePageSKUHelper(SalePageSKUHelper helper) {
        this.skuHelper = helper;
    }

    private void init(Context context) {
        // Both width fields start as the calculator's available width.
        SkuWidthCalculator calculator = new SkuWidthCalculator(context);

        this.width = calculator.getAvailableWidth();
        this.columnWidth = width;
    }

    public List<View> getViews() {
        return viewProvider.getViews();
    }

    @Override
    public void setNextNotifier(SalePageSKUHelper.SKUNotifier nextNotifier) {
        this.nextNotifier = nextNotifier;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public final void notifyChanged() {

        // Only views nested one level inside child ViewGroups are cleared; direct children keep
        // their state.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup)v).getChildCount(); j++) {
                    ((ViewGroup) v).getChildAt(j).setSelected(false);
                }
            }
        }

        if (clicked) {
            clicked = false;
            View lastRowMatch = null;
            for (View view : getViews()) {
                String checkedPropName = getPropName();
                // The last row, with no next notifier, matches the longest option ending the
                // combined selected property; earlier rows match their own property name exactly.
                if (nextNotifier == null) {
                    String tag = view.getTag().toString();
                    // For example, with a selected prop of RedXL and tags L and XL, both tags
                    // match the end and XL wins as the longer tag.
                    if (callback.getSelectedProp().endsWith(tag) && (lastRowMatch == null
                            || tag.length() > lastRowMatch.getTag().toString().length())) {
                        lastRowMatch = view;
                    }
                } else if (view.getTag().toString().equals(checkedPropName)) {
                    view.setSelected(true);
                    break;
                }
            }
            if (lastRowMatch != null) {
                lastRowMatch.setSelected(true);
            }
        } else {
            boolean isFirstChecked = false;
            String autoSelectedProp = null;
            for (View view : getViews()) {
                if (nextNotifier == null) {
                    // Each option's tag becomes propName before the callback is asked for the
                    // selected prop and the SKU helper looks that prop up.
                    setPropName(view.getTag().toString());

                    String propName = callback.getSelectedProp();

                    SKUPropertySet propertySet = skuHelper.getSkuPropertySet(propName);

                    boolean isShow =  false;
                    // A missing property set counts as hidden.
                    if (propertySet != null) {
                        isShow = propertySet.IsShow;
                    }

                    if (isShow) {
                        view.setVisibility(VISIBLE);
                        int skuId = skuHelper.getSkuId(propName);

                        // check inventory state
                        int quantity = skuHelper.getSellingQty(skuId);
                        // Zero or negative stock disables and deselects the option; the first
                        // option with stock is the one auto-selected.
                        if (quantity <= 0) {
                            view.setSelected(false);
                            view.setEnabled(false);
                        } else {
                            view.setEnabled(true);
                            if (!isFirstChecked) {
                                view.setSelected(true);
                                isFirstChecked = true;
                                autoSelectedProp = view.getTag().toString();
                            }
                        }
                    } else {
                        view.setSelected(false);
                        view.setEnabled(false);
                        view.setVisibility(GONE);
                    }

                } else {

                    if (isFirstChecked) {
                        continue;
                    }

                    // Earlier rows pick the first option that is enabled, record its tag and stop
                    // scanning.
                    if (view.isEnabled()) {
                        view.setSelected(true);
                        view.setEnabled(true);
                        setPropName(view.getTag().toString());
                        isFirstChecked = true;
                        break;
                    }
                }
            }

            // The loop left propName at the last option's tag, so it is restored to the
            // auto-selected one; if no option had stock, propName stays at the last option's tag.
            if (nextNotifier == null && isFirstChecked) {
                setPropName(autoSelectedProp);
            }
        }
        // The refresh runs before the next row is notified, so each row updates before the rows
        // after it.
        callback.refreshSku();
        if (nextNotifier != null) {
            nextNotifier.notifyChanged();
        }

    }

    public void setCallback(SalePageSKUHelper.SKUViewCallback callback) {
        this.callback = callback;
    }


}
