/*
 * Lists sort options as radio buttons in a dropdown. populateOrderButtons fills the group from one
 * of two enums, and each button carries its option. A click passes that option to the registered
 * listener and then dismisses the dropdown, in that order. setDefaultCheck marks the button whose
 * order type matches a given string, so it works only after the group has been populated.
 */
package com.torlanix.searchview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.torlanix.AppResources;
import com.torlanix.category.OnSortOptionSelectedListener;
import com.torlanix.category.OrderType;
import com.torlanix.category.SortOption;
import com.torlanix.category.SortOrder;
import com.torlanix.searchview.SearchDropdownListener;
import com.torlanix.searchview.SearchDropdownView;
import com.torlanix.searchview.SearchViewCallback;

/**
 * 商品排序
 */

public class SearchOrderLayout extends LinearLayout implements SearchViewCallback, SearchDropdownView {
    private RadioGroup radioGroup;
    private OnSortOptionSelectedListener orderListItemClickListener;
    private SearchDropdownListener dropdownView;

    public SearchOrderLayout(Context context) {
        super(context);
        initView();
    }

    public SearchOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SearchOrderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Shared by every constructor, so the layout and radio group exist however the view is
     * created.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.search_order_layout, this, true);
        radioGroup = (RadioGroup) view.findViewById(AppResources.IdResource.radio_group);
    }

    public final void populateOrderButtons(Context context, int orderTypeIndex, boolean hasAuthorityCurator) {
        // Removes the old buttons, so repeated calls replace rather than append.
        radioGroup.removeAllViews();
        SortOrder[] orders;
        // Index 0 lists the SortOrder values and index 1 the OrderType values; any other index
        // leaves the group empty.
        if (orderTypeIndex == 0) {
            orders = SortOrder.values();
            for (SortOption order : orders) {
                // A SortOrder whose order type equals that of SortOrder.c is shown only when
                // hasAuthorityCurator is true; every other SortOrder is always shown.
                if (!SortOrder.c.mOrderType.equals(order.getOrderType()) || hasAuthorityCurator) {
                    radioGroup.addView(createOrderButton(context, order));
                }
            }
        } else if (orderTypeIndex == 1) {
            OrderType[] type = OrderType.values();
            for (OrderType t : type) {
                radioGroup.addView(createOrderButton(context, t));
            }
        }
    }

    /**
     * 建構排序Button 填入參數
     *
     * @param context  context
     * @param sortOption 排序選項
     * @return OrderRadioButton
     */
    private OrderRadioButton createOrderButton(Context context, SortOption sortOption) {
        // The style goes in as the style resource with no attributes, which is the form
        // OrderRadioButton's constructor uses.
        OrderRadioButton button = new OrderRadioButton(context,
                null,
                AppResources.StyleRes.OrderRadioButtonStyle);
        button.setData(sortOption);
        button.setButtonText(sortOption.getDisplayName());
        // All buttons share one click listener, which tells them apart by their stored option.
        button.setOnClickListener(onItemClickListener);
        return button;
    }

    /**
     * 按下排序項目
     */
    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View whichButton) {
            if (orderListItemClickListener != null) {
                // The cast holds because createOrderButton is the only place this listener is
                // attached, and it attaches it to OrderRadioButtons.
                orderListItemClickListener.onSortOptionSelected(((OrderRadioButton) whichButton).getData());
            }
            // The dropdown is dismissed even when no sort listener is set.
            if (dropdownView != null) {
                dropdownView.dismiss();
            }
        }
    };

    @Override
    public void setISearchDropdownView(SearchDropdownListener dropdownView) {
        this.dropdownView = dropdownView;
    }

    public void setOrderListItemClickListener(OnSortOptionSelectedListener listener) {
        orderListItemClickListener = listener;
    }

    /**
     * Checks only the first button whose order type equals the string; if nothing matches, nothing
     * changes.
     */
    final public void setDefaultCheck(String defaultOrderType) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            OrderRadioButton orderRadioButton = (OrderRadioButton) radioGroup.getChildAt(i);
            if (orderRadioButton.getData().getOrderType().equals(defaultOrderType)) {
                orderRadioButton.setChecked(true);
                break;
            }
        }
    }

    /**
     * Buttons change only through populateOrderButtons, so refresh has nothing to redo here.
     */
    @Override
    final public void refresh() {
    }
}
