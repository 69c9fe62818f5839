/*
 * Binds the loyalty-point row layout, which holds a checkbox, a discount label and an info icon
 * found under the root view. User input goes to the presenter field, which is assigned after
 * construction, so both listeners skip events while it is null. The presenter drives the display
 * back through setAvailable, setChecked, setTitle, showDiscount and showPromptDialog.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.webutil.AppNavigator;

public final class LoyaltyPointViewImpl implements LoyaltyPointContract.View2 {
    private CheckBox checkBox;
    private TextView discountText;
    private ImageView icon;
    public LoyaltyPointContract.Presenter presenter;
    View root;

    public LoyaltyPointViewImpl(View view) {
        this.root = view;
        this.checkBox = (CheckBox) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_loyalty_point_checkbox);
        this.discountText = (TextView) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_loyalty_point_discount_price);
        this.icon = (ImageView) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_loyalty_point_icon);
        // CompoundButton also calls this listener when setChecked changes the state from code, so
        // a call to setChecked here reaches the presenter and its CheckListener just as a tap
        // does.
        this.checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (LoyaltyPointViewImpl.this.presenter != null) {
                            LoyaltyPointViewImpl.this.presenter.onCheckChanged(isChecked);
                        }
                    }
                });
        this.icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (LoyaltyPointViewImpl.this.presenter != null) {
                            LoyaltyPointViewImpl.this.presenter.onPromptClicked();
                        }
                    }
                });
    }

    @Override
    public final void setAvailable(boolean isAvailable) {
        // When available, the row shows the discount and enables the box on white. When
        // unavailable, INVISIBLE hides the discount but keeps its space, the box is disabled and
        // the row is tinted grey.
        if (isAvailable) {
            this.discountText.setVisibility(View.VISIBLE);
            this.checkBox.setEnabled(true);
            this.root.setBackgroundColor(Color.WHITE);
            return;
        }
        this.discountText.setVisibility(View.INVISIBLE);
        this.checkBox.setEnabled(false);
        this.root.setBackgroundColor(Color.parseColor("#f7f7f7"));
    }

    @Override
    public final void setChecked(boolean isChecked) {
        this.checkBox.setChecked(isChecked);
    }

    @Override
    public final void setTitle(String text) {
        this.checkBox.setText(text);
    }

    @Override
    public final void showDiscount(Double discountPrice) {
        // Formats the amount with the app's price_format string, strips every minus sign from the
        // result and prefixes a single "-$", so the sign of discountPrice never doubles the
        // leading minus.
        this.discountText.setText("-$" + this.root.getContext().getString(AppResources.AppStringIds.price_format, discountPrice).replace("-", ""));
    }

    @Override
    public final void showPromptDialog(String prompt) {
        // The OK button only dismisses the dialog; the know-more button opens the loyalty-point
        // page through AppNavigator with the root view's context.
        DialogUtils.showConfirmDialog(this.root.getContext(), prompt, true, this.root.getContext().getString(AppResources.AppStringIds.ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, this.root.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_loyalty_point_know_more), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                AppNavigator.loyaltyPointRequest().navigate(LoyaltyPointViewImpl.this.root.getContext());
            }
        });
    }
}
