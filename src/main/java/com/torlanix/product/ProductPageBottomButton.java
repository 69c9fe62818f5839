/*
 * A FrameLayout that inflates the product page's bottom bar into itself and forwards sale page
 * state to two optional child buttons. The share and hidden-page flags and the sale page go to
 * bottomButton. updateSalePage also sets the cart button's enabled state, click handling, label
 * and look according to the page's status. Each method checks its target field for null, so calls
 * do nothing while a field is unset.
 */
package com.torlanix.product;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torlanix.AppResources;
import com.torlanix.data.enums.SalePageStatus;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.product.addshoppingcart.NoOpCartButtonClickListener;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.ProductBottomButton;

public class ProductPageBottomButton extends FrameLayout {
    /**
     * Package-private and nullable; every method here null-checks both fields before using them.
     */
    @Nullable
    ProductBottomButton bottomButton;
    @Nullable
    ShoppingCartAddShoppingCartBtn cartButton;

    public ProductPageBottomButton(Context context) {
        super(context);
        init();
    }

    public ProductPageBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductPageBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductPageBottomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become direct children of this frame.
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.layout_product_bottom_button, this, true);
    }

    public void setIsShared(boolean isShare) {
        if (bottomButton != null) {
            bottomButton.setIsShare(isShare);
        }
    }

    public void setIsHiddenSalePage(boolean hiddenSalePage) {
        if (bottomButton != null) {
            bottomButton.setIsHiddenSalePage(hiddenSalePage);
        }
    }

    public final void updateSalePage(SalePageWrapper salePageWrapper, ShoppingCartAddShoppingCartBtn.ShoppingCartCallback shoppingCartCallback) {

        if (bottomButton != null) {
            bottomButton.setSalePage(salePageWrapper);
        }

        if (cartButton != null) {
            SalePageStatus salePageStatus = SalePageStatus.valueOf(salePageWrapper.getStatusDef());
            // A closed or unlisted page leaves the cart button untouched and only runs the
            // callback, if one was given.
            if (salePageStatus == SalePageStatus.IsClosed || salePageStatus == SalePageStatus.UnListing) {

                if (shoppingCartCallback != null) {
                    shoppingCartCallback.onComplete();
                }

            } else if (salePageStatus == SalePageStatus.NoStart) {
                // Not started: the outer and inner buttons are disabled, a
                // NoOpCartButtonClickListener is attached, and the label is drawn in opaque grey
                // on the sold-out background.
                cartButton.setEnabled(false);
                cartButton.setOnClickListener(new NoOpCartButtonClickListener(cartButton));
                cartButton.addShoppingCartButton.setEnabled(false);
                ViewCompat.setBackground(cartButton.addShoppingCartButton, TintHelper.getSoldOutDrawable());
                cartButton.addShoppingCartButton.setText(AppResources.AppStringIds.btn_label_selling_not_start);
                cartButton.addShoppingCartButton.setTextColor(0xFF999999);
            } else if (salePageStatus == SalePageStatus.SoldOut) {
                cartButton.setEnabled(false);
                // Sold out: the click listener is removed rather than replaced, and a different
                // sold-out drawable is used than for the not-started case.
                cartButton.setOnClickListener(null);
                cartButton.addShoppingCartButton.setEnabled(false);
                ViewCompat.setBackground(cartButton.addShoppingCartButton, TintHelper.getSoldOutButtonDrawable());
                cartButton.addShoppingCartButton.setText(AppResources.AppStringIds.btn_label_soldout);
            } else if (salePageStatus == SalePageStatus.Normal) {
                // Normal: both buttons are enabled again and the inner button gets the wrapper it
                // needs to add to cart. A status that matches none of these branches leaves the
                // button as it was.
                cartButton.setEnabled(true);
                cartButton.setOnClickListener(null);
                cartButton.addShoppingCartButton.setEnabled(true);
                cartButton.addShoppingCartButton.setSalePageWrapper(salePageWrapper);
                cartButton.addShoppingCartButton.setText(AppResources.AppStringIds.btn_label_addtocart);
            }
        }
    }

}
