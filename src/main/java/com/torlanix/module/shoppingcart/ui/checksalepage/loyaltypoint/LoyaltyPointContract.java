/*
 * Defines the loyalty-point row's MVP contract: the view forwards checkbox and icon taps to the
 * presenter, which reports check changes through CheckListener and asks the view for dialogs.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint;

public interface LoyaltyPointContract {
    interface CheckListener {
        void onCheckedChanged(boolean isChecked);
    }

    interface Presenter {
        void onCheckChanged(boolean isChecked);
        void onPromptClicked();
    }

    interface View2 {
        void setAvailable(boolean isAvailable);
        void setChecked(boolean isChecked);
        void setTitle(String text);
        void showDiscount(Double discountPrice);
        void showPromptDialog(String prompt);
    }
}
