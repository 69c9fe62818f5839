/*
 * Shows one sale page as two stacked screens inside a ViewDragLayout: a first-screen fragment with
 * the summary and a second-screen fragment with details. onCreate shows the rating and member
 * prompts, reads the intent arguments, inflates one of two bottom buttons depending on
 * shopping-cart mode, and sets up a transparent toolbar. When no first-screen fragment was
 * restored, onResume starts the load, and onSalePageLoaded builds both fragments from the result
 * and adds them. Shared state (salePage, htmlContent, isShoppingCart and the two fragments) then
 * drives toolbar fading and elevation, the bottom button mode and the drag-layout callbacks.
 * onStart records the page in a browse history and registers for EventBus events, and onStop
 * unregisters.
 */
package com.torlanix.product;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.ServerHosts;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.enums.SalePageStatus;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.ecoupon.ECouponPromotionHelper;
import com.torlanix.intent.ActivityLauncher;
import com.torlanix.memberzone.v2.MemberTierUtils;
import com.torlanix.p.a.EmptyMenuButtons;
import com.torlanix.p.a.MenuButtonHolder;
import com.torlanix.p.a.ProductPlusMenuButtons;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.dialogs.AlertDialogFragment;
import com.torlanix.module.base.dialogs.QuestionDialogFragment;
import com.torlanix.module.base.event.CartChangedEvent;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.argument.ProductPageArgument;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.product.firstscreen.model.ProductFlagModel;
import com.torlanix.product.productplus.ProductPlusWebActivity;
import com.torlanix.product.secondscreen.ProductSecondScreenFragment;
import com.torlanix.product.sku.SkuDialog;
import com.torlanix.share.ShareContents;
import com.torlanix.share.ShareSalePageData;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.facebook.FacebookShareHelper;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.ProductBottomButton;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.AppRater;
import com.torlanix.webutil.Logger;
import com.torlanix.webutil.price.PriceFormatHelper;

import debug.DebugLogger;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements several listener interfaces; the overriding methods near the end (onShow, onReject,
 * onHide, onAccept, onValue, onSalePageReady, onComplete) are those callbacks, called by the
 * fragments, the drag layout and the bottom button.
 */
public class ProductPageActivity extends SalePageLoadingActivity implements ShoppingCartAddShoppingCartBtn.ShoppingCartCallback, ProductCallback, SalePageWrapperListener, StringListener, ProductStateListener {

    /**
     * Null until onSalePageLoaded runs, so click handlers and onResume check it before use.
     */
    private SalePageWrapper salePage = null;
    /**
     * Holds the detail HTML only when the loaded description is non-empty and is not an empty
     * body. It is kept in the saved state, and hasHtmlContent reads it to decide on the spec tab
     * and toolbar elevation.
     */
    private String htmlContent = null;

    private ProductFirstScreenFragment firstScreenFragment;

    private ProductSecondScreenFragment secondScreenFragment;

    /**
     * Becomes true as soon as the share dialog's positive button starts a share, whatever the
     * share's result. onResume reads it to unlock share-to-buy, and it survives recreation through
     * the saved state.
     */
    private boolean sharedToFacebook;
    /**
     * True means the screen-view event has not been sent yet. It is saved with the instance state,
     * so a reload after recreation does not send it twice.
     */
    private boolean sentGa = true;
    /**
     * Created on the first successful load and then reused; the share dialog reads its salePage.
     */
    private ShareSalePageData shareModel;

    /**
     * Only one SKU dialog exists at a time; onSalePageReady dismisses the previous one before it
     * creates another.
     */
    private Dialog skuDialog;

    private ViewDragLayout dragLayout;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private View maskView;

    private ToolbarFader toolbarHelper;

    private ProductPageBottomButton bottomButton;
    private String searchText;

    /**
     * Wraps the launch intent's extras; the page id, search text, code, kind and shopping-cart
     * flag are all read from its bundle.
     */
    private ProductPageArgument argumentProvider;

    /**
     * Shopping-cart mode inflates the add-to-cart button instead of the normal bottom button,
     * hides the options menu, clears applicable activities, and turns off the category tree, hot
     * sale and spec tab on the second screen.
     */
    private boolean isShoppingCart = false;

    /**
     * The empty string means no header image yet. Once set, onResume reloads it into the toolbar,
     * and it is part of the saved state.
     */
    private String productUrl = "";

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.product_plus_plus);

        // check if we should display application rating request dialog
        SharedPreferences prefs = getSharedPreferences("com.torlanix.utils.appRater", MODE_PRIVATE);
        // Once the flag is true, the whole prompt block is skipped, including the launch counting.
        boolean dontShowAgain = prefs.getBoolean("dontShowAgain", false);
        if (!dontShowAgain) {
            SharedPreferences.Editor editor = prefs.edit();

            // Counts each creation of this activity while the prompt is still enabled. For
            // example, a stored 19 becomes 20 here, which reaches the threshold below.
            long launchCount = prefs.getLong("launchCount", 0) + 1;
            editor.putLong("launchCount", launchCount);

            // The first-launch time is written only once, when the stored value is still 0.
            Long dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0);
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                editor.putLong("dateFirstLaunch", dateFirstLaunch);
            }

            // From the twentieth counted creation onward, the prompt is built on every creation
            // until the flag is set.
            if (launchCount >= 20) {
                if (System.currentTimeMillis() > dateFirstLaunch + 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_rate_dialog_title);
                    builder.setMessage(getString(R.string.app_rate_dialog_description, getString(R.string.app_name)));

                    // Each button listener receives the same editor, so it can write to the same
                    // preference file.
                    builder.setPositiveButton(R.string.app_rate_dialog_rate, new AppRater.RateClickListener(this, editor));
                    builder.setNeutralButton(R.string.app_rate_dialog_later, new AppRater.LaterClickListener(editor));
                    builder.setNegativeButton(R.string.app_rate_dialog_no_thanks, new AppRater.NoThanksClickListener(editor));
                    builder.show();
                }
            }
            // Persists the new count and first-launch time. It runs right after show() returns,
            // because showing a dialog does not block.
            editor.apply();
        }

        // product member alert
        MemberAlertPrefs mPrefs = new MemberAlertPrefs(this);

        // The member prompt runs only when member settings are enabled for the app.
        if (TorlaNixApp.getInstance().getMemberSettings().isEnabled()) {
            boolean isCloseAlertDialog = mPrefs.getPrefs().getBoolean("closeAlertDialog", false);
            VipMemberDataRoot vipMemberData = mPrefs.vipMemberData;
            // Counts as a lower tier only when VIP data exists and its status is below member
            // level; null VIP data never triggers the prompt.
            boolean isLowerMemberTier = vipMemberData != null
                    && !MemberTierUtils.isAtLeastMemberLevel(vipMemberData.getDatum().getVipMember().getStatusTypeDef());

            if (isLowerMemberTier) {
                // After the user has closed the prompt before, the counters start over: the flag
                // is cleared, the launch count goes to 0 and the trigger becomes 8.
                if (isCloseAlertDialog) {
                    SharedPreferences.Editor editor = mPrefs.getPrefs().edit();
                    editor.putBoolean("closeAlertDialog", false);
                    editor.putLong("productMemberLaunchCount", 0);
                    editor.putLong("alertTriggerCount", 8);
                    editor.commit();
                }

                SharedPreferences.Editor editor = mPrefs.getPrefs().edit();
                // commit() writes synchronously, so the threshold check below reads the values
                // written here.
                editor.putLong("productMemberLaunchCount", mPrefs.getMemberLaunchCount() + 1);
                editor.commit();

                // With a trigger of 8, for example, the prompt appears once the launch count
                // reaches 8. It cannot be cancelled, so the user must press one of its two
                // buttons.
                if (mPrefs.getMemberLaunchCount() >= mPrefs.getAlertTriggerCount()) {
                    Context context = mPrefs.context;
                    MemberAlertPrefs.PositiveClickListener positiveListener = new MemberAlertPrefs.PositiveClickListener(mPrefs, context);
                    MemberAlertPrefs.NegativeClickListener negativeListener = new MemberAlertPrefs.NegativeClickListener(mPrefs);
                    new AlertDialog.Builder(context)
                            .setTitle(Html.fromHtml(context.getString(com.torlanix.module.member.R.string.product_member_alert_title)))
                            .setMessage(context.getString(com.torlanix.module.member.R.string.product_member_alert_message))
                            .setPositiveButton(context.getString(com.torlanix.module.member.R.string.product_member_alert_positive_text), positiveListener)
                            .setNegativeButton(context.getString(com.torlanix.module.member.R.string.product_member_alert_negative_text), negativeListener)
                            .setCancelable(false).show();
                }
            }
        }

        this.argumentProvider = new ProductPageArgument(this.getIntent().getExtras());
        this.findViewById(R.id.product_background).setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());

        this.dragLayout = (ViewDragLayout) this.findViewById(R.id.product_view_drag_layout);

        this.progressBar = (ProgressBar) this.findViewById(R.id.product_progressbar);
        // The progress bar and mask stay visible until the page has loaded, or until a restored
        // first-screen fragment hides them further down.
        this.progressBar.setVisibility(View.VISIBLE);

        this.maskView = this.findViewById(R.id.product_maskview);
        this.maskView.setVisibility(View.VISIBLE);
        // The empty listener consumes taps so views under the mask do not react while loading.
        this.maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing.
            }
        });

        this.bottomButton = (ProductPageBottomButton) this.findViewById(R.id.product_product_page_bottom_button);

        // init shoppingCart bottom
        this.isShoppingCart = this.argumentProvider.bundle.getBoolean(
                "com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart",
                this.isShoppingCart);
        ProductPageBottomButton pageBottomButton = this.bottomButton;
        // Only one ViewStub is inflated, and only its matching field is filled. The listener
        // wiring below checks both fields for null.
        if (!this.isShoppingCart) {
            ((ViewStub) pageBottomButton.findViewById(R.id.layout_product_bottom_button_stub_bottom_button)).inflate();
            pageBottomButton.bottomButton = (ProductBottomButton) pageBottomButton.findViewById(R.id.layout_product_bottom_button_stub_bottom_button_bottomButton);
        } else {
            ((ViewStub) pageBottomButton.findViewById(R.id.layout_product_bottom_button_stub_add_shopping_cart_button)).inflate();
            pageBottomButton.cartButton = (ShoppingCartAddShoppingCartBtn) pageBottomButton.findViewById(R.id.layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button);
        }

        // Used only when the normal bottom button was inflated; it handles share-to-buy and the
        // notify-me calendar action.
        ProductBottomButton.OnButtonClickListener bottomClickListener = new ProductBottomButton.OnButtonClickListener() {

            @Override
            public void onShareClick() {
                // share click
                QuestionDialogFragment.QuestionBuilder shareToBuyBuilder = new QuestionDialogFragment.QuestionBuilder(ProductPageActivity.this);
                shareToBuyBuilder.setTitle(R.string.share_to_buy_dialog_title);
                shareToBuyBuilder.setMessage(R.string.share_to_buy_dialog_message);
                shareToBuyBuilder.setPositiveButton(R.string.share_to_buy_dialog_share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareSalePageData shareData = ProductPageActivity.this.shareModel;
                        ProductPageActivity activity = ProductPageActivity.this;
                        ShareContents.SalePageContent content = new ShareContents.SalePageContent(shareData.salePage);
                        // The price has its trailing zeros removed and is written without exponent
                        // notation. For example, 199.00 becomes "199", 120.50 becomes "120.5", and
                        // 120 stays "120" instead of "1.2E+2".
                        String title = String.format(TorlaNixApp.getAppContext().getString(R.string.share_fb_name_content_with_format),
                                content.data.getShopName(),
                                content.data.getPrice().stripTrailingZeros().toPlainString(),
                                content.data.getTitle());
                        int salePageId = content.data.getSalePageId();
                        // Uses the custom domain when the feature flag is on and the domain is
                        // non-empty, otherwise the web host. For page id 1234, the path is
                        // /ref/23556/SalePage/1234.
                        String link = FeatureFlags.hasCustomDomain() && !FeatureFlags.getCustomDomain().isEmpty()
                                ? String.format("http://" + FeatureFlags.getCustomDomain() + "/ref/23556/%s/%d", "SalePage",
                                Integer.valueOf(salePageId))
                                : String.format("http://" + ServerHosts.getWebHost() + "/ref/23556/%s/%d", "SalePage",
                                Integer.valueOf(salePageId));
                        // The stored picture address gets "https:" in front and ".png" at the end,
                        // in the same way as the other image addresses in this class.
                        String imageUrl = "https:" + content.data.getPicURL() + ".png";
                        FacebookShareHelper shareHelper = new FacebookShareHelper(activity);
                        shareHelper.contentBuilder.setContentTitle(title);
                        shareHelper.setDescription(null).setContentUrl(link);
                        if (!StringUtils.isBlank(imageUrl)) {
                            shareHelper.contentBuilder.setImageUrl(Uri.parse(imageUrl));
                        }
                        shareHelper.share();
                        // Set before the user returns, so that onResume can treat the page as
                        // shared.
                        ProductPageActivity.this.sharedToFacebook = true;
                    }
                });
                // A null listener only dismisses the dialog.
                shareToBuyBuilder.setNegativeButton(R.string.cancel, null);
                shareToBuyBuilder.show();
            }

            @Override
            public void onNotifyMeClick() {
                // add the selling start time to the calendar
                if (ProductPageActivity.this.salePage == null) {
                    // There is nothing to record or add to the calendar before the page has
                    // loaded.
                    return;
                }
                SharedPreferences prefs = ProductPageActivity.this.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
                Set<String> calendaredSalePageIds = prefs.getStringSet("calendaredSalePageIds", new HashSet<String>());
                // Copies the set, because the set returned by getStringSet must not be changed in
                // place.
                calendaredSalePageIds = new HashSet<>(calendaredSalePageIds);

                // Each page id is stored once; a repeat tap leaves the saved set unchanged but
                // still opens the calendar below.
                if (!calendaredSalePageIds.contains(String.valueOf(ProductPageActivity.this.salePage.getSalePageId()))) {
                    calendaredSalePageIds.add(String.valueOf(ProductPageActivity.this.salePage.getSalePageId()));
                    prefs.edit().putStringSet("calendaredSalePageIds", calendaredSalePageIds).apply();
                }

                final SalePageWrapper pageWrapper = ProductPageActivity.this.salePage;

                if (pageWrapper.getSellingStartDateTime() != null) {
                    // The start time is passed as epoch milliseconds in string form.
                    String startTime = Long.toString(pageWrapper.getSellingStartDateTime().getTimeLong());
                    // First tries an edit intent, and on any exception falls back to an insert
                    // intent. If that fails too, the error is only printed.
                    try {
                        AppNavigator.shareSalePageEvent(ProductPageActivity.this, Intent.ACTION_EDIT, pageWrapper, startTime);
                    } catch (Exception e1) {
                        try {
                            AppNavigator.shareSalePageEvent(ProductPageActivity.this, Intent.ACTION_INSERT, pageWrapper, startTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        // Used only in shopping-cart mode. It switches the shared cart JSON to shipping mode TWO
        // and records an analytics event for the add.
        ShoppingCartAddShoppingCartBtn.OnAddShoppingCartListener cartClickListener =
            new ShoppingCartAddShoppingCartBtn.OnAddShoppingCartListener() {
                @Override
                public void onAddToCart() {
                    ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.TWO;
                    AnalyticsTracker.trackEvent(
                            ProductPageActivity.this.getString(R.string.ga_shoppingcart_category),
                            ProductPageActivity.this.getString(R.string.ga_btn_press),
                            ProductPageActivity.this.getString(R.string.ga_shoppingcart_productplus_add_shoppingcart)
                    );
                }
            };

        // Only the button whose stub was inflated gets a listener.
        if (this.bottomButton.bottomButton != null) {
            this.bottomButton.bottomButton.setOnButtonClickListener(bottomClickListener);
        }
        if (this.bottomButton.cartButton != null) {
            this.bottomButton.cartButton.setOnAddShoppingCartListener(cartClickListener);
        }

        this.toolbar = (Toolbar) this.findViewById(R.id.product_toolbar);

        LayoutInflater inflater = LayoutInflater.from(this);

        // The inflated image view is handed to ToolbarFader below. Tapping it opens the picture
        // viewer on all page images, starting at index 0, and does nothing before load or when
        // there is no image list.
        ImageView shareImageButton = (ImageView) inflater.inflate(R.layout.product_customtoolbar, null);
        shareImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> array = new ArrayList<>();

                if (ProductPageActivity.this.salePage != null && ProductPageActivity.this.salePage.getImageList() != null) {
                    for (SalePageImage salePageImage : ProductPageActivity.this.salePage.getImageList()) {
                        array.add("https:" + salePageImage.PicUrl + ".png");
                    }

                    AppNavigator.openPictureViewer(ProductPageActivity.this, array, 0, null, -1);
                }
            }
        });

        // The fader's back handler routes to onBackPressed, so the normal back behaviour applies.
        this.toolbarHelper = new ToolbarFader(this, this.toolbar, shareImageButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductPageActivity.this.onBackPressed();
            }
        });

        // The toolbar starts fully transparent, and updateAlpha(0) below matches that state until
        // scrolling fades it in.
        this.toolbar.setBackgroundColor(Color.TRANSPARENT);
        this.toolbar.setTitleTextColor(Color.TRANSPARENT);

        // mutate() gives this toolbar its own drawable state, so later changes do not affect other
        // users of the same resource.
        Drawable drawable = this.getResources().getDrawable(R.drawable.btn_product_plus_plus_navi_back).mutate();

        this.toolbar.setNavigationIcon(drawable);
        this.toolbarHelper.updateAlpha(0);

        // The page id, code and kind read here decide in onResume whether to load by id, by code
        // or to show the unavailable dialog.
        int pageId = (this.argumentProvider.bundle.getInt("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageId"));
        this.pageId = pageId;

        this.searchText = (this.argumentProvider.bundle.getString("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SearchText"));

        this.pageCode = this.argumentProvider.bundle.getString("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.Code");
        this.pageSource = this.argumentProvider.bundle.getString("com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef");

        DebugLogger.getInstance().log(this, this.getString(R.string.product_plus_serial) + pageId);

        Bundle retainedState = savedInstanceState;

        // first screen
        Fragment ff = this.findFragment(retainedState, STATE_KEY_FIRST);

        // A restored first screen means the content was already loaded, so the loading views are
        // hidden now and onResume does not load again.
        if (ff != null && ff instanceof ProductFirstScreenFragment) {
            this.firstScreenFragment = (ProductFirstScreenFragment) ff;
        }

        if (this.firstScreenFragment != null) {
            this.progressBar.setVisibility(View.GONE);
            this.maskView.setVisibility(View.GONE);
        }

        // second screen
        Fragment sf = this.findFragment(retainedState, STATE_KEY_SECOND);

        // The second screen is restored in the same way, from its own saved-state key.
        if (sf != null && sf instanceof ProductSecondScreenFragment) {
            this.secondScreenFragment = (ProductSecondScreenFragment) sf;
        }

        // Index 0 is the first screen and index 1 the second; any other index is ignored.
        ViewDragLayout.OnScreenSelectedListener listener = new ViewDragLayout.OnScreenSelectedListener() {
            @Override
            public void onPageSelected(int index) {
                switch (index) {
                    case 0: //首頁
                    {
                        // On the first screen, the toolbar elevation and alpha follow how far the
                        // first list has scrolled.
                        float scrollProgress = ProductPageActivity.this.firstScreenFragment.getScrollProgress();
                        ProductPageActivity.this.setToolbarLevel(scrollProgress);

                        ProductPageActivity.this.toolbarHelper.updateAlpha(scrollProgress);

                        if (ProductPageActivity.this.firstScreenFragment != null) {
                            ProductFirstScreenFragment firstFragment = ProductPageActivity.this.firstScreenFragment;
                            // Assumes the adapter always holds a ProductFlagModel. The flag is
                            // stored on the model, so a row bound later also shows the hint. A row
                            // that is visible now gets updated directly.
                            int hintPosition = firstFragment.adapter.indexOfType(ProductFlagModel.class);
                            ((ProductFlagModel) firstFragment.adapter.getItem(hintPosition)).enabled = true;
                            View hintView = firstFragment.recyclerView.getLayoutManager().findViewByPosition(hintPosition);
                            if (hintView != null) {
                                hintView.findViewById(R.id.viewholder_product_please_pull_up_textview).setVisibility(View.VISIBLE);
                            }
                        }

                        // The gap label between the screens is hidden on the first screen and
                        // shown on the second.
                        if (ProductPageActivity.this.secondScreenFragment != null) {
                            ProductPageActivity.this.secondScreenFragment.gapView.hideLabel();
                        }
                    }
                    break;
                    case 1: // 次頁
                    {
                        // The toolbar is flattened only when detail HTML exists outside
                        // shopping-cart mode.
                        if (ProductPageActivity.this.hasHtmlContent()) {
                            ElevationLevel.setViewElevation(ProductPageActivity.this.toolbar, ElevationLevel.LevelZero);
                        }

                        // The toolbar is fully opaque on the second screen.
                        ProductPageActivity.this.toolbarHelper.updateAlpha(1);

                        // Mirrors the first-screen case, but clears the flag and hides the pull-up
                        // hint with INVISIBLE, which keeps its layout space.
                        if (ProductPageActivity.this.firstScreenFragment != null) {
                            ProductFirstScreenFragment firstFragment = ProductPageActivity.this.firstScreenFragment;
                            int hintPosition = firstFragment.adapter.indexOfType(ProductFlagModel.class);
                            ((ProductFlagModel) firstFragment.adapter.getItem(hintPosition)).enabled = false;
                            View hintView = firstFragment.recyclerView.getLayoutManager().findViewByPosition(hintPosition);
                            if (hintView != null) {
                                hintView.findViewById(R.id.viewholder_product_please_pull_up_textview).setVisibility(View.INVISIBLE);
                            }
                        }

                        if (ProductPageActivity.this.secondScreenFragment != null) {
                            ProductPageActivity.this.secondScreenFragment.gapView.showLabel();
                        }

                    }
                    break;
                    default:
                        break;
                }
            }
        };

        this.dragLayout.setOnScreenSelectedListener(listener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false in shopping-cart mode stops the menu from being shown, while an empty
        // button holder still lets the code below run.
        boolean result = true;

        // show menu if is not shopping cart
        if (!this.isShoppingCart) {
            this.getMenuInflater().inflate(R.menu.product_plus_menu, menu);
            // The holder is created here, so menuHelper stays null until the menu is built;
            // onResume and cart events check for that.
            this.menuHelper = new ProductPlusMenuButtons(menu);
        } else {
            this.menuHelper = new EmptyMenuButtons();
            result = false;
        }

        // The toolbar fader shares the same holder as this activity.
        this.toolbarHelper.buttonHelper = this.menuHelper;

        // set the state
        if (this.firstScreenFragment != null) {
            // Reapplies the toolbar state, because the menu can be built after the fragments were
            // restored or loaded.
            float scrollProgress = this.firstScreenFragment.getScrollProgress();
            int pageIndex = this.dragLayout.getCurrentPageIndex();

            // Elevation changes only when hasHtmlContent is true: page 0 follows the scroll
            // progress, and any other page stays flat.
            if (this.hasHtmlContent()) {
                if (pageIndex == 0) {
                    this.setToolbarLevel(scrollProgress);
                } else {
                    ElevationLevel.setViewElevation(this.toolbar, ElevationLevel.LevelZero);
                }
            }

            this.toolbarHelper.updateAlpha(scrollProgress);
        }

        return result;
    }

    /**
     * Null until onCreateOptionsMenu builds either the real menu buttons or the empty holder.
     */
    private MenuButtonHolder menuHelper;

    @Override
    public void onStart() {
        super.onStart();

        // reg event bus
        EventBus.getDefault().registerSticky(this);

        // The browse record is one comma-separated string of page ids, oldest first and newest
        // last, with at most 20 entries. EventBus was registered just above as sticky, so a
        // CartChangedEvent posted as sticky earlier is also delivered.
        int pageId = this.pageId;
        String key = "com.torlanix.browse.record";
        SharedPreferences sp = this.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);

        String pageIds = sp.getString(key, "");
        String pageIdWithColon = String.valueOf(pageId);
        String pageIdsWithWrap = String.valueOf(pageId);

        // Nothing changes when this id is already the only or last entry. Matching on "," + id
        // keeps id 12 from matching a record ending in "112". For example, "5,9,12" with id 12
        // returns right away.
        if (pageIds.equals(pageIdWithColon) || pageIds.endsWith("," + pageIdWithColon)) {
            return;
        }

        // An empty record simply becomes this single id.
        if (pageIds.isEmpty()) {
            pageIds = pageIdsWithWrap;
        } else {
            // A LinkedHashSet keeps the insertion order and drops repeated ids from the split
            // string.
            String[] pageIdArray = pageIds.split(",");
            LinkedHashSet<String> pageIdArraySet = new LinkedHashSet<>();

            Collections.addAll(pageIdArraySet, pageIdArray);

            // An id already in the record is removed so that adding it again moves it to the end.
            // For example, "3,7,12" with id 7 becomes "3,12,7".
            if (pageIdArraySet.contains(pageIdWithColon)) {
                pageIdArraySet.remove(pageIdWithColon);
            } else {
                // A new id on a full record of 20 first drops the oldest, which is the first in
                // iteration order.
                if (pageIdArraySet.size() == 20) {
                    String first = pageIdArraySet.iterator().next();
                    pageIdArraySet.remove(first);
                }
            }

            // Insert new.
            pageIdArraySet.add(pageIdWithColon);

            // Save the set.
            StringBuilder builder = new StringBuilder();
            // Joins the ids with commas between them and no trailing comma.
            Iterator<String> iterator = pageIdArraySet.iterator();

            while (iterator.hasNext()) {
                String pageIdStr = iterator.next();

                builder.append(pageIdStr);

                if (iterator.hasNext()) {
                    builder.append(",");
                }
            }

            pageIds = builder.toString();
        }

        // apply() writes the record asynchronously.
        sp.edit().putString(key, pageIds).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads only when no first screen exists, as on a fresh start. The Normal kind loads by
        // page id, Hidden by page code, and Unknown shows the unavailable dialog and returns
        // early. Any other kind neither loads nor returns.
        if (this.firstScreenFragment == null) {
            SalePageKindDef sourceDef = SalePageKindDef.from(this.pageSource);

            if (sourceDef == SalePageKindDef.Normal) {
                this.loadSalePage(23556, String.valueOf(this.pageId));
            } else if (sourceDef == SalePageKindDef.Hidden) {
                this.loadSalePage(23556, this.pageCode);
            } else if (sourceDef == SalePageKindDef.Unknown) {
                this.showUnavailableDialog();
                return;
            }
        }

        this.loadingDialog.addCallback(null);

        if (this.firstScreenFragment != null) {
            if (this.sharedToFacebook) {
                // 從 Facebook 回來
                ProductFirstScreenFragment firstFragment = this.firstScreenFragment;

                // After returning from a share, a share-to-buy page marks its SKU row as selected.
                // The loop finds that row by identity and rebinds only it.
                if (firstFragment.skuModel != null) {
                    if (firstFragment.shareToBuy) {
                        firstFragment.skuModel.selected = true;

                        List<ProductTag> list = firstFragment.adapter.typeManager.getItems();

                        for (int i = 0; i < list.size(); i++) {
                            ProductTag item = list.get(i);

                            if (item == firstFragment.skuModel) {
                                firstFragment.adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Refreshes the cart shown in the menu on each resume, because the cart may have changed
        // elsewhere.
        if (this.menuHelper != null) {
            this.menuHelper.refreshCart();
        } else {
            Logger.log(" onResume mMenuHelper is null");
        }

        // Passes the shared flag on every resume, so the bottom button reflects a share made while
        // the activity was in the background.
        this.bottomButton.setIsShared(this.sharedToFacebook);
        if (this.salePage != null) {
            this.bottomButton.updateSalePage(this.salePage, this);
        }

        if (this.salePage != null) {
            // Re-evaluates the status on each resume, so a closed or unlisted page shows the
            // unavailable dialog again.
            this.updateBottomButtonState(SalePageStatus.valueOf(this.salePage.getStatusDef()));
        }

        // Reloads the toolbar header image, for example after the activity was recreated with a
        // saved image address.
        if (!this.productUrl.isEmpty()) {
            this.toolbarHelper.loadImage(ImageLoader.with(this), this.productUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (this.firstScreenFragment != null) {
            // Results are forwarded only to the first-screen fragment.
            this.firstScreenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // unreg event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keys for the saved instance state. The fragment keys hold FragmentManager references rather
     * than copies, and onCreate uses them to find the existing fragments again.
     */
    private static final String STATE_KEY_FIRST = "saved.state.key.first.fragment";

    private static final String STATE_KEY_SECOND = "saved.state.key.second.fragment";

    private static final String STATE_KEY_SHARE = "saved.state.key.share.to.facebook";

    private static final String STATE_KEY_SALE_PAGE_ID = "saved.state.key.salepage.id";

    private static final String STATE_KEY_SALE_PAGE_CODE = "saved.state.key.salepage.code";

    private static final String STATE_KEY_SENT_GA = "saved.state.key.sent.ga";

    private static final String STATE_KEY_HTML_CONTENT = "saved.state.key.html.content";

    private static final String STATE_KEY_URL = "saved.state.key.url";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.firstScreenFragment != null) {
            // putFragment only accepts fragments already added to this manager. Both fragments are
            // added in onSalePageLoaded, and they are saved only when non-null.
            this.getSupportFragmentManager().putFragment(outState, STATE_KEY_FIRST, this.firstScreenFragment);
        }

        if (this.secondScreenFragment != null) {
            this.getSupportFragmentManager().putFragment(outState, STATE_KEY_SECOND, this.secondScreenFragment);
        }

        // The scalar fields are saved so that a recreated activity keeps its share, analytics,
        // HTML and image state.
        outState.putBoolean(STATE_KEY_SHARE, this.sharedToFacebook);
        outState.putInt(STATE_KEY_SALE_PAGE_ID, this.pageId);

        outState.putString(STATE_KEY_SALE_PAGE_CODE, this.pageCode);
        outState.putBoolean(STATE_KEY_SENT_GA, this.sentGa);
        outState.putString(STATE_KEY_HTML_CONTENT, this.htmlContent);
        outState.putString(STATE_KEY_URL, this.productUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onStart and before onResume, so the values restored here are in place before
        // onResume decides whether to load and refreshes the bottom button and image.
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            this.pageId = savedInstanceState.getInt(STATE_KEY_SALE_PAGE_ID);

            this.pageCode = savedInstanceState.getString(STATE_KEY_SALE_PAGE_CODE);
            this.sharedToFacebook = savedInstanceState.getBoolean(STATE_KEY_SHARE);
            this.sentGa = savedInstanceState.getBoolean(STATE_KEY_SENT_GA);
            this.htmlContent = savedInstanceState.getString(STATE_KEY_HTML_CONTENT);

            this.shareModel = new ShareSalePageData(this.salePage);
            this.productUrl = savedInstanceState.getString(STATE_KEY_URL);
        }
    }

    /**
     * Returns DontChange; this class sets the toolbar elevation itself through setToolbarLevel and
     * direct ElevationLevel calls.
     */
    protected final ElevationLevel getToolbarMode() {
        return ElevationLevel.DontChange;
    }

    @Override
    protected final void onSalePageLoaded(SalePageWrapper salePage, ArrayList<LayoutTemplateData> layoutData, SalePageHotList hotSalePageResult) {
        // send ga
        if (this.sentGa) {
            this.sentGa = false;
            AnalyticsTracker.trackScreenView(
                    this.getString(R.string.product_plus_ga_screen_detail),
                    String.valueOf(this.pageId),
                    salePage.getTitle()
            );
        }

        this.progressBar.setVisibility(View.GONE);
        this.maskView.setVisibility(View.GONE);

        this.salePage = salePage;

        // The bottom button gets the page before the status update below, which reads the page
        // back from that button for share-to-buy.
        this.bottomButton.updateSalePage(this.salePage, this);

        // An existing share model from earlier is kept.
        if (this.shareModel == null) {
            this.shareModel = new ShareSalePageData(this.salePage);
        }

        this.updateBottomButtonState(SalePageStatus.valueOf(salePage.getStatusDef()));

        // Turns an HTML list into plain items. For example, "<ul><li>A</li><li>B</li></ul>"
        // becomes "A</li>B</li>", which splits into "A" and "B". Empty pieces are removed next.
        String[] shortDescript = salePage.getShortDescription().replace("<ul>", "").replace("</ul>", "").replace("<li>", "").split("</li>");
        shortDescript = removeEmptyStrings(shortDescript);
        List<String> webViewUrlTitle = new ArrayList<>();

        // Collects only non-null, non-empty template titles, in layout order, for the first
        // screen.
        if (layoutData != null && layoutData.size() > 0) {
            for (LayoutTemplateData templateData : layoutData) {
                if (templateData.Title != null) {
                    if (templateData.Title.length() > 0) {
                        webViewUrlTitle.add(templateData.Title);
                    }
                }
            }
        }

        String[] webViewListTarget = webViewUrlTitle.toArray(new String[0]);

        // The sub-description is split in the same way, for the second screen.
        String[] subDescript = salePage.getSubDescript().replace("<ul>", "").replace("</ul>", "").replace("<li>", "").split("</li>");
        subDescript = removeEmptyStrings(subDescript);

        String descriptContent = salePage.getSaleProductDescContent();

        // Requires non-null, non-empty content that does not contain an empty body. When this
        // fails, htmlContent keeps any value it already had, such as one restored from saved
        // state.
        boolean hasContent = descriptContent != null;
        hasContent = hasContent && !TextUtils.isEmpty(descriptContent);
        hasContent = hasContent && !descriptContent.contains("<body></body>");

        if (hasContent) {
            this.htmlContent = descriptContent;
        }

        ECouponPromotionHelper eCouponPromotionHelper = new ECouponPromotionHelper();
        ArrayList<ProductApplicableActivityDetailModel> activityDetails = eCouponPromotionHelper.getApplicableActivities(this.salePage);

        SalePageWrapper pageWrapper = this.salePage;

        List<SalePageGift> giftItemStringList = pageWrapper.getGifts();
        ArrayList<String> tagList = new ArrayList<>();

        // Tags are added in a fixed order: exclusive, gift with purchase, free-shipping text,
        // purchase-extra threshold, then overseas shipping.
        if (pageWrapper.isHiddenSalePage()) {
            tagList.add(this.getString(R.string.product_tag_exclusives));
        }

        if (giftItemStringList.size() > 0) {
            tagList.add(this.getString(R.string.product_tag_gift_with_purchase));
        }

        if (pageWrapper.getFreeShippingTag() != null) {
            tagList.add(pageWrapper.getFreeShippingTag());
        }

        if (pageWrapper.getIsPurchaseExtra()) {
            // The threshold is formatted as a price and inserted into the purchase-extra tag
            // string.
            String purchaseString = PriceFormatHelper.format(pageWrapper.getPurchaseExtraAmountThreshold());
            tagList.add(this.getString(R.string.product_tag_purchase_extra, purchaseString));
        }

        if (pageWrapper.getCanOverseaShipping()) {
            tagList.add(this.getString(R.string.product_tag_oversea_shipping));
        }

        // the shopping cart mode shows no applicable activities
        if (this.isShoppingCart) {
            activityDetails.clear();
        }

        // The first image becomes the toolbar header. Its address is kept in productUrl so that
        // onResume can reload it.
        if (this.salePage != null && !this.salePage.getImageList().isEmpty()) {
            this.productUrl = "https:" + this.salePage.getImageList().get(0).PicUrl + ".png";
            this.toolbarHelper.loadImage(ImageLoader.with(this), this.productUrl);
        }

        // New fragment instances are built on every load; onResume loads only when no first screen
        // exists, so this normally happens once per activity.
        this.firstScreenFragment = ProductFirstScreenFragment.newInstance(
                this.isShoppingCart,
                this.pageId,
                this.salePage,
                activityDetails,
                tagList,
                shortDescript,
                webViewListTarget
        );

        String youtubeId = this.salePage.getSecondScreenYoutubeURL();
        boolean shouldEnableCategoryTree = !this.isShoppingCart;
        // Depends on htmlContent, which was set above from this load's description.
        boolean shouldEnableCommonSpecTab = this.hasHtmlContent();
        boolean shouldEnalbeHotSale = !this.isShoppingCart;

        this.secondScreenFragment = ProductSecondScreenFragment.newInstance(
                this.pageId,
                youtubeId,
                hotSalePageResult,
                subDescript,
                this.htmlContent,
                salePage.getShopCategoryId(),
                salePage.getShopCategoryText(),
                this.salePage.getNotKeyPropertyList(),
                shouldEnableCategoryTree,
                shouldEnableCommonSpecTab,
                shouldEnalbeHotSale
        );

        final int firstId = R.id.product_first_screen_framelayout;
        final int secondId = R.id.product_second_screen_framelayout;

        // Both screens are added in one transaction, so they appear together once it runs.
        this.getSupportFragmentManager().beginTransaction()
                .add(firstId, this.firstScreenFragment)
                .add(secondId, this.secondScreenFragment)
                .commit();

        // Records the page view with the price as a double, the shop category, the page id, the
        // title and the search text that led to the page.
        AnalyticsTracker.trackSalePageView(this,
                this.salePage.getPrice().doubleValue(),
                this.salePage.getShopCategoryId(),
                this.salePage.getSalePageId(),
                this.salePage.getTitle(),
                this.searchText
        );

    }

    @Override
    protected final void onLoadFailed() {
        // Load failure and unavailable pages share one dialog that finishes the activity.
        this.showUnavailableDialog();
    }

    private void updateBottomButtonState(SalePageStatus status) {
        // A closed or unlisted page shows the unavailable dialog but still sets the hidden-page
        // flag below.
        if (status == SalePageStatus.IsClosed || status ==  SalePageStatus.UnListing) {
            this.showUnavailableDialog();
        }

        this.bottomButton.setIsHiddenSalePage(this.salePage.isHiddenSalePage());

        ProductPageBottomButton pageBottomButton = this.bottomButton;

        // In shopping-cart mode only the cart button exists, so there is no mode to set.
        if (pageBottomButton.bottomButton == null) {
            return;
        }

        // Closed and unlisted pages hide the button, not-started and sold-out pages get their own
        // modes, and normal pages pick share-to-buy or normal. Any other status leaves the current
        // mode unchanged.
        if (status == SalePageStatus.IsClosed || status ==  SalePageStatus.UnListing) {
            pageBottomButton.bottomButton.setVisibility(View.GONE);
        } else if (status == SalePageStatus.NoStart) {
            pageBottomButton.bottomButton.setMode(ProductBottomButton.Mode.Not_Start);
        } else if (status == SalePageStatus.SoldOut) {
            pageBottomButton.bottomButton.setMode(ProductBottomButton.Mode.Sold_Out);
        } else if (status == SalePageStatus.Normal) {
            // Reads the page given to the button earlier through updateSalePage.
            if (pageBottomButton.bottomButton.getSalePage().isShareToBuy()) {
                pageBottomButton.bottomButton.setMode(ProductBottomButton.Mode.Share2Buy);
            } else {
                pageBottomButton.bottomButton.setMode(ProductBottomButton.Mode.Normal);
            }
        }
    }

    private void showUnavailableDialog() {
        // Pressing OK finishes the activity, so the user leaves a page that cannot be shown.
        new AlertDialogFragment.Builder(this)
                .setMessage(R.string.salepage_not_available)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProductPageActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * EventBus calls this on the main thread for each CartChangedEvent while the activity is
     * registered between onStart and onStop.
     */
    public void onEventMainThread(CartChangedEvent event) {
        if (this.menuHelper != null) {
            this.menuHelper.refreshCart();
        } else {
            Logger.log("onEventMainThread mTorlanixMenuHelper is null");
        }
    }

    /**
     * Drops null and empty entries, but keeps whitespace-only ones. For example, ["A", "", " ",
     * "B"] becomes ["A", " ", "B"].
     */
    private static String[] removeEmptyStrings(String[] array) {
        List<String> result = new ArrayList<>();

        for (String item : array) {
            if (!TextUtils.isEmpty(item)) {
                result.add(item);
            }
        }

        return result.toArray(new String[0]);
    }

    @Override
    public final void onShow() {
        ViewDragLayout layout = this.dragLayout;
        layout.dragHelper.smoothSlideViewTo(layout.topView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(layout);
        layout.setCurrentPage(0);
    }

    @Override
    public final void onReject() {
        ViewDragLayout layout = this.dragLayout;
        layout.dragHelper.smoothSlideViewTo(layout.bottomView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(layout);
        layout.setCurrentPage(1);
    }

    @Override
    public final void onHide() {
        // 往上拉的動作
        if (this.firstScreenFragment != null) {
            ProductFirstScreenFragment firstFragment = this.firstScreenFragment;
            // Scrolls the first list until row 0's top meets the list top. When row 0's top is at
            // -240, for example, it scrolls up by 240 pixels. If row 0 is not laid out, it
            // smooth-scrolls to position 0 instead.
            View firstView = firstFragment.recyclerView.getLayoutManager().findViewByPosition(0);

            if (firstView != null) {
                int dy = firstView.getTop();
                firstFragment.recyclerView.smoothScrollBy(0, dy);
            } else {
                firstFragment.recyclerView.getLayoutManager().smoothScrollToPosition(
                        firstFragment.recyclerView,
                        null,
                        0
                );
            }
        }
    }

    @Override
    public final void onAccept() {
        // Restores the toolbar elevation and alpha from the first list's scroll progress.
        float scrollProgress = this.firstScreenFragment.getScrollProgress();
        this.setToolbarLevel(scrollProgress);
        this.toolbarHelper.updateAlpha(scrollProgress);
    }

    /**
     * Returns null on a fresh start with no saved state; otherwise it looks up the fragment that
     * was saved under the given key.
     */
    private Fragment findFragment(@Nullable Bundle savedState, @NonNull String tag) {
        if (savedState == null) {
            return null;
        }

        FragmentManager fm = this.getSupportFragmentManager();
        return fm.getFragment(savedState, tag);
    }

    @Override
    public final void onValue(@NonNull String url) {
        if (this.isShoppingCart) {
            NavigatorHelper.openShoppingCartProductWebview(this, url);
        } else {

            Bundle extras = new Bundle();
            extras.putString("com.torlanix.product.productplus.webviewContent", url);

            ActivityLauncher productPlusWebPageLauncher = new ActivityLauncher();
            productPlusWebPageLauncher.extras = extras;
            productPlusWebPageLauncher.activityClass = ProductPlusWebActivity.class;
            productPlusWebPageLauncher.navigate(this);

        }
    }

    @Override
    public final void onSalePageReady(SalePageWrapper page) {
        // Dismisses any open SKU dialog first, so that only one dialog is shown.
        if (this.skuDialog != null) {
            this.skuDialog.dismiss();
        }

        // The add-to-cart configuration differs between shopping-cart mode and the normal product
        // page.
        if (this.isShoppingCart) {
            this.skuDialog = SkuDialog.create(this,
                    page,
                    new AddShoppingCartButton.AddToCartConfig.ShoppingCartProductPageContentConfig(),
                    null
            );
        } else {
            this.skuDialog = SkuDialog.create(this,
                    page,
                    new AddShoppingCartButton.AddToCartConfig.ProductPageContentConfig(),
                    null
            );
        }

        this.skuDialog.show();
    }

    @Override
    public final void onComplete() {
        // Shows the same not-available message as showUnavailableDialog and finishes the activity
        // on OK.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(R.string.salepage_not_available)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProductPageActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Only full progress raises the toolbar. For example, a progress of 0.6 keeps LevelZero, and
     * 1.0 switches to LevelOne.
     */
    private void setToolbarLevel(float scrollProgress) {
        if (scrollProgress >= 1) {
            ElevationLevel.setViewElevation(this.toolbar, ElevationLevel.LevelOne);
        } else {
            ElevationLevel.setViewElevation(this.toolbar, ElevationLevel.LevelZero);
        }
    }

    /**
     * False in shopping-cart mode even when HTML content exists, which turns off the spec tab and
     * the elevation changes there.
     */
    private boolean hasHtmlContent() {
        return this.htmlContent != null && !this.isShoppingCart;
    }

}
