/*
 * Shows the sale pages in the shopping cart before checkout, lets the user change quantities,
 * remove items or move them to favorites, and then move on to the delivery step. Cart data comes
 * from one of two places: the cached JSON held by the ShoppingCartJson singleton, or the host
 * activity through its loadCart and setListener callbacks. Every result passes through
 * handleApiResult, which uses the return code to decide whether renderCart rebuilds the rows.
 * Edits are written into that cached JSON first, and then a server call or a new cart load
 * follows. The fragment also registers with two buy-extra presenters taken from the host, and
 * inserts spacer rows when they report data.
 */
package com.torlanix.module.shoppingcart.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.shoppingcart.checkout.CartCallback;
import com.torlanix.shoppingcart.checkout.CartItem;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.shoppingcart.checkout.FixedCartItem;
import com.torlanix.shoppingcart.checkout.LabeledCartItem;
import com.torlanix.shoppingcart.checkout.SalePageCartItem;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.data.ApiCode;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.FavoriteStore;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.event.CartChangedEvent;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.CollectionUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.callback.OnMessageListener;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutDeliveryFragment;
import com.torlanix.module.shoppingcart.ui.checksalepage.CrmMemberCardItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSalePageItemBuilder;
import com.torlanix.module.shoppingcart.ui.checksalepage.OverPriceSelectedPredicate;
import com.torlanix.module.shoppingcart.ui.checksalepage.LoyaltyPointItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.MarginItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.SalePageItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.SalePageBinderItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.SwipeItemTouchCallback;
import com.torlanix.module.shoppingcart.ui.checksalepage.TopMarginItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraActions;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraApi;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraComponent;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraNotifier;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenter;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenterAlt;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenterAltCallback;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenterCallback;
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointPresenterImpl;
import com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.OverseaErrorExpander;
import com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.ShippingAreaPresenterImpl;
import com.torlanix.prefs.LoyaltyPointPrefs;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;
import com.torlanix.theme.TintHelper;
import com.torlanix.views.TorlanixEmptyView;
import com.torlanix.views.ProgressBarView;
import com.torlanix.webutil.AppNavigator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public final class CheckSalePageFragment extends ShoppingCartPresenter implements BuyExtraComponent.Listener, BuyExtraActions {


    private TorlanixEmptyView emptyView;

    /**
     * Last cart passed to handleApiResult, which stores it before branching. It is package-private
     * because SoldOutDialogListener reads it when it tracks the next step.
     */
    ShoppingCartV4 cart;

    /**
     * Row builder for the current cart, recreated on every renderCart. The sold-out dialog and
     * SoldOutDialogListener read the sold-out list through its shoppingCart, so they see the cart
     * from the last render.
     */
    CheckSalePageItemBuilder sectionBuilder;

    /**
     * Created in onCreateView. FavoriteAddCallback records a moved item here once the favorite
     * move reports back.
     */
    FavoriteStore favoriteHelper;

    /**
     * Set in onAttach only when the activity implements ShoppingCartView. onCreateView, fetchCart
     * and refreshCart call into it without a null check, so they rely on that kind of activity.
     */
    private ShoppingCartView host;
    private TextView bottomErrorText;
    private TextView bottomNospaceErrorText;
    private Button nextStepButton;
    private View topErrorLine;
    private FrameLayout topErrorContainer;
    private LinearLayout topInfoLayout;
    private LinearLayout bottomInfoLayout;
    private RecyclerView recyclerView;
    private ProgressBarView progressBar;

    private CheckSaleAdapter adapter;

    /**
     * Rows shown by the adapter. renderCart swaps in a freshly built list and gives the same
     * reference to the adapter, so findItemIndex and the item decoration index the same rows the
     * adapter shows.
     */
    private ArrayList<CartItemInfo> items = new ArrayList<>();

    public CheckSalePageFragment() {}

    /**
     * Stores the no-space flag in the arguments. renderCart shows the no-space message once for it
     * and then writes false back, so later renders hide the message.
     */
    public static CheckSalePageFragment newInstance(boolean spaceError) {
        CheckSalePageFragment instance = new CheckSalePageFragment();
        Bundle args = new Bundle();
        args.putBoolean("com.torlanix.shoppingcartv4.nospace", spaceError);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.favoriteHelper = new FavoriteStore(getActivity());

        View v = inflater.inflate(ShoppingCartResources.layout.shoppingcart_check_salepage, container, false);

        recyclerView = (RecyclerView) v.findViewById(ShoppingCartResources.id.shoppingcart_recycler_view);
        this.bottomErrorText = (TextView) v.findViewById(ShoppingCartResources.id.bottom_error_text);
        this.bottomNospaceErrorText = (TextView) v.findViewById(ShoppingCartResources.id.bottom_error_nospace_text);

        progressBar = (ProgressBarView) v.findViewById(ShoppingCartResources.id.shoppingcart_progressbar_view);

        topErrorContainer = (FrameLayout) v.findViewById(ShoppingCartResources.id.top_error_container);
        topErrorLine = v.findViewById(ShoppingCartResources.id.top_error_text_bg_line);
        topInfoLayout = (LinearLayout) v.findViewById(ShoppingCartResources.id.top_info_layout);
        bottomInfoLayout = (LinearLayout) v.findViewById(ShoppingCartResources.id.bottom_info_layout);

        emptyView = (TorlanixEmptyView) v.findViewById(ShoppingCartResources.id.shoppingcart_empty_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sets the vertical gaps between rows. The first row has no top gap. Every other row's top
        // gap, in pixels, is its item's getQuantity value. The last row gets a 10dp bottom gap.
        // For example, with three rows, row 2 gets top = items.get(2).getQuantity() and bottom =
        // 10dp converted to pixels.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childPosition = parent.getChildAdapterPosition(view);

                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for views that are
                // not bound to an adapter position, and those views get no offsets.
                if (childPosition >= 0) {
                    int bottomMargin = 0;
                    if (childPosition == adapter.getItemCount() -1) {
                        bottomMargin = DimensionUtils.dpToPx(10.0f, getResources().getDisplayMetrics());
                    }
                    outRect.set(0, childPosition == 0 ?
                            0 : items.get(parent.getChildAdapterPosition(view)).getQuantity(), 0, bottomMargin);
                }
            }
        });

        nextStepButton = (Button) v.findViewById(ShoppingCartResources.id.shopping_cart_bottom);
        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeding needs the cart within both the shipping limit and the pay-type limit,
                // and a subtotal above zero. Otherwise the tap does nothing, and renderCart has
                // already tinted the button with the non-use color.
                if (!isOverShippingLimit(cart) && hasPositiveSubtotal(cart)) {
                    // With no sold-out items the flow goes straight to delivery. Otherwise a
                    // dialog reports how many sold-out pages there are, and its Continue button
                    // hands off to SoldOutDialogListener, which handles them before it navigates.
                    if (hasNoSoldOutItems(cart)) {

                        AnalyticsTracker.trackEvent(
                                getString(AppResources.string.ga_category_shoppingcart),
                                getString(AppResources.string.ga_btn_press),
                                getString(AppResources.string.ga_lable_shoppingcart_next_step)); // Event
                        AnalyticsTracker.trackCartUpdate(getContext(), cart);

                        CheckoutDeliveryFragment checkoutDeliveryFragment = new CheckoutDeliveryFragment();

                        // Opens CheckoutDeliveryFragment in the cart content frame and adds it to
                        // the back stack, so Back returns here. SoldOutDialogListener repeats this
                        // same navigation with the same four animations.
                        FragmentNavigator navigator = FragmentNavigator.create();
                        navigator.addToBackStack = true;
                        navigator.fragment = checkoutDeliveryFragment;
                        FragmentNavigator animatedNavigator = navigator.setCustomAnimations(
                                AppResources.anim.enter_right,
                                AppResources.anim.leave_left,
                                AppResources.anim.enter_left,
                                AppResources.anim.leave_right);
                        animatedNavigator.containerId = ShoppingCartResources.id.shoppingcart_content_frame;
                        animatedNavigator.navigate(getActivity());
                    } else {
                        Context context = getContext();
                        // The count comes from sectionBuilder, meaning the cart used by the last
                        // renderCart rather than the cart field itself.
                        String message = getString(
                                ShoppingCartResources.string.shoppingcart_has_soldout,
                                sectionBuilder.shoppingCart.getShoppingCartData().getSoldoutSalePageList().size());
                        String positiveButton =
                                getString(ShoppingCartResources.string.shoppingcart_continue);
                        DialogInterface.OnClickListener onClickListener = new SoldOutDialogListener(CheckSalePageFragment.this);
                        String neutralButton = getString(ShoppingCartResources.string.shoppingcart_cancel);
                        // The neutral Cancel button has no listener, so it only closes the dialog.
                        new AlertDialog.Builder(context)
                                .setMessage(message)
                                .setPositiveButton(positiveButton, onClickListener)
                                .setNeutralButton(neutralButton, null)
                                .show();
                    }
                }
            }
        });

        // The fragment registers as listener and action sink on both presenters. onDetach
        // unregisters from both notifiers.
        buyExtraManager = host.getBuyExtraPresenter();
        buyExtraManager.notifier.addListener(CheckSalePageFragment.this);
        buyExtraManager.view = CheckSalePageFragment.this;

        buyExtraCoordinator = host.getBuyExtraView();
        buyExtraCoordinator.notifier.addListener(CheckSalePageFragment.this);
        buyExtraCoordinator.view = CheckSalePageFragment.this;

        // The adapter receives both presenters so that buy-extra rows can bind to them. Both
        // presenters come from host, so this line depends on onAttach having stored a
        // ShoppingCartView.
        adapter = new CheckSaleAdapter(getActivity(), buyExtraManager, buyExtraCoordinator);
        recyclerView.setAdapter(adapter);

        // swipe on delete
        SwipeItemTouchCallback swipeItemTouchCallback = new SwipeItemTouchCallback(adapter);
        // Attaching the helper turns on swipe gestures on the rows. SwipeItemTouchCallback handles
        // them and works directly on the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Requests the cart item count each time the view is created, so the stored badge count
        // follows the server.
        loadCartCount();

        return v;
    }
    
    /**
     * True when the cart data lists no sold-out sale pages. It reads getShoppingCartData directly,
     * so callers need data that is not null.
     */
    private static boolean hasNoSoldOutItems(ShoppingCartV4 cart) {
        return cart.getShoppingCartData().getSoldoutSalePageList().isEmpty();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Any other activity leaves host null.
        if (activity instanceof ShoppingCartView) {
            host = (ShoppingCartView) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Removes this fragment from both presenters' notifiers so they stop calling back into it
        // after detach. Both fields are null-checked because they are only assigned in
        // onCreateView.
        if (this.buyExtraManager != null) {
            BuyExtraNotifier notifier = this.buyExtraManager.notifier;
            if (notifier.listeners.contains(this)) {
                notifier.listeners.remove(this);
            }
        }

        if (this.buyExtraCoordinator != null) {
            this.buyExtraCoordinator.notifier.listeners.remove(this);
        }
    }

    /**
     * Buy-extra presenters taken from host in onCreateView. The fragment acts as both their
     * listener and their view, and renderCart decides from their cached data whether to bind it
     * again or request it.
     */
    private BuyExtraPresenter buyExtraManager;
    private BuyExtraPresenterAlt buyExtraCoordinator;

    @Override
    public void onResume() {
        super.onResume();

        // Shown before a data source is chosen. renderCart and the API5002 branch of
        // handleApiResult are the paths here that hide it.
        showProgress();

        // The singleton's mode picks the data source. ONE renders the cached cart JSON directly,
        // TWO registers the host callback through refreshCart, and THREE asks the host to load
        // again when one is attached. TWO and THREE reset the mode to ONE first, so the next
        // resume reads the cache unless the mode is changed again.
        switch (ShoppingCartJson.getInstance().mode) {
            case ShoppingCartJson.ShippingMode.ONE:
                cart = ShoppingCartJson.getInstance().toShoppingCart();
                ApiCode code = ApiCode.fromCode(cart.getReturnCode());
                handleApiResult(code, cart);
                break;
            case ShoppingCartJson.ShippingMode.TWO:
                ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.ONE;
                refreshCart();
                break;
            case ShoppingCartJson.ShippingMode.THREE:
                ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.ONE;
                if (host != null) {
                    fetchCart();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.buyExtraManager != null) {
            BuyExtraPresenter presenter = this.buyExtraManager;
            // lastVisiblePosition is zero-based, so a value of 4 is reported as 5 pages viewed out
            // of the size of buyExtraData's sale page list. A value of -1 sends no event.
            int viewedCount = presenter.lastVisiblePosition + 1;
            if (presenter.lastVisiblePosition != -1) {
                AnalyticsTracker.trackCategoryEvent(
                        presenter.activity.getString(AppResources.string.ga_navibar_action_shoppingcart),
                        presenter.activity.getString(AppResources.string.ga_action_buy_extra_view, viewedCount,
                                presenter.buyExtraData.getSalePageList().size()));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the action bar title and reports the screen name each time the fragment starts.
        FragmentArgs.setTitle(getString(AppResources.string.actionbar_title_cart), getActivity());
        AnalyticsTracker.trackScreenName(getString(AppResources.string.ga_shoppingcart_check_salepage));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clears the subscriptions held by the host when the fragment stops.
        if (host != null) {
            host.clearSubscriptions();
        }
    }

    @Override
    public void onChanged() {
        // Buy-extra notifier callback. It registers the host cart callback again, and the result
        // then flows through handleApiResult.
        refreshCart();
    }

    @Override
    public void showSalePages() {
        // Inserts a MarginItem after the last row of type 10019 or 10015. findItemIndex scans from
        // the end, so for row types [x, 10015, y, 10019, z] it returns 3 and the margin goes in at
        // 4. A result of 0 or -1 inserts nothing, so a match only in the first row is ignored.
        int index = findItemIndex(10019, 10015);
        if (index > 0) {
            items.add(index + 1, new MarginItem(getActivity()));
            adapter.notifyItemInserted(index + 1);
        }
    }

    @Override
    public void reloadSalePages() {
        // Works like showSalePages but looks only for type 10015 and inserts a TopMarginItem after
        // the last such row. A match at index 0 is skipped here too.
        int index = findItemIndex(10015);
        if (index > 0) {
            items.add(index + 1, new TopMarginItem(getActivity()));
            adapter.notifyItemInserted(index + 1);
        }
    }

    /**
     * Returns the index of the last row whose type equals any of itemTypes. It returns -1 when
     * nothing matches or items is null. Scanning backwards means a later row always wins over an
     * earlier one.
     */
    private int findItemIndex(int... itemTypes) {
        if (items == null) {
            return -1;
        }

        for (int i = items.size() - 1; i >= 0; i--) {
            CartItemInfo item = items.get(i);
            for (int intType : itemTypes) {
                if (item.getItemType() == intType) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static boolean hasPositiveSubtotal(ShoppingCartV4 cart) {
        // The test is strictly greater than zero. A subtotal of 0.0 blocks the next step and
        // selects the non-use tint for the button.
        return cart.getShoppingCartData().getSubTotalPayment() > 0.0;
    }

    private void handleApiResult(ApiCode code, final ShoppingCartV4 cart) {
        // The cart is stored before branching, so later taps and dialogs use the latest response
        // even for error codes. API5001 and API5011 render normally. API5012 renders and then
        // shows the server message. API5002 empties the screen. API5003 goes home after the
        // message. API5004 registers the callback again. API5009 and API5019 offer a reload or
        // home. A null code runs no branch.
        this.cart = cart;
        if (code != null) {
            switch (code) {
                case API5011:
                case API5001:
                    renderCart(cart);
                    // Tracking uses the cart rebuilt from the cached JSON, not the cart parameter
                    // that was just rendered.
                    AnalyticsTracker.trackCheckoutStart(ShoppingCartJson.getInstance().toShoppingCart());
                    break;
                case API5002:
                    hideProgress();
                    showEmptyView();
                    DialogUtils.showOkDialog(getContext(), cart.getMessage(), null);
                    break;
            case API5003:
                DialogUtils.showOkDialog(getContext(), cart.getMessage(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppNavigator.openHome(getActivity());
                        }
                    });
                break;
            case API5004:
                refreshCart();
                break;
            case API5009:
                // The first listener reloads through the host and the second opens the home
                // screen. Which buttons DialogUtils attaches them to is decided there.
                DialogUtils.showThreeButtonDialog(getContext(), cart.getMessage(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fetchCart();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppNavigator.openHome(getActivity());
                            }
                        });
                break;
            case API5012:
                renderCart(cart);
                DialogUtils.showOkDialog(getContext(), cart.getMessage(), null);
                break;
            case API5019:
                DialogUtils.showThreeButtonDialog(getContext(), cart.getMessage(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The reload runs only while items is not null, and the new result
                            // comes back through this same method. A repeated API5019 therefore
                            // shows this dialog again.
                            if (items != null) {
                                host.loadCart(new CartCallback() {
                                    @Override
                                    public void onCartLoaded(final ShoppingCartV4 cart) {
                                        ApiCode code = ApiCode.fromCode(cart.getReturnCode());
                                        handleApiResult(code, cart);
                                    }
                                });
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppNavigator.openHome(getActivity());
                        }
                    });
                break;
            default:
                // The listener does nothing, so acknowledging the message only closes the dialog.
                DialogUtils.showOkDialog(getContext(), cart.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            }
        }
    }

    void fetchCart() {
        // Asks the host to load the cart and sends the result through handleApiResult. Called from
        // onResume mode THREE, from the API5009 retry and from LoyaltyPointListener. Only the
        // onResume path checks host first.
        host.loadCart(new CartCallback() {
            @Override
            public void onCartLoaded(final ShoppingCartV4 cart) {
                ApiCode code = ApiCode.fromCode(cart.getReturnCode());
                handleApiResult(code, cart);
            }
        });
    }

    private void showEmptyView() {
        // Hides the top info, the list and the bottom info, and shows the empty view in their
        // place.
        topInfoLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        bottomInfoLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void renderCart(final ShoppingCartV4 cart) {
        // Clearing empties the list the adapter holds at this moment. The non-empty branch then
        // replaces items with a new list, while the empty branch keeps this cleared one and hands
        // it to the adapter.
        if (items != null) {
            items.clear();
        }

        // getArguments must not be null here, which holds when the fragment was created through
        // newInstance.
        if (getArguments().getBoolean("com.torlanix.shoppingcartv4.nospace", false)) {
            bottomNospaceErrorText.setVisibility(View.VISIBLE);
            bottomNospaceErrorText.setText(getString(ShoppingCartResources.string.shoppingcart_bottom_error_nospace));
            getArguments().putBoolean("com.torlanix.shoppingcartv4.nospace", false);
        } else {
            bottomNospaceErrorText.setVisibility(View.GONE);
        }

        // Resets the top banner area so a banner from an earlier render does not remain. The
        // oversea and unmapping branches below show it again if it still applies.
        topErrorLine.setVisibility(View.GONE);
        topErrorContainer.removeAllViews();
        topErrorContainer.setVisibility(View.GONE);

        sectionBuilder = new CheckSalePageItemBuilder(cart);

        // The cart counts as empty when it has no data, or when the group, sold-out, unmapping and
        // unreached-threshold lists are all empty. Any one non-empty list keeps the list view.
        final boolean isNoSalePages = cart.getShoppingCartData() == null
                || (cart.getShoppingCartData().getSalePageGroupList().isEmpty()
                        && hasNoSoldOutItems(cart)
                        && cart.getShoppingCartData().getUnMappingCheckoutSalePageList().isEmpty()
                        && cart.getShoppingCartData().getUnReachPurchaseExtraAmountThresholdSalePageList().isEmpty());

        if (isNoSalePages) {
            showEmptyView();
        } else {
            CheckSalePageItemBuilder builder = this.sectionBuilder;
            ShoppingCartData cartData = cart.getShoppingCartData();
            ArrayList<CartItemInfo> sectionItems = new ArrayList<>();
            // Rows are added in a fixed order: the shipping-area picker (only when oversea
            // shipping is allowed), sale page groups, sold-out pages, unmapped pages, promotions,
            // e-coupons, delivery, loyalty points, and the member card last. The margin inserts
            // later look rows up by type within this list.
            if (builder.shoppingCart.getShoppingCartData().getCanOverseaShipping()) {
                ShippingAreaPresenterImpl shippingAreaPresenter = new ShippingAreaPresenterImpl(
                        ShoppingCartJson.getInstance(), cartData, new ShippingAreaListener(this));
                sectionItems.add(new SalePageBinderItem(getContext(), shippingAreaPresenter));
            }
            sectionItems.addAll(builder.buildSalePageGroupItems());
            sectionItems.addAll(builder.buildSoldOutItems());
            sectionItems.addAll(builder.buildUnMappingItems());
            sectionItems.addAll(builder.getPromotionItems());
            sectionItems.addAll(builder.getECouponItems());

            // Delivery items are not shown for location pickup
            ArrayList<CartItemInfo> deliveryItems = new ArrayList<>();
            // Delivery rows also need a selected shipping group, and only the delivery types kept
            // by OverPriceSelectedPredicate are used. If the filter removes them all, no delivery
            // rows appear.
            if (builder.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null
                    && !ShippingType.LocationPickup.name().equals(
                            builder.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup()
                                    .getShippingProfileTypeDef())) {
                ArrayList deliveryTypes = new ArrayList<>();
                deliveryTypes.addAll(builder.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup()
                        .getDeliveryTypeLists());
                CollectionUtils.retainMatching(deliveryTypes, new OverPriceSelectedPredicate(builder));
                if (!deliveryTypes.isEmpty()) {
                    deliveryItems = builder.buildDeliveryItems(deliveryTypes,
                            builder.shoppingCart.getShoppingCartData().getSalePageGroupList());
                }
            }
            sectionItems.addAll(deliveryItems);

            // The loyalty row needs both the local preference and a LoyaltyPoint object in the
            // data. LoyaltyPointListener later edits that same object in the cached JSON.
            if (new LoyaltyPointPrefs(getContext()).isLoyaltyPointEnabled() && cartData.getLoyaltyPoint() != null) {
                LoyaltyPointPresenterImpl loyaltyPointPresenter =
                        new LoyaltyPointPresenterImpl(cartData, new LoyaltyPointListener(this));
                sectionItems.add(new LoyaltyPointItem(loyaltyPointPresenter));
            }

            ShoppingCartData builderData = builder.shoppingCart.getShoppingCartData();
            ArrayList<CartItemInfo> summaryItems = new ArrayList<>();
            ArrayList<CartItemInfo> footerItems = new ArrayList<>();
            // summaryItems and footerItems each carry only the single member-card row, built with
            // dpToPx(14).
            summaryItems.add(new CrmMemberCardItem(builderData, CheckSalePageItemBuilder.dpToPx(14)));
            footerItems.addAll(summaryItems);
            sectionItems.addAll(footerItems);
            // From here items refers to the newly built list, which the adapter receives further
            // down.
            items = sectionItems;

            // Handle oversea shipping
            final ShoppingCartData shoppingCartData = cart.getShoppingCartData();
            // The oversea banner shows when the cart has an oversea sale page but cannot ship
            // oversea. When oversea shipping is allowed, the picker row is added instead and this
            // banner stays hidden.
            boolean overseaProductsAreNotEntirelySupported =
                    !shoppingCartData.getCanOverseaShipping()
                    && shoppingCartData.getHasOverseaSalePage();
            if (overseaProductsAreNotEntirelySupported) {
                View topErrorView = LayoutInflater.from(getContext()).inflate(
                        ShoppingCartResources.layout.shoppingcart_top_error_view_oversea, topErrorContainer, false);
                // OverseaErrorExpander wraps the inflated banner, and its root is what goes into
                // the container.
                OverseaErrorExpander errorExpander = new OverseaErrorExpander(topErrorView);
                topErrorContainer.removeAllViews();
                topErrorContainer.addView(errorExpander.root);
                topErrorContainer.setVisibility(View.VISIBLE);
                topErrorLine.setVisibility(View.VISIBLE);
            }

            // Handle unMapping sale page
            if (!cart.getShoppingCartData().getUnMappingCheckoutSalePageList().isEmpty()) {
                // The banner also needs a selected shipping group; unmapped pages without a
                // selection show no banner. When both banners apply, removeAllViews makes this one
                // replace the oversea banner.
                TextView topErrorView = (TextView) LayoutInflater.from(getContext()).inflate(
                        ShoppingCartResources.layout.shoppingcart_top_error_view_general, topErrorContainer, false);

                if (cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null) {
                    final String selectedShippingName = ShippingType.fromName(
                            cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup()
                                    .getShippingProfileTypeDef()).name;
                    PlainText plainText = new PlainText(selectedShippingName);
                    AbsoluteSizeSpan sizedText = new AbsoluteSizeSpan(plainText, 12);
                    // The message is built as the phase-one text, then the selected shipping
                    // type's name at size 12 in a fixed highlight color, then the phase-two text.
                    ColoredText2 replacement = new ColoredText2(sizedText, Color.parseColor("#FB8521"));

                    topErrorView.setText(TextUtils.concat(
                            getString(ShoppingCartResources.string.shoppingcart_top_error_text_phase_one),
                            replacement.build(),
                            getString(ShoppingCartResources.string.shoppingcart_top_error_text_phase_two)
                    ));

                    topErrorContainer.removeAllViews();
                    topErrorContainer.addView(topErrorView);
                    topErrorContainer.setVisibility(View.VISIBLE);
                    topErrorLine.setVisibility(View.VISIBLE);
                }
            }

            // The bottom message shows the cap that was exceeded. The pay-type cap is used when
            // its flag is set, and the shipping cap otherwise. For example, a pay-type cap of
            // 3000.0 is formatted with price_format and placed into the over-limit text. The
            // button then gets the non-use color.
            if (isOverShippingLimit(cart)) {
                bottomErrorText.setVisibility(View.VISIBLE);
                Double shippingPriceLimit = 0.0;
                if (cart.getShoppingCartData().getCheckoutType().getIsTotalPriceOverPayTypeLimit()) {
                    shippingPriceLimit = cart.getShoppingCartData().getCheckoutType().getMaxOverLimitPayTypePrice();
                } else {
                    shippingPriceLimit = cart.getShoppingCartData().getCheckoutType().getShippingMaxPriceLimit();
                }

                String priceLimit = String.format(getString(AppResources.string.price_format), shippingPriceLimit);
                String error_msg = String.format(getString(ShoppingCartResources.string.shoppingcart_totalprice_overshippinglimit), priceLimit);
                bottomErrorText.setText(error_msg);
                TintHelper.setViewBackgroundColor(nextStepButton,
                        TorlaNixApp.getAppContext().getResources().getColor(AppResources.color.shoppingcart_non_use_next_step));
            } else {
                bottomErrorText.setVisibility(View.GONE);
                // Within the limits, the button gets a tinted rounded background: the use color
                // when the subtotal is above zero, the non-use color otherwise. setBackground
                // exists from API 16, so older devices call setBackgroundDrawable.
                if (hasPositiveSubtotal(cart)) {
                    Drawable drawable = TintHelper.createTintedDrawable(
                            AppResources.drawable.bg_round_corner_submit_btn,
                            TorlaNixApp.getAppContext().getResources().getColor(AppResources.color.shoppingcart_use_next_step),
                            TorlaNixApp.getAppContext().getResources().getColor(AppResources.color.shoppingcart_use_next_step));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        nextStepButton.setBackground(drawable);
                    } else {
                        nextStepButton.setBackgroundDrawable(drawable);
                    }
                } else {
                    Drawable drawable = TintHelper.createTintedDrawable(
                            AppResources.drawable.bg_round_corner_submit_btn,
                            TorlaNixApp.getAppContext().getResources().getColor(AppResources.color.shoppingcart_non_use_next_step),
                            TorlaNixApp.getAppContext().getResources().getColor(AppResources.color.shoppingcart_non_use_next_step));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        nextStepButton.setBackground(drawable);
                    } else {
                        nextStepButton.setBackgroundDrawable(drawable);
                    }
                }
            }
        }

        // The adapter gets the current list and a new listener on every render. The full
        // notifyDataSetChanged below is needed because the whole list reference may have changed.
        adapter.items = items;
        adapter.listener = new CheckSaleAdapter.CheckSaleListener() {
            @Override
            public void onSalePageQtyChange(final CartItem item) {
                showProgress();
                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                    getString(AppResources.string.ga_btn_press),
                    getString(AppResources.string.ga_lable_shoppingcart_change_saleitem_number));
                //get the sale page quantity after add 1
                int salePageQty = item.getQty() + 1;

                //check sale page quantity limit
                if (salePageQty > item.getQtyLimit()) {
                    // A rejected increase hides the progress shown above and only shows a toast.
                    // For example, qty 5 with limit 5 gives 6 > 5 and is refused, while qty 4 goes
                    // to updateQuantity with 5.
                    hideProgress();
                    String qtyLimitHintString = String.format(getString(
                        ShoppingCartResources.string.shoppingcart_qty_limit_hint),
                        item.getQtyLimit());
                    Toast.makeText(getContext(), qtyLimitHintString, Toast.LENGTH_SHORT).show();
                } else {
                    updateQuantity(item, salePageQty);
                }
            }

            @Override
            public void onItemRemove(final CartItem item) {
                showProgress();
                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                    getString(AppResources.string.ga_btn_press),
                    getString(AppResources.string.ga_lable_shoppingcart_change_saleitem_number));
                // Going down from 1 gives 0, so the remove dialog opens instead of a zero quantity
                // being sent. The position is -1 because this path has no adapter position to
                // redraw.
                int quantity = item.getQty() - 1;
                if (quantity <= 0) {
                    showRemoveDialog(item, item.getItemType(), -1);
                } else {
                    updateQuantity(item, quantity);
                }
            }

            @Override
            public void onItemSelect(final CartItem item) {
                // Track Event : 點選取消按鈕
                AnalyticsTracker.trackEvent(
                    getString(AppResources.string.ga_category_shoppingcart),
                    getString(AppResources.string.ga_btn_press),
                    getString(AppResources.string.ga_lable_shoppingcart_cancel_btn));
                // Opens the remove dialog directly, without changing the quantity first.
                showRemoveDialog(item, item.getItemType(), -1);
            }

            @Override
            public void onSalePageClick(int promotionId, String promotionType) {
                AnalyticsTracker.trackEvent(
                    getContext().getString(AppResources.string.ga_category_shoppingcart),
                    getContext().getString(AppResources.string.ga_btn_press),
                    getContext().getString(AppResources.string.ga_lable_shoppingcart_activity_word_mention)); // Event

                // Only ReachQty and the three total-based promotion types navigate. Any other type
                // gets just the tracking event.
                switch (PromotionTypeDef.from(promotionType)) {
                    case ReachQty:
                        NavigatorHelper.openShoppingCartReachQty(getActivity(), promotionId);
                        break;
                    case TotalPriceFreeGift:
                    case TotalQty:
                    case TotalPrice:
                        NavigatorHelper.openPromotion(getActivity(), promotionId, true);
                        break;
                }
            }

            @Override
            public void onOptionSelected(int promotionId, String promotionType, boolean matched) {
                // The matched flag only picks the tracking label. Navigation is the same as in
                // onSalePageClick.
                if (matched) {
                    AnalyticsTracker.trackEvent(
                        getContext().getString(AppResources.string.ga_category_shoppingcart),
                        getContext().getString(AppResources.string.ga_btn_press),
                        getContext().getString(AppResources.string.ga_lable_shoppingcart_promotion_match)); // Event
                } else {
                    AnalyticsTracker.trackEvent(
                        getContext().getString(AppResources.string.ga_category_shoppingcart),
                        getContext().getString(AppResources.string.ga_btn_press),
                        getContext().getString(AppResources.string.ga_lable_shoppingcart_promotion_non_match)); // Event
                }

                switch (PromotionTypeDef.from(promotionType)) {
                    case ReachQty:
                        NavigatorHelper.openShoppingCartReachQty(getActivity(), promotionId);
                        break;
                    case TotalPriceFreeGift:
                    case TotalQty:
                    case TotalPrice:
                        NavigatorHelper.openPromotion(getActivity(), promotionId, true);
                        break;
                }
            }

            @Override
            public void onItemToggle(final CartItem item) {
                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                    getString(AppResources.string.ga_btn_press),
                    getString(AppResources.string.ga_lable_shoppingcart_saleitem));
                    // Opens the sale page using the item's id, code and kind.
                    AppNavigator.openSalePageWithKind(getActivity(), item.getSalePageId(),
                    item.getCode(), item.getSalePageKindDef());
            }

            @Override
            public void onDismiss() {
                // Opens the screen for using coupons online.
                NavigatorHelper.openCouponOnlineUse(getActivity());
            }

            @Override
            public void onRefresh() {
                // Only records a tracking event and does not reload the cart.
                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                        getString(AppResources.string.ga_btn_press),
                        getString(AppResources.string.ga_lable_shoppingcart_shipping));
            }

            @Override
            public void onViewHolderClick(RecyclerView.ViewHolder viewHolder) {
                final int position = viewHolder.getAdapterPosition();
                final CartItemInfo itemInfo = adapter.getItem(position);

                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                        getString(AppResources.string.ga_btn_press),
                        getString(AppResources.string.ga_shoppingcart_swipe_remove));

                // The row's class picks the item type passed on, and the row position is kept so
                // that a cancelled dialog can redraw that row. Rows of any other class get no
                // dialog.
                if (itemInfo instanceof SalePageItem) {
                    showRemoveDialog((SalePageItem)itemInfo, 10003, position);
                } else if (itemInfo instanceof SalePageCartItem) {
                    showRemoveDialog((SalePageCartItem)itemInfo, 10004, position);
                } else if (itemInfo instanceof LabeledCartItem) {
                    showRemoveDialog((LabeledCartItem)itemInfo, 10007, position);
                } else if (itemInfo instanceof FixedCartItem) {
                    showRemoveDialog((FixedCartItem)itemInfo, 10020, position);
                }
            }
        };
        adapter.notifyDataSetChanged();

        // Hidden after the rows are bound. The buy-extra requests below run without a progress
        // indicator.
        hideProgress();

        // Buy-extra suggestions load only for carts with 1 to 49 sale pages. A count of 0 or of 50
        // and above skips both presenters.
        boolean showBuyExtra = false;
        if (cart != null && cart.getShoppingCartData() != null) {
            int cartQty = cart.getShoppingCartData().getTotalSalePageCount();

            if (cartQty > 0 && cartQty < 50) {
                showBuyExtra = true;
            }
        }

        if (showBuyExtra) {
            // The coordinator receives the missing amount before it binds or loads, so its
            // listener shows the current gap.
            buyExtraCoordinator.discount = cart.getShoppingCartData().getUnReachPurchaseExtraAmount();

            // Cached data is bound again right away and the top margin is inserted. Otherwise the
            // threshold buy-extra request is sent, and BuyExtraPresenterAltCallback handles the
            // reply.
            if (buyExtraCoordinator.hasBuyExtraData() && buyExtraCoordinator.hasSalePages) {
                BuyExtraPresenterAlt coordinator = buyExtraCoordinator;
                if (coordinator.listener != null) {
                    coordinator.listener.bindBuyExtraData(coordinator.buyExtraData, coordinator.discount);
                }
                reloadSalePages();
            } else {
                BuyExtraPresenterAlt coordinator = buyExtraCoordinator;
                BuyExtraApi api = coordinator.buyExtraApi;
                BuyExtraPresenterAltCallback callback = new BuyExtraPresenterAltCallback(coordinator);
                api.loadBuyExtra(TorlaNixApiClient.fetchThresholdBuyExtra(api.code), callback);
            }

            // The second presenter reuses its cached pages through showSalePages, or else requests
            // the general buy-extra list with BuyExtraPresenterCallback.
            if (buyExtraManager.hasBuyExtraData() && buyExtraManager.hasSalePages) {
                showSalePages();
            } else {
                BuyExtraPresenter manager = buyExtraManager;
                BuyExtraApi api = manager.buyExtraApi;
                BuyExtraPresenterCallback callback = new BuyExtraPresenterCallback(manager);
                api.loadBuyExtra(TorlaNixApiClient.fetchBuyExtra(api.code), callback);
            }
        }
    }

    private void updateQuantity(CartItem item, int quantity) {
        // Updates the item through setIndex and then writes item.getQty() into the Qty of every
        // cached sale page whose SalePageId, SaleProductSKUId and SalePageGroupSeq all match the
        // item. Duplicates across groups are all updated. It then calls updateQty with
        // ReturnCodeListener, which reloads the cart only on API0001.
        item.setIndex(quantity);
        ShoppingCartJson shoppingCartJson = ShoppingCartJson.getInstance();
        JsonObject json = shoppingCartJson.parseJson();
        // Requires the cached JSON to contain Data with a SalePageGroupList array, and each sale
        // page to carry the three id fields read below.
        JsonObject data = json.get("Data").getAsJsonObject();
        JsonArray salePageGroupList = data.get("SalePageGroupList").getAsJsonArray();
        if (salePageGroupList != null) {
            for (int i = 0; i < salePageGroupList.size(); i++) {
                JsonArray salePageList = salePageGroupList.get(i).getAsJsonObject().getAsJsonArray("SalePageList");
                if (salePageList != null) {
                    for (int index = 0; index < salePageList.size(); index++) {
                        JsonObject salePage = salePageList.get(index).getAsJsonObject();
                        int salePageId = salePage.get("SalePageId").getAsInt();
                        int salePageSKUId = salePage.get("SaleProductSKUId").getAsInt();
                        int salePageGroupSeq = salePage.get("SalePageGroupSeq").getAsInt();
                        if (salePageId == item.getSalePageId()
                                && salePageSKUId == item.getSaleProductSkuId()
                                && salePageGroupSeq == item.getSalePageGroupSeq()) {
                            salePage.addProperty("Qty", item.getQty());
                        }
                    }
                }
            }
        }
        shoppingCartJson.shoppingCartJson = ApiUrls.gson.toJson(json);
        adapter.notifyDataSetChanged();
        updateQty(new ReturnCodeListener(CheckSalePageFragment.this), item);
    }

    /**
     * Offers delete, move to favorites, or cancel for the item. Delete calls the remove API, and
     * DeleteCallback then edits the cached JSON. Move calls insertTraceSalePageItem and chains
     * FavoriteMoveFlatMap with the item's ids, and FavoriteAddCallback then edits the cached JSON.
     * itemType decides which cached list those callbacks edit. position is used only to redraw the
     * row after a cancel.
     */
    private void showRemoveDialog(final CartItem item, final int itemType, final int position) {
        Context context = getContext();
        String message = item.getTitle();
        String positiveButton = getString(ShoppingCartResources.string.shoppingcart_delete);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress();
                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                        getString(AppResources.string.ga_btn_press),
                        getString(AppResources.string.ga_lable_shoppingcart_remove_saleitem));
                DeleteCallback deleteCallback = new DeleteCallback(CheckSalePageFragment.this, item, itemType);

                int salePageId = item.getSalePageId();
                int salePageSKUId = item.getSaleProductSkuId();
                int salePageGroupSeq = item.getSalePageGroupSeq();

                // The request is kept in subscriptions, and RemoveItemSubscriber receives
                // DeleteCallback to invoke.
                subscriptions.add(TorlaNixApiClient.removeShoppingCartItem(23556, salePageId, salePageSKUId, salePageGroupSeq)
                        .subscribeWith(new RemoveItemSubscriber(CheckSalePageFragment.this, deleteCallback)));

            }
        };
        String neutralButton = getString(ShoppingCartResources.string.shoppingcart_move_to_fav);
        DialogInterface.OnClickListener onNeutralClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress();
                AnalyticsTracker.trackEvent(getString(AppResources.string.ga_category_shoppingcart),
                        getString(AppResources.string.ga_btn_press),
                        getString(AppResources.string.ga_lable_shoppingcart_saleitem_move_to_fav));
                FavoriteAddCallback cartCallback = new FavoriteAddCallback(CheckSalePageFragment.this, item, itemType);

                int salePageId = item.getSalePageId();
                int salePageSKUId = item.getSaleProductSkuId();
                int salePageGroupSeq = item.getSalePageGroupSeq();

                subscriptions.add(TorlaNixApiClient.insertTraceSalePageItem(salePageId, 23556)
                        .flatMap(new FavoriteMoveFlatMap(CheckSalePageFragment.this, 23556, salePageId, salePageSKUId, salePageGroupSeq))
                        .subscribeWith(new FavoriteMoveSubscriber(CheckSalePageFragment.this, cartCallback)));
            }
        };
        String negativeButton = getString(ShoppingCartResources.string.shoppingcart_cancel);
        DialogInterface.OnClickListener onNegativeClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideProgress();
                // Restore the swiped row
                switch (itemType) {
                    case 10003:
                    case 10004:
                    case 10007:
                    case 10020:
                        // Only the four types passed by onViewHolderClick trigger a redraw. Any
                        // other type only hides the progress.
                        adapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
            }
        };
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideProgress();
                // Restore the swiped row
                switch (itemType) {
                    case 10003:
                    case 10004:
                    case 10007:
                    case 10020:
                        adapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
            }
        };
        // The move-to-favorites label sits in the negative slot and Cancel in the neutral slot.
        // Touching outside the dialog cancels it, which runs onCancelListener and redraws the row
        // the same way Cancel does.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButton, onClickListener)
                .setNegativeButton(neutralButton, onNeutralClickListener)
                .setNeutralButton(negativeButton, onNegativeClickListener)
                .setOnCancelListener(onCancelListener)
                .show()
                .setCanceledOnTouchOutside(true);
    }

    /**
     * Fetches the shopping cart item count, stores it and posts a cart change event.
     */
    void loadCartCount() {
        OnMessageListener cartCountListener = new OnMessageListener() {
            @Override
            public void onMessage(String message) {
                CartCountUpdater.CartCountStore cartCountStore = new CartCountUpdater.CartCountStore(getContext());
                // The message must be an integer string, because Integer.parseInt throws
                // NumberFormatException otherwise. CartChangedEvent is posted on the default
                // EventBus only after the count is saved.
                cartCountStore.saveCartCount(Integer.parseInt(message));
                EventBus.getDefault().post(new CartChangedEvent());
            }
        };
        subscriptions.add(TorlaNixApiClient.fetchShoppingCartItemCount(23556)
                .subscribeWith(new ShoppingCartCountSubscriber(CheckSalePageFragment.this, cartCountListener)));
    }

    protected void refreshCart() {
        // Does not request a load here. It registers a callback on the host, and the cart the host
        // delivers goes through handleApiResult. Deletes, favorite moves, shipping-area choices,
        // successful quantity updates, onChanged and API5004 all reach this.
        host.setListener(new CartCallback() {
            @Override
            public void onCartLoaded(final ShoppingCartV4 cart) {
                ApiCode code = ApiCode.fromCode(cart.getReturnCode());
                handleApiResult(code, cart);
            }
        });
    }

    private static boolean isOverShippingLimit(final ShoppingCartV4 cart) {
        // True when either the shipping limit flag or the pay-type limit flag is set. renderCart
        // and the next-step button share this test.
        return cart.getShoppingCartData().getCheckoutType().getIsTotalPriceOverShippingLimit() ||
                cart.getShoppingCartData().getCheckoutType().getIsTotalPriceOverPayTypeLimit();
    }

    /**
     * Package-private so the listener classes can show progress before they trigger a reload.
     */
    void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
