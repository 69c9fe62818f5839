/*
 * Bottom action bar for a product page. It inflates a layout with one status button and two
 * AddShoppingCartButton instances, one for add to cart and one for buy now. setMode either shows
 * the two cart buttons or hides them and styles the single status button for share, not-started or
 * sold-out. setMode reads the share flag, the hidden flag and the click listener when it runs, so
 * callers set those first. Both cart buttons report through listeners that open a progress dialog,
 * then dismiss it and send an analytics event built from the stored sale page.
 */
package com.torlanix.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.theme.TintHelper;

/**
 * 根據上架時間，下架時間，管理按鈕是否要顯示
 *
 */
public class ProductBottomButton extends LinearLayout
{

    /**
     * Display states passed to setMode; Normal always shows the two cart buttons, Share2Buy does
     * so only when isShare is true, and Not_Start and Sold_Out use the single status button.
     */
    public enum Mode {

        Share2Buy,
        Normal,
        Not_Start,
        Sold_Out,
        Close
    }

    /**
     * Read only by setMode in Share2Buy: true shows the cart buttons instead of the share button.
     */
    private boolean isShare = false;

    /**
     * Read by setMode in Share2Buy when isShare is false: true gives the disabled share drawable
     * and removes the click handler.
     */
    private boolean isHiddenSalePage = false;

    private static int currencyLabel = R.string.twd;

    private SalePageWrapper salePage;

    private Button allStatusButton;

    private AddShoppingCartButton addToCartButton;

    private AddShoppingCartButton buyNowButton;

    /**
     * For share it is checked for null when the button is tapped, but for notify-me it is checked
     * when setMode runs.
     */
    OnButtonClickListener onButtonClickListener;

    private ProgressDialog progressDialog;

    public interface OnButtonClickListener
    {

        public void onShareClick();

        public void onNotifyMeClick();
    }

    public ProductBottomButton(Context context,
            AttributeSet attrs)
    {

        super(context, attrs);
        this.initViews();
    }

    public ProductBottomButton(Context context)
    {

        super(context);
        this.initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ProductBottomButton(Context context,
            AttributeSet attrs, int defStyle)
    {

        super(context, attrs, defStyle);
        this.initViews();
    }

    private void initViews()
    {

        // Created once per view with the view's context; showProgress and hideProgress only show
        // or dismiss this one instance.
        this.progressDialog = new ProgressDialog(this.getContext());

        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.product_info_bottom_button, this, true);

        allStatusButton = (Button) view.findViewById(R.id.product_salepage_allstatus_btn);
        ViewCompat.setBackground(allStatusButton, TintHelper.getAddToCartDrawable());

        addToCartButton = (AddShoppingCartButton) view.findViewById(R.id.product_salepage_add_shoppingcart_btn);
        // Each cart button gets its own config and its own listener, so the two report separately
        // through addToCartListener and buyNowListener.
        AddShoppingCartButton.AddToCartConfig config = new AddShoppingCartButton.AddToCartConfig.ProductPageBottomConfig();
        addToCartButton.setMode(config);
        addToCartButton.setonAddShoppingCartListener(addToCartListener);

        // The add-to-cart background is built as a new drawable tinted with the pressed and normal
        // colours, while buy-now has its existing background tinted in place.
        int pressedColor = view.getResources().getColor(R.color.btn_item_addtocart_pressed);
        int normalColor = view.getResources().getColor(R.color.btn_item_addtocart);
        Drawable drawable = TintHelper.createTintedDrawable(R.drawable.btn_item_addtocart,
                pressedColor, normalColor);
        TintHelper.setBackgroundCompat(addToCartButton, drawable);

        buyNowButton = (AddShoppingCartButton) view.findViewById(R.id.product_salepage_buynow_btn);
        AddShoppingCartButton.AddToCartConfig buttonMode = new AddShoppingCartButton.AddToCartConfig.ProductPageBuyNowConfig();
        buyNowButton.setMode(buttonMode);
        buyNowButton.setonAddShoppingCartListener(buyNowListener);
        int buyNowPressedColor = view.getResources().getColor(R.color.btn_item_checkout_pressed);
        int buyNowNormalColor = view.getResources().getColor(R.color.btn_item_checkout);
        TintHelper.tintBackground(buyNowButton, buyNowPressedColor, buyNowNormalColor);
    }

    /**
     * Add-to-cart callbacks: getCategory opens the progress dialog, and getAction closes it and
     * logs an add-to-cart event with quantity 1 from the stored salePage; getIntentAction does
     * nothing.
     */
    private AddShoppingCartButton.AddToCartListener addToCartListener = new AddShoppingCartButton.AddToCartListener()
    {

        @Override
        public void getCategory()
        {

            showProgress();
        }

        @Override
        public void getAction()
        {

            hideProgress();

            Context context = getContext();
            // Tracking is skipped if setSalePage was never called or was given null, but the
            // dialog has already been dismissed above.
            if (context != null && salePage != null)
                AnalyticsTracker.trackAddToCart(context, salePage.getPrice().doubleValue(), salePage.getShopCategoryId(),
                        salePage.getSalePageId(), salePage.getTitle(), 1);
        }

        @Override
        public void getIntentAction()
        {

        }
    };

    /**
     * Same flow as addToCartListener, but getAction logs a go-to-cart event instead.
     */
    private AddShoppingCartButton.AddToCartListener buyNowListener = new AddShoppingCartButton.AddToCartListener()
    {

        @Override
        public void getCategory()
        {

            showProgress();
        }

        @Override
        public void getAction()
        {

            hideProgress();

            Context context = getContext();
            if (context != null && salePage != null)
                AnalyticsTracker.trackGoToCart(context, salePage.getPrice().doubleValue(), salePage.getShopCategoryId(),
                        salePage.getSalePageId(), salePage.getTitle(), 1);

        }

        @Override
        public void getIntentAction()
        {

        }
    };

    /**
     * Both cart buttons receive the wrapper, and the field keeps it for the analytics calls in the
     * two listeners.
     */
    public void setSalePage(SalePageWrapper salePage)
    {

        this.addToCartButton.setSalePageWrapper(salePage);
        this.buyNowButton.setSalePageWrapper(salePage);
        this.salePage = salePage;
    }

    public SalePageWrapper getSalePage()
    {

        return this.salePage;
    }

    public void setIsShare(boolean isShare)
    {

        this.isShare = isShare;
    }

    public void setIsHiddenSalePage(boolean isHiddenSalePage)
    {

        this.isHiddenSalePage = isHiddenSalePage;

    }

    /**
     * Sets which buttons are visible and how the status button looks and reacts; Share2Buy with
     * isShare true behaves the same as Normal.
     */
    public void setMode(Mode mode)
    {

        if (mode == Mode.Share2Buy)
        {

            if (isShare)
            {

                showCartButtons();
            }
            else
            {

                addToCartButton.setVisibility(View.GONE);
                buyNowButton.setVisibility(View.GONE);
                allStatusButton.setVisibility(View.VISIBLE);
                // The share state shows only its drawable, so the text is cleared; the content
                // description gives it a spoken label instead.
                allStatusButton.setText("");
                allStatusButton.setEnabled(true);

                if (this.isHiddenSalePage == false)
                {

                    ViewCompat.setBackground(allStatusButton, TintHelper.getShareToBuyDrawable());
                    allStatusButton.setContentDescription(getResources().getString(
                            R.string.qe_btn_label_fb_share));

                    allStatusButton.setOnClickListener(new OnClickListener()
                    {

                        @Override
                        public void onClick(View view)
                        {

                            if (onButtonClickListener != null)
                                onButtonClickListener.onShareClick();
                        }
                    });
                }
                else
                {

                    // Hidden sale page: the status button stays visible and enabled but has no
                    // click handler.
                    ViewCompat.setBackground(allStatusButton, TintHelper.getShareToBuyDisabledDrawable());
                    allStatusButton.setOnClickListener(null);
                }
            }
        }
        else if (mode == Mode.Normal)
        {

            showCartButtons();
        }
        else if (mode == Mode.Not_Start)
        {

            addToCartButton.setVisibility(View.GONE);
            buyNowButton.setVisibility(View.GONE);
            allStatusButton.setVisibility(View.VISIBLE);
            ViewCompat.setBackground(allStatusButton, TintHelper.getNotSaleDrawable());
            allStatusButton.setText(R.string.btn_label_selling_notify_me);
            allStatusButton.setTextColor(Color.WHITE);
            allStatusButton.setEnabled(true);

            // The handler is attached only if a listener was registered before this call;
            // otherwise any handler set earlier on the status button stays in place.
            if (onButtonClickListener != null)
                allStatusButton.setOnClickListener(new OnClickListener()
                {

                    @Override
                    public void onClick(View view)
                    {

                        onButtonClickListener.onNotifyMeClick();
                    }
                });
        }
        else if (mode == Mode.Sold_Out)
        {

            // Sold out: the status button is disabled, so it ignores taps, and it gets a fixed
            // text colour.
            addToCartButton.setVisibility(View.GONE);
            buyNowButton.setVisibility(View.GONE);
            allStatusButton.setVisibility(View.VISIBLE);
            ViewCompat.setBackground(allStatusButton, TintHelper.getSoldOutButtonDrawable());
            allStatusButton.setText(R.string.btn_label_soldout);
            allStatusButton.setEnabled(false);
            allStatusButton.setTextColor(0xFF999999);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener)
    {

        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Shows both cart buttons and hides the status button.
     */
    private void showCartButtons()
    {

        addToCartButton.setVisibility(View.VISIBLE);
        buyNowButton.setVisibility(View.VISIBLE);
        allStatusButton.setVisibility(View.GONE);
        addToCartButton.setEnabled(true);
    }

    public final void showProgress()
    {

        // The isShowing guard stops repeated getCategory calls from showing an already open
        // dialog; hideProgress likewise dismisses only a dialog that is showing.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.setTitle(R.string.add_cart_data_processing);
            this.progressDialog.show();
        }
    }

    public final void hideProgress() {

        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
