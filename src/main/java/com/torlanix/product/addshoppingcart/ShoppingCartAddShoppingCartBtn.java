/*
 * Wraps an AddShoppingCartButton in a LinearLayout, configured for the bottom of the shopping-cart
 * product page. Every constructor runs initView, which inflates the layout, sets the button's mode
 * and background, and hooks up its callbacks. getCategory shows a processing ProgressDialog,
 * getAction hides it and then notifies the optional OnAddShoppingCartListener, and getIntentAction
 * does nothing.
 */
package com.torlanix.product.addshoppingcart;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.AddShoppingCartButton;

public class ShoppingCartAddShoppingCartBtn extends LinearLayout {
    public AddShoppingCartButton addShoppingCartButton;
    /**
     * Created in initView and reused across callbacks; the isShowing checks keep repeated calls
     * from showing or dismissing it twice.
     */
    private ProgressDialog progressDialog;

    public void setOnAddShoppingCartListener(OnAddShoppingCartListener onAddShoppingCartListener) {
        this.onAddShoppingCartListener = onAddShoppingCartListener;
    }

    /**
     * May stay null; getAction checks it before calling.
     */
    private OnAddShoppingCartListener onAddShoppingCartListener;

    public interface OnAddShoppingCartListener{
        void onAddToCart();
    }

    public ShoppingCartAddShoppingCartBtn(Context context) {
        super(context);
        initView();
    }

    public ShoppingCartAddShoppingCartBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShoppingCartAddShoppingCartBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public ShoppingCartAddShoppingCartBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        progressDialog = new ProgressDialog(getContext());
        // Inflated with attachToRoot true, so findViewById searches the children just added to
        // this view.
        addShoppingCartButton = (AddShoppingCartButton) LayoutInflater.from(getContext())
                .inflate(AppResources.LayoutResource.shoppingcart_addshopingcart_btn, this, true)
                .findViewById(AppResources.IdResource.shoppingcart_add_shoppingcart_button);
        addShoppingCartButton.setMode(new AddShoppingCartButton.AddToCartConfig.ShoppingCartProductPageBottomConfig());
        addShoppingCartButton.setonAddShoppingCartListener(new AddShoppingCartButton.AddToCartListener() {
            @Override
            public void getCategory() {
                // Shows only when the dialog is not already on screen, so a second getCategory
                // before getAction does not open it again.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.setTitle(AppResources.AppStringIds.add_cart_data_processing);
                    progressDialog.show();
                }
            }

            @Override
            public void getAction() {
                // Dismissed before the listener is notified, so the caller's handler runs with the
                // progress dialog already closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (onAddShoppingCartListener != null){
                    onAddShoppingCartListener.onAddToCart();
                }
            }

            @Override
            public void getIntentAction() {

            }
        });
        // Replaces the button's background with the themed add-to-cart drawable from TintHelper.
        ViewCompat.setBackground(addShoppingCartButton, TintHelper.getAddToCartDrawable());
    }

    public interface ShoppingCartCallback {
        void onComplete();
    }
}
