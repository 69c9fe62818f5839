/*
 * Shows one coupon's details and lets the member take or use it. onCreate reads the coupon id and
 * a shopTaking flag from the arguments, and onCreateView finds the views and fills the fixed
 * section titles. Each onResume fetches the coupon again and passes the first feed item to
 * bindCoupon, which fills the views and picks the bottom button's state. The button leads either
 * to takeCoupon, which calls the take API, or to a confirm dialog that opens the location wizard
 * or the coupon-use screen. shopTaking carries a take request across a login redirect, and every
 * subscription is registered through addDisposable.
 */
package com.torlanix.coupon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.webutil.Logger;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.intent.ActivityLauncher;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.theme.TintHelper;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.ecoupon.SharePrefs;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareParamsHolder;
import com.torlanix.share.ShareUrls;
import com.torlanix.ui.CouponDetailBottomButton;

import debug.DebugLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDetailFragment extends DisposableActivity {
    Context context;
    /**
     * Read from the arguments in onCreate; used for the detail fetch, the take call and the
     * coupon-use navigation.
     */
    int couponId;
    /**
     * Null until bindCoupon stores a fetched item; sharing, the button listeners and
     * UseCouponClickListener all read it.
     */
    PhpCouponItem couponItem;
    CouponDetailBottomButton bottomButton;
    // Use to re-take coupon after login in
    private boolean shopTaking;
    private TextView titleView;
    private ImageView couponImage;
    private TextView vipBadge;
    private TextView countView;
    private TextView descriptionView;
    private TextView expireView;
    private TextView branchStoreView;
    private TextView commentView;
    private ProgressBar progressBar;
    private View commentContainer;
    private TextView familyView;
    private MenuItem shareMenuItem;
    private CouponFilter couponHelper;
    /**
     * Positive button of the exchange dialog. Shop and shop-single-code coupons go to the location
     * wizard when that feature is on, with the coupon id, the user's coupon id and the title.
     * Every other case opens the coupon-use screen by couponId with the flag false.
     */
    private DialogInterface.OnClickListener exchangeDialogListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            CouponFilter couponFilter = new CouponFilter();
            String serialNumberOriginType = couponItem.coupon.serial_number_origin_type;
            if (couponFilter.isShopKind(serialNumberOriginType) ||
                couponFilter.isShopSingleCodeKind(serialNumberOriginType)) {
                if (FeatureFlags.hasLocationWizard()) {
                    FragmentActivity activity = getActivity();
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.torlanix.coupon.id", couponItem.coupon.id);
                    bundle.putInt("com.torlanix.user.coupon.id", couponItem.coupon.user_coupon_id);
                    bundle.putString("com.torlanix.coupon.title", couponItem.content.title);
                    ActivityLauncher launcher = ActivityLauncher.withZoomAnimation();
                    launcher.activityClass = CouponLocationWizardActivity.class;
                    launcher.extras = bundle;
                    launcher.navigate(activity);
                } else {
                    AppNavigator.openCouponUsing(getActivity(), couponId, false);
                }
            } else {
                AppNavigator.openCouponUsing(getActivity(), couponId, false);
            }
        }
    };
    /**
     * Attached to the use button by bindCoupon and takeCoupon, so using a coupon always passes
     * through the confirm dialog first.
     */
    View.OnClickListener exchangeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            showExchangeDialog();
        }
    };
    /**
     * Logged-in members take the coupon at once. Others are sent to the redirect screen with
     * shopTaking raised, so that the refetch in the next onResume ends in bindCoupon taking the
     * coupon for them.
     */
    private View.OnClickListener takeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isMemberLoggedIn()) {
                takeCoupon();
            } else {
                shopTaking = true;
                AppNavigator.openRedirect(getActivity(), null, null, false);
            }
        }
    };

    /**
     * Puts only the coupon id into the arguments, so shopTaking starts false for fragments built
     * here.
     */
    public static Fragment newInstance(int couponId) {
        Fragment fragment = new CouponDetailFragment();

        Bundle args = new Bundle();
        args.putInt("com.torlanix.coupon.couponId", couponId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Kept for the exchange dialog and the success toast, which build their UI from this
        // context.
        context = activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the share item would not
        // appear.
        setHasOptionsMenu(true);

        Bundle args = getArguments();

        // Bundle.getInt returns 0 when the key is absent.
        couponId = args.getInt("com.torlanix.coupon.couponId");
        DebugLogger.getInstance().log(getActivity(),
                getString(AppResources.AppStringIds.coupon_detail_serial) + couponId);

        shopTaking = args.getBoolean("com.torlanix.coupon.shopTaking",
                false);

        couponHelper = new CouponFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container attaches the returned view.
        View view = inflater.inflate(AppResources.LayoutResource.coupon_detail_item, container,
                false);

        progressBar = (ProgressBar) view.findViewById(
                AppResources.IdResource.coupon_progressbar);
        couponImage = (ImageView) view.findViewById(
                AppResources.IdResource.id_img_coupon_pic);
        titleView = (TextView) view.findViewById(AppResources.IdResource.id_tv_coupon_detail_titlebar);
        vipBadge = (TextView) view.findViewById(AppResources.IdResource.id_tv_coupon_vip);
        countView = (TextView) view.findViewById(
                AppResources.IdResource.id_tv_coupon_count);

        // descriptions
        View couponItemExplain = view.findViewById(
                AppResources.IdResource.id_inc_coupon_detail_item_explain);

        // The included sections reuse the same child ids, so each lookup is scoped to its own
        // include rather than to the whole view.
        TextView explainTitleView = (TextView) couponItemExplain.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_title);
        descriptionView = (TextView) couponItemExplain.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_content);
        familyView = (TextView) couponItemExplain.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_family);

        // expire date
        View couponItemExpire = view.findViewById(
                AppResources.IdResource.id_inc_coupon_detail_item_expire);

        TextView expireTitleView = (TextView) couponItemExpire.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_title);
        expireView = (TextView) couponItemExpire.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_content);

        // branch store
        View couponItemBranchStore = view.findViewById(
                AppResources.IdResource.id_inc_coupon_detail_item_branch_store);

        TextView branchStoreTitleView = (TextView) couponItemBranchStore.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_title);
        branchStoreView = (TextView) couponItemBranchStore.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_content);

        // comments
        View couponItemComment = view.findViewById(
                AppResources.IdResource.id_inc_coupon_detail_item_comment);
        // The whole comment section is kept so bindCoupon can hide it, title included, when the
        // remark is empty.
        commentContainer = couponItemComment;

        TextView commentTitleView = (TextView) couponItemComment.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_title);
        commentView = (TextView) couponItemComment.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_content);

        // warnings
        View couponItemWarning = view.findViewById(
                AppResources.IdResource.id_inc_coupon_detail_item_attention);

        TextView attentionTitleView = (TextView) couponItemWarning.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_title);
        TextView attentionContentView = (TextView) couponItemWarning.findViewById(
                AppResources.IdResource.id_tv_coupon_item_description_content);

        bottomButton = (CouponDetailBottomButton) view.findViewById(
                AppResources.IdResource.coupon_detail_status_btn);

        // Length filters also apply to text set in code: a 250-character description shows only
        // its first 100 characters, and a remark is cut at 300.
        setMaxLength(descriptionView, 100);
        setMaxLength(commentView, 300);

        // set title of description
        explainTitleView.setText(getString(AppResources.AppStringIds.coupon_explain));
        expireTitleView.setText(getString(AppResources.AppStringIds.coupon_expire));
        branchStoreTitleView.setText(getString(
                AppResources.AppStringIds.coupon_branch_store));
        commentTitleView.setText(getString(AppResources.AppStringIds.coupon_comment));
        attentionTitleView.setText(getString(AppResources.AppStringIds.coupon_warning));
        attentionContentView.setText(getString(
                AppResources.AppStringIds.coupon_warning_content));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setActionBarTitle(AppResources.AppStringIds.coupon_detail_title);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The share item is inflated and tinted to the navigation icon color.
        menuController.updateVisibility(false, false);
        inflater.inflate(AppResources.MenuResource.action_share_native, menu);
        MenuItem navShareIcon = menu.findItem(AppResources.IdResource.action_navi_share);
        TintHelper.tintMenuIcon(navShareIcon, ColorStyleHelper.getNaviIconColor());
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Sharing reads couponItem, so this branch runs only after bindCoupon has stored a
        // non-null item.
        if (item.getItemId() == AppResources.IdResource.action_navi_share && couponItem != null) {
            // Logs the share with the content id as its label before building the share sheet.
            AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_share_coupon),
                    getString(AppResources.AppStringIds.ga_action_share),
                    String.valueOf(couponItem.content.id));
            // The description is built from the shop title and coupon name, and the image URL from
            // the "Coupon" kind and the content id.
            ShareParamsHolder.ShareParams shareParams =
                    new ShareParamsHolder.ShareParams(getContext(),
                        couponItem.shop.title,
                        couponItem.coupon.name,
                        couponItem.content.id);
            ShareContent.ShareContentBuilder shareContentBuilder =
                    new ShareContent.ShareContentBuilder();
            shareContentBuilder.description = shareParams.context.getString(
                    AppResources.AppStringIds.share_coupon_desc,
                    shareParams.shopTitle,
                    shareParams.couponName);
            shareContentBuilder.imageUrl = ShareUrls.build("Coupon", shareParams.couponContentId);
            ShareContent shareContent = shareContentBuilder.build();
            shareContent.share(getContext());
        }
        // Returns true for every item, so the event counts as handled even when it is not the
        // share item or no coupon has loaded yet.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

        String couponPageName = getString(AppResources.AppStringIds.ga_screen_name_coupon_detail);
        // Runs on every start, so coming back to the screen tracks another view.
        AnalyticsTrackerProxy.getInstance().trackEvent(couponPageName);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The coupon is refetched on every resume, which is how a return from the login redirect
        // rebinds the screen and finishes a pending take.
        progressBar.setVisibility(View.VISIBLE);

        addDisposable(TorlaNixApiClient.fetchCouponDetail(couponId).subscribeWith(
                new ErrorSubscriber<PhpCouponList>() {
            @Override
            public void onNext(PhpCouponList response) {
                // The spinner is hidden on any response, even one with no usable feed.
                progressBar.setVisibility(View.GONE);

                // A null or empty feed leaves the screen as it was; only the first item is bound,
                // and bindCoupon's error path runs only when that item is null.
                if (response != null && response.feed != null && response.feed.size() > 0) {

                    PhpCouponItem couponItem = response.feed.get(0);
                    bindCoupon(couponItem);
                }
            }
        }));
    }

    /**
     * Stores the item, fills every view, and then chooses one bottom-button state. A null item
     * shows the taken-over error dialog, whose button leaves the screen.
     */
    public final void bindCoupon(PhpCouponItem couponItem) {
        if (couponItem != null) {
            this.couponItem = couponItem;
            // Starts true; only auto coupons hide the share item.
            boolean isShowShareButton = true;

            // title name
            titleView.setText(StringUtils.defaultIfBlank(this.couponItem.content.title, ""));
            // coupon image
            ImageLoader.with(getActivity()).load(StringUtils.defaultIfBlank(
                    this.couponItem.content.uuid, ""), couponImage);

            // Auto coupons get a tinted badge and no share option.
            if (CouponFilter.isAutoCoupon(this.couponItem)) {
                vipBadge.setVisibility(View.VISIBLE);
                vipBadge.setText(AppResources.AppStringIds.coupon_vip_badge_text);
                TintHelper.tintTextViewBackground(vipBadge, ColorStyleHelper.getBuyThenGetBadgeColor(),
                        ColorStyleHelper.getBuyThenGetBadgeColor());
                TintHelper.setTextColorValue(vipBadge, ColorStyleHelper.getSideBadgeFontColor());
                isShowShareButton = false;
            }

            // Guarded because the item may not be present yet; when it is, its visibility follows
            // the choice above and its action view opens a context menu.
            if (shareMenuItem != null) {
                shareMenuItem.setVisible(isShowShareButton);
                shareMenuItem.getActionView().setOnClickListener(
                        new ContextMenuClickListener(this));
            }

            // 無限次
            boolean unlimited = this.couponItem.getCoupon().type_id == 0;
            if (unlimited) {
                countView.setVisibility(View.GONE);
            }
            // 全家
            String serialOriginType = this.couponItem.coupon.serial_number_origin_type;
            if (CouponFilter.isFamilyCouponKind(serialOriginType) ||
                    CouponFilter.isFamilyFamiportKind(serialOriginType)) {
                familyView.setVisibility(View.VISIBLE);
            }
            //available count
            countView.setText(Html.fromHtml(TorlaNixApp.getAppContext().getString(
                    AppResources.AppStringIds.coupon_total_count,
                    this.couponItem.coupon.count_limit)));
            // description
            descriptionView.setText(StringUtils
                    .defaultIfBlank(this.couponItem.coupon.description, ""));
            // expire date
            String startDate = formatDate(this.couponItem.coupon.use_start_date);
            String endDate = formatDate(this.couponItem.coupon.use_end_date);
            expireView.setText(String.format("%s - %s", startDate, endDate));
            // branch store
            branchStoreView.setText(StringUtils
                    .defaultIfBlank(this.couponItem.coupon.store, ""));
            // comment
            if (this.couponItem.coupon.remark == null ||
                    this.couponItem.coupon.remark.equals("")) {
                commentContainer.setVisibility(View.GONE);
            } else {
                commentView.setText(StringUtils.defaultIfBlank(this.couponItem.coupon
                        .remark, ""));
            }

            // The first matching branch wins. An unused auto coupon gets the use button even for a
            // guest. A logged-in member whose coupon is taken and used gets the check button, and
            // one whose coupon is taken but unused gets the use button. A type 1 coupon with no
            // remaining count is disabled as out of limit. Everything else is handled below.
            if (CouponFilter.isAutoCoupon(this.couponItem) && !hasUsed()) {
                bottomButton.setUseButton(this.couponItem, exchangeClickListener);
            } else if (isMemberLoggedIn() && isTaken() && hasUsed()) { // 已領取且已核銷
                bottomButton.setCheckButton(this.couponItem, new UseCouponClickListener(this));
            } else if (isMemberLoggedIn() && isTaken()) { // 已領取尚未核銷
                bottomButton.setUseButton(this.couponItem, exchangeClickListener);
            } else if (this.couponItem.getCoupon().type_id == 1 &&
                    !CouponFilter.hasRemainingCount(this.couponItem)) {
                bottomButton.setButtonDisable(AppResources.AppStringIds.btn_coupon_out_of_limit);
            } else {
                CouponFilter couponFilter = new CouponFilter();
                SharePrefs sharePrefs = new SharePrefs(getActivity());
                // A first-download coupon is denied once the device has picked it, or when it is
                // outside its valid period. For example, a first-download coupon with the prefs
                // flag set shows the qualification-denied button.
                boolean disable = couponFilter.isAppFirstDownload(this.couponItem) &&
                    (sharePrefs.isCouponFirstDownloadPicked() || !couponFilter.isInValidPeriod(this.couponItem));

                if (disable) {
                    bottomButton.setButtonDisable(AppResources.AppStringIds
                            .btn_coupon__qualification_denied);
                } else {
                    // Each property is reset because the same button may have been disabled or
                    // given another listener by an earlier bind.
                    bottomButton.getBackground().setLevel(0);
                    bottomButton.setText(AppResources.AppStringIds.btn_coupon_take);
                    bottomButton.setEnabled(true);
                    bottomButton.setOnClickListener(takeClickListener);
                }
            }
        } else {
            // The taken-over dialog's listener sends a back press, so dismissing it leaves the
            // screen.
            ErrorDialogFragment.ErrorBuilder errorBuilder = new ErrorDialogFragment.ErrorBuilder(getActivity())
                    .setTitle(AppResources.AppStringIds.coupon_taked_over_dialog_title);
            errorBuilder.listener = new TakenOverDialogListener(this);
            errorBuilder.show();
        }
        // Runs after the button has been set, so a successful automatic take can replace it with
        // the use button. The flag is cleared first so the take fires only once, and it is skipped
        // when the coupon is already taken.
        if (isMemberLoggedIn() && shopTaking) {
            shopTaking = false;
            if (!this.couponItem.coupon.user_take_status) {
                takeCoupon();
            }
        }
    }

    /**
     * Posts the take request for couponId. On success it updates the local item, the button, the
     * toast and the first-download flag. On failure it may mark the first-download flag, then
     * shows the server message in an error dialog whose button leaves the screen.
     */
    private void takeCoupon() {
        progressBar.setVisibility(View.VISIBLE);

        addDisposable(TorlaNixApiClient.takeCoupon(couponId).subscribeWith(new ErrorSubscriber<PhpCouponTakeStatus>() {
            @Override
            public void onNext(PhpCouponTakeStatus response) {
                progressBar.setVisibility(View.GONE);

                // The spinner is already hidden here, so a null response simply leaves the current
                // button as it was.
                if (response == null) {
                    return;
                }

                if ("success".equals(response.status)) {
                    // update couponItem status and reset couponButton state
                    if (couponItem != null && couponItem.coupon != null) {
                        // Marked locally so isTaken and later binds see the taken state without a
                        // refetch.
                        couponItem.coupon.user_take_status = true;
                    }
                    bottomButton.setUseButton(couponItem, exchangeClickListener);

                    Logger.showToast(context, getString(
                            AppResources.AppStringIds.coupon_receive_success));
                    // Recording the pick makes bindCoupon deny this first-download coupon on later
                    // visits.
                    if (CouponFilter.isAppFirstDownload(couponItem)) {
                        SharePrefs sharePrefs = new SharePrefs(getActivity());
                        sharePrefs.markCouponFirstDownloadPicked();
                    }
                } else {
                    if (CouponFilter.isAppFirstDownload(couponItem)
                            && "APIC2001".equalsIgnoreCase(response.ReturnCode)) {
                        SharePrefs sharePrefs = new SharePrefs(getActivity());
                        sharePrefs.markCouponFirstDownloadPicked();
                        bottomButton.setButtonDisable(AppResources.AppStringIds
                                .btn_coupon__qualification_denied);
                    }
                    ErrorDialogFragment.ErrorBuilder errorBuilder = new ErrorDialogFragment.ErrorBuilder(getActivity())
                            .setTitle(AppResources.AppStringIds.dialog_error_title);
                    errorBuilder.message = response.msg;
                    errorBuilder.listener = new ErrorDialogListener(
                            CouponDetailFragment.this);
                    errorBuilder.show();
                }
            }
        }));
    }

    /**
     * Asks the member manager on every call, so a login made during the redirect is seen on the
     * next bind.
     */
    private static boolean isMemberLoggedIn() {
        return TorlaNixApp.getInstance().getMemberManager().isLogin();
    }

    /**
     * Parses and formats with the same pattern resource; on a ParseException the input string is
     * returned unchanged.
     */
    private static String formatDate(final String date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(TorlaNixApp.getAppContext().getString(
                    AppResources.AppStringIds.date_format_yyyy_mm_dd_1));
            Date d = formatter.parse(date);
            formatter = new SimpleDateFormat(TorlaNixApp.getAppContext().getString(
                    AppResources.AppStringIds.date_format_yyyy_mm_dd_1));
            return formatter.format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * False while no coupon or coupon data has loaded.
     */
    private boolean hasUsed() {
        return couponItem != null && couponItem.coupon != null
                && couponItem.coupon.user_usage_status;
    }

    /**
     * Replaces any filters the view already had with a single length filter.
     */
    private static void setMaxLength(TextView tv, int limited) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(limited);
        tv.setFilters(filters);
    }

    /**
     * Like hasUsed, false until bindCoupon has stored an item with coupon data.
     */
    private boolean isTaken() {
        return couponItem != null && couponItem.coupon != null
                && couponItem.coupon.user_take_status;
    }

    /**
     * Shows a confirm dialog that cannot be dismissed by back or an outside touch. Cancel only
     * closes it, and OK runs exchangeDialogListener. Because that field is set at construction,
     * the OK button is present.
     */
    void showExchangeDialog() {
        int titleResId = AppResources.AppStringIds.coupon_exchange_dialog_title;
        int strId = AppResources.AppStringIds.coupon_exchange_dialog_desc;
        DialogInterface.OnClickListener listener = exchangeDialogListener;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(context.getString(titleResId));
        dialogBuilder.setMessage(context.getString(strId));
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(context.getString(
                AppResources.AppStringIds.cancel), null);
        if (listener != null) {
            dialogBuilder.setPositiveButton(context.getString(
                    AppResources.AppStringIds.ok), listener);
        }

        dialogBuilder.create().show();
    }
}
