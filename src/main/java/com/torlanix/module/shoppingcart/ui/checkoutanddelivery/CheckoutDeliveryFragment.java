/*
 * Runs the checkout-and-delivery screen of the shopping cart. It inflates a pay-type list, a
 * shipping-option list, a summary and an oversea summary, and sends taps to a presenter built in
 * onCreate over ShoppingCartJson.getInstance(). The presenter answers through the View2 methods
 * below: it fills the lists, shows dialogs, toggles the progress bar and, after a successful
 * checkout, pushes PayReadyFragment. The lifecycle order matters: onAttach takes the host's
 * shipping, onActivityCreated attaches the host to the presenter, onResume lets the presenter
 * choose what to load, onStop stops the model, and onDestroyView zeroes the click counters.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.installment.InstallmentBankListFragment;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.menu.NoOpMenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.callback.OnCartChangeListener;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.module.shoppingcart.ui.ShoppingCartView;
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.theme.TintHelper;
import com.torlanix.views.ProgressBarView;
import com.torlanix.webutil.AppNavigator;

import java.util.List;

public final class CheckoutDeliveryFragment extends BaseFragment implements CheckoutAndDeliveryContract.View2 {

    private CheckoutAndDeliveryContract.Presenter presenter;
    private OnCartChangeListener shoppingCartListener;

    private ShippingView shippingView;
    private CheckoutView checkoutView;
    private ProgressBarView progressBarView;
    private TextView displayMessageView;
    private Button bottomButton;
    /**
     * Copied from ShoppingCartActivity in onAttach and passed unchanged to ShippingView in
     * showOptions; it stays null when another activity hosts this fragment.
     */
    private ShopShipping shopShipping;

    SummaryLayout summaryLayout;
    /**
     * Shown only when the selected shipping group's profile type is Oversea (see showCartData);
     * otherwise GONE.
     */
    LinearLayout overseaSummaryLayout;
    TextView overseaAreaMessage;
    TextView overseaWeightMessage;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof guard lets other hosts attach without a cast failure, at the cost of a
        // null shopShipping.
        if (activity instanceof ShoppingCartActivity) {
            shopShipping = ((ShoppingCartActivity) activity).shipping;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built once per fragment instance. Its model wraps the same object that
        // the presenter's clearCart reads directly through ShoppingCartJson.getInstance().
        CheckoutAndDeliveryPresenter model =
                new CheckoutAndDeliveryPresenter(ShoppingCartJson.getInstance());
        presenter = new CheckoutDeliveryPresenterImpl(this, model);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(ShoppingCartResources.LayoutRes.shoppingcart_checkout_delivery, container, false);

        progressBarView = (ProgressBarView) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_checkout_and_delivery_progressbar);
        checkoutView = (CheckoutView) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_checkout_view);
        shippingView = (ShippingView) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_shipping_view);
        summaryLayout = (SummaryLayout) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_shipping_summary);
        displayMessageView = (TextView) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_display_message);
        bottomButton = (Button) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_shipping_bottom);
        overseaSummaryLayout = (LinearLayout) view.findViewById(ShoppingCartResources.IdRes2.shoppingcart_oversea_summary);
        // These two views are looked up inside overseaSummaryLayout, so that layout must exist in
        // the inflated view or this line throws a NullPointerException.
        overseaAreaMessage = (TextView) overseaSummaryLayout.findViewById(ShoppingCartResources.IdRes2.shoppingcart_oversea_summary_area_msg);
        overseaWeightMessage = (TextView) overseaSummaryLayout.findViewById(ShoppingCartResources.IdRes2.shoppingcart_oversea_summary_weight_msg);

        Drawable drawable = TintHelper.createTintedDrawable(
                AppResources.DrawableResource.bg_round_corner_submit_btn,
                TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.shoppingcart_use_next_step),
                TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.shoppingcart_use_next_step));
        // View.setBackground exists only from API 16; older devices need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            bottomButton.setBackground(drawable);
        } else {
            bottomButton.setBackgroundDrawable(drawable);
        }
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts checkout. The result comes back through showApiError, showMessage,
                // showUpdateError or showReturnCodeError, depending on the model's callback.
                presenter.checkout();
            }
        });

        checkoutView.setOnCheckoutViewItemClickListener(new CheckoutView.OnCheckoutViewItemClickListener() {
            @Override
            public void onPayTypeSelected(int position) {
                // A pay-type row tap goes to removeItem. That method records the pay choice at
                // this position, counts the tap and reloads the cart.
                presenter.removeItem(position);
            }

            @Override
            public void onBankListRequested(PayTypeItem item) {
                // Opens the installment bank list for this pay type. The type's installment list
                // travels as a parcelable extra under the key "com.extra.shopinstallmentlist".
                FragmentActivity fragmentActivity = CheckoutDeliveryFragment.this.getActivity();
                InstallmentShopInstallmentList shopInstallmentList = item.payType.getInstallmentType();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.extra.shopinstallmentlist", shopInstallmentList);
                ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(InstallmentBankListFragment.class);
                launcher.extras = bundle;
                launcher.navigate(fragmentActivity);
            }
        });

        shippingView.setOnShippingViewItemClickListener(new ShippingView.OnShippingViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row tap selects the shipping option at this position through the presenter's
                // changeQuantity. The tap is counted toward the shipping clicks.
                presenter.changeQuantity(position);
            }

            @Override
            public void onDetailClick(int position) {
                // The value is forwarded as the deliveryTypeId argument of selectShipping.
                presenter.selectShipping(position);
            }

            @Override
            public void onRadioClick(int type) {
                // Logs the button press, then opens the other-delivery-option screen for the given
                // type without touching the presenter.
                AnalyticsTracker.trackEvent(getString(AppResources.StringRes.ga_shoppingcart_checkout_and_delivery),
                        getString(AppResources.StringRes.ga_btn_press),
                        getString(AppResources.StringRes.ga_shoppingcart_other_option));

                NavigatorHelper.openShoppingCartDeliveryOtherOption(getActivity(), type);
            }
        });
        return view;
    }

    @Override
    public void showApiError(final ReturnCode errorCode, String orderNumber, final int payClickCount, final int shippinClickCount) {
        AnalyticsTracker.trackShare(getActivity(), orderNumber);

        AnalyticsTracker.trackEvent(getString(AppResources.StringRes.ga_shoppingcart_payment_and_delivery_category),
                getString(AppResources.StringRes.ga_btn_press),
                String.format(getString(AppResources.StringRes.ga_shoppingcart_pay_click_times), payClickCount));

        AnalyticsTracker.trackEvent(getString(AppResources.StringRes.ga_shoppingcart_payment_and_delivery_category),
                getString(AppResources.StringRes.ga_btn_press),
                String.format(getString(AppResources.StringRes.ga_shoppingcart_delivery_click_times), shippinClickCount));

        AnalyticsTracker.trackEvent(getString(AppResources.StringRes.ga_shoppingcart_checkout_and_delivery), getString(AppResources.StringRes.ga_btn_press),
                getString(AppResources.StringRes.ga_shoppingcart_checkout_and_delivery_nextstep));

        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", errorCode.Data);
        bundle.putBoolean("reinit.cookie.with.adtrack.id", true);

        // The fragment goes on the back stack inside the cart's content frame with slide
        // animations, so Back returns to this screen.
        Fragment pay_ready = Fragment.instantiate(getActivity(), PayReadyFragment.class.getName(), bundle);
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.addToBackStack = true;
        navigator.fragment = pay_ready;
        FragmentNavigator animatedNavigator = navigator.setCustomAnimations(AppResources.AnimRes.enter_right,
                AppResources.AnimRes.leave_left,
                AppResources.AnimRes.enter_left,
                AppResources.AnimRes.leave_right);
        animatedNavigator.containerId = ShoppingCartResources.IdRes2.shoppingcart_content_frame;
        animatedNavigator.navigate(getActivity());
    }

    @Override
    public void showMessage(String message) {
        if (shoppingCartListener != null) {
            shoppingCartListener.onCartRefreshed();
        }
    }

    @Override
    public void showUpdateError(final ReturnCode errorCode, final String orderNumber, final int payClickCount, final int shippingClickCount) {
        String message = errorCode.Message;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showApiError(errorCode, orderNumber, payClickCount, shippingClickCount);
            }
        };
        int retry = ShoppingCartResources.StringRes2.shoppingcart_continue;
        DialogUtils.showDialog(getActivity(), null, message, getString(retry), onClickListener, null, null, null);
    }

    @Override
    public void showReturnCodeError(ReturnCode errorCode) {
        // Closing this error dialog refreshes the cart through showMessage.
        showDialog(errorCode.Message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMessage("");
            }
        });
    }

    @Override
    public void showItems(List<PayTypeItem> items) {
        checkoutView.setupData(items);
    }

    @Override
    public void setLoading(boolean status) {
        if (status) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            progressBarView.setVisibility(View.VISIBLE);
        } else {
            progressBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentArgs.setTitle(getString(ShoppingCartResources.StringRes2.shoppingcart_checkout_and_delivery), getActivity());
        AnalyticsTracker.trackScreenName(getString(AppResources.StringRes.ga_shoppingcart_checkout_and_delivery_page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume lets the presenter choose, from the cart's shipping mode, whether to
        // refresh the cart, reload it from the server or redraw it locally.
        presenter.clearCart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Zeroes the pay and shipping click counters, so the counts sent at checkout cover one
        // view lifetime only.
        presenter.refresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof ShoppingCartView) {
            // The presenter needs the host activity before any cart load; onActivityCreated runs
            // after onCreateView, so the views are ready too.
            presenter.attachActivity((ShoppingCartView) fragmentActivity);
        }

        if (fragmentActivity instanceof OnCartChangeListener) {
            shoppingCartListener = (OnCartChangeListener) fragmentActivity;
        }
        // The presenter's onResume only reports checkout step two to analytics through showCartV4.
        // It runs here, not in the fragment's onResume.
        presenter.onResume();
    }

    private void showDialog(String message, DialogInterface.OnClickListener listener) {
        DialogUtils.showDialog(getActivity(), null, message, getString(AppResources.StringRes.ok), listener, null, null, null);
    }

    @Override
    public MenuController createMenuController(Menu menu) {
        return new NoOpMenuController();
    }

    @Override
    public void showWarning(String warningMessage) {
        // A null or empty warning hides the message strip instead of showing a blank one.
        if (warningMessage == null || warningMessage.isEmpty()) {
            displayMessageView.setVisibility(View.GONE);
        } else {
            displayMessageView.setText(warningMessage);
            displayMessageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOptions(List<ShippingTypeItem> items) {
        shippingView.setupData(items, shopShipping);
    }

    @Override
    public void showTitle(String title) {
        // A plain OK dialog whose listener does nothing, used for the API5012 reload result.
        showDialog(title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void showNotice(String message) {

        // OK refreshes the cart; the second button leaves checkout for the home screen.
        DialogInterface.OnClickListener onQuitClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showMessage("");
            }
        };

        DialogInterface.OnClickListener onGoToClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppNavigator.openHome(getActivity());
            }
        };

        DialogUtils.showDialog(getActivity(), null, message, getString(AppResources.StringRes.ok), onQuitClickListener,
                getString(ShoppingCartResources.StringRes2.shoppingcart_go_home), onGoToClickListener, null);
    }

    @Override
    public void showCartData(ShoppingCartData shoppingCartData) {
        // Compares the selected group's profile type string with the Oversea enum name.
        // stripTrailingZeros().toPlainString() turns a weight of 2.500 into "2.5", and 100.00 into
        // "100" rather than "1E+2".
        if (shoppingCartData.getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef().equals(ShippingType.Oversea.name())) {
            overseaAreaMessage.setText(shoppingCartData.getSelectedShippingArea().getCountryName());

            overseaWeightMessage.setText(getString(ShoppingCartResources.StringRes2.shoppingcart_oversea_weight_msg,
                    shoppingCartData.getTotalWeight().stripTrailingZeros().toPlainString()));

            overseaSummaryLayout.setVisibility(View.VISIBLE);
        } else {
            overseaSummaryLayout.setVisibility(View.GONE);
        }

        // The general summary is set up for every shipping type, oversea or not.
        summaryLayout.setup(shoppingCartData);
    }

    @Override
    public void showCartV4(ShoppingCartV4 shoppingCartV4) {
        // Analytics only; nothing on screen changes.
        AnalyticsTracker.trackCheckoutStepTwo(shoppingCartV4);
    }

}
