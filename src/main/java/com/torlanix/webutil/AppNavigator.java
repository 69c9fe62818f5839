/*
 * Builds Navigator objects that start screens by explicit intent, and opens them. Most routes go
 * through redirect, which targets ContentFragmentHolder with the redirect action, or through web,
 * which targets the web view activity. Both put the target fragment's class name and its argument
 * bundle into the extras for the receiving screen. Request methods return a Navigator that has not
 * started, for the caller to run or pass on; open methods build one and call navigate at once.
 * IntentNavigator waits until navigate to put the Intent together, so fields set after it is made,
 * such as homeRequest's flags, still reach the intent.
 */
package com.torlanix.webutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.CalendarContract;
import android.provider.Settings;

import com.torlanix.ContentFragmentHolder;
import com.torlanix.MainActivity;
import com.torlanix.category.OrderType;
import com.torlanix.category.SortOrder;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.argument.ProductPageArgument;

import java.util.ArrayList;

/**
 * Where the app's links and buttons lead: each request builds a Navigator for a screen, each open
 * goes there at once. Screens of the other parts are named by class name, so this class depends
 * on none of them.
 */
public final class AppNavigator {

    /**
     * Intent actions for ContentFragmentHolder: redirect always sets the first, and
     * openLayoutTemplate the second.
     */
    static final String ACTION_CONTENT_REDIRECT = "com.torlanix.CONTENT_REDIRECT";
    static final String ACTION_LAYOUT_TEMPLATE = "com.torlanix.LAYOUT_TEMPLATE_TARGET";
    /**
     * Extras keys for both holders: the fragment's class name, and the bundle of arguments meant
     * for that fragment, which is nested and not merged into the top-level extras.
     */
    static final String EXTRA_TARGET_NAME = "com.torlanix.extra.targetName";
    static final String EXTRA_TARGET_ARGUMENTS = "com.torlanix.extra.targetArguments";

    /**
     * Target classes are named by string, so the compiler does not check them; a class that is
     * renamed or moved is only noticed when a navigation to it runs.
     */
    static final String WEB_ACTIVITY = "com.torlanix.web.WebViewContentActivity";
    static final String WEB_FRAGMENT = "com.torlanix.web.WebViewFragment";
    static final String PRODUCT_ACTIVITY = "com.torlanix.product.ProductPageActivity";
    static final String CATEGORY_LIST = "com.torlanix.category.CategorySalePageListFragment";
    static final String SEARCH_RESULT = "com.torlanix.category.ShopSearchFragment";
    static final String COUPON_LIST = "com.torlanix.coupon.CouponListFragment";
    static final String COUPON_DETAIL = "com.torlanix.coupon.CouponDetailFragment";
    static final String COUPON_USING = "com.torlanix.coupon.using.CouponUsingFragment";
    static final String NOTIFY = "com.torlanix.notify.NotifyFragment";
    static final String REWARD_POINT = "com.torlanix.reward.RewardPointFragment";
    static final String REWARD_POINT_V2 = "com.torlanix.rewardpoint.ui.RewardPointFragment";
    static final String REWARD_POINT_LIST = "com.torlanix.reward.RewardPointListFragment";
    static final String REWARD_GIFT = "com.torlanix.reward.RewardPointGiftFragment";
    static final String REWARD_GIFT_LIST = "com.torlanix.reward.gift.RewardGiftListFragment";
    static final String REWARD_GIFT_DETAIL = "com.torlanix.reward.gift.RewardGiftDetailFragment";
    static final String STORE_LIST = "com.torlanix.o2oshop.location.LocationListFragment";
    static final String STORE_MAP = "com.torlanix.o2oshop.map.StoreMapFragment";
    static final String REWARD_LOCATION = "com.torlanix.locationwizard.LocationWizardRewardFragment";
    static final String MEMBER_LEVEL_DESC = "com.torlanix.memberzone.v2.level.MemberLevelDescFragment";
    static final String MEMBER_LEVEL_DESC_WEB = "com.torlanix.memberzone.v2.level.MemberLevelDescWebFragment";
    static final String MEMBER_SETTING = "com.torlanix.web.LocationBookFragment";
    static final String MEMBER_CARD_SETTING = "com.torlanix.memberzone.MemberCardSettingFragment";
    static final String CONSUME_RECORD = "com.torlanix.memberzone.MemberConsumeRecordFragment";
    static final String OTHER_CONSUME_RECORD = "com.torlanix.memberzone.OtherConsumeRecordFragment";
    static final String TRADE_DETAIL = "com.torlanix.web.TradeDetailFragment";
    static final String ORDER_LIST = "com.torlanix.web.ShopUrlFragment";
    static final String PRIVACY = "com.torlanix.web.PrivacyFragment";
    static final String QUESTION = "com.torlanix.web.QuestionFragment";
    static final String ACTIVITY_DETAIL = "com.torlanix.activity.ActivityDetailActivity";
    static final String SEARCH_PAGE = "com.torlanix.searchview.SearchViewNavContentsActivity";
    static final String PICTURE_VIEWER = "com.torlanix.product.LargePicturePagerActivity";
    static final String SIDEBAR_EMPLOYEE = "com.torlanix.referee.list.RefereePage";

    /**
     * Opens an activity (by class name) with an intent built when it navigates.
     */
    static final class IntentNavigator implements Navigator {
        final String className;
        final String action;
        final Bundle extras;
        /**
         * -1 means no flags were chosen, so createIntent leaves the intent's flags alone; 0 would
         * be a real value. navigate may add NEW_TASK to this field.
         */
        int flags = -1;
        Uri data;
        /**
         * Only stored and returned for the Navigator interface; navigate does not read it.
         */
        private boolean resolved;

        IntentNavigator(String className, String action, Bundle extras) {
            this.className = className;
            this.action = action;
            this.extras = extras;
        }

        /**
         * Builds a new explicit intent on every call, naming the class inside the context's
         * package, and adds only the parts that were set.
         */
        Intent createIntent(Context context) {
            Intent intent = new Intent();
            intent.setClassName(context, className);
            if (action != null) {
                intent.setAction(action);
            }
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (data != null) {
                intent.setData(data);
            }
            if (flags != -1) {
                intent.setFlags(flags);
            }
            return intent;
        }

        @Override
        public Navigator setResolved(boolean isResolved) {
            this.resolved = isResolved;
            return this;
        }

        @Override
        public void navigate(Context context) {
            // Starting an activity from a context that is not an Activity needs NEW_TASK. E.g.
            // from an Application context an unset -1 becomes 0 | NEW_TASK, while homeRequest's
            // CLEAR_TOP | SINGLE_TOP keeps both flags and gains NEW_TASK. The flag stays in the
            // field, so a navigator used again keeps it.
            if (!(context instanceof Activity)) {
                flags = (flags == -1 ? 0 : flags) | Intent.FLAG_ACTIVITY_NEW_TASK;
            }
            context.startActivity(createIntent(context));
        }

        @Override
        public boolean isResolved() {
            return resolved;
        }
    }

    /** A fragment (by class name) in the content holder screen. */
    static IntentNavigator redirect(String fragmentName, Bundle arguments) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TARGET_NAME, fragmentName);
        // A null bundle becomes an empty one, so the holder always finds a nested arguments
        // bundle.
        extras.putBundle(EXTRA_TARGET_ARGUMENTS, arguments == null ? new Bundle() : arguments);
        return new IntentNavigator(ContentFragmentHolder.class.getName(), ACTION_CONTENT_REDIRECT, extras);
    }

    /** A web fragment (by class name) in the web view screen. */
    static IntentNavigator web(String fragmentName, Bundle arguments) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TARGET_NAME, fragmentName);
        extras.putBundle(EXTRA_TARGET_ARGUMENTS, arguments == null ? new Bundle() : arguments);
        // Unlike redirect, no action is set here; the extras only name the fragment to show and
        // its arguments.
        return new IntentNavigator(WEB_ACTIVITY, null, extras);
    }

    /**
     * Wraps a url under the url key that the web fragments are opened with; webUrlRequest,
     * webPageRequest, defaultWebRequest and loyaltyPointRequest all use it.
     */
    static Bundle urlArguments(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("com.torlanix.extra.url", url);
        return arguments;
    }

    /**
     * Returns the builder's bundle field directly; kind is the name of a SalePageKindDef constant,
     * e.g. Normal with an id or Hidden with a code.
     */
    static Bundle productArguments(int salePageId, String code, String kind) {
        return new ProductPageArgument.Builder()
                .setSalePageId(salePageId)
                .setCode(code)
                .setSalePageKindDef(kind)
                .bundle;
    }

    // ---- requests ----

    public static Navigator homeRequest() {
        // CLEAR_TOP with SINGLE_TOP brings back a main activity that already exists, closing the
        // screens above it and reusing that instance instead of making a new one.
        IntentNavigator navigator = new IntentNavigator(MainActivity.class.getName(), null, null);
        navigator.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        return navigator;
    }

    public static Navigator redirectRequest(String fragmentName, Bundle arguments, boolean withHomeButton) {
        // A caller's bundle is changed in place: it gains the home button flag before it is
        // nested.
        Bundle args = arguments == null ? new Bundle() : arguments;
        args.putBoolean("com.torlanix.extra.loadHomeBtn", withHomeButton);
        return redirect(fragmentName, args);
    }

    /**
     * This method, fragmentNavigator and createFragmentRoute only pass their arguments on to
     * redirect or redirectRequest and add nothing of their own.
     */
    public static Navigator contentRedirectRequest(Class<?> fragmentClass, Bundle arguments) {
        return redirect(fragmentClass.getName(), arguments);
    }

    public static Navigator fragmentNavigator(Class<?> fragmentClass, Bundle arguments) {
        return redirect(fragmentClass.getName(), arguments);
    }

    public static Navigator createFragmentRoute(String fragmentName, Bundle arguments, boolean withHomeButton) {
        return redirectRequest(fragmentName, arguments, withHomeButton);
    }

    /** An info module page (article, video, album) by its id, on the feature's page url. */
    public static Navigator urlRequest(String type, int id, String url) {
        // Passes straight to NavigatorHelper; nothing here changes what it builds.
        return NavigatorHelper.createInfoModuleDetailNavigator(type, id, url);
    }

    public static Navigator salePageRequest(int salePageId) {
        // A normal sale page is named by its id alone, and the code is left null.
        return new IntentNavigator(PRODUCT_ACTIVITY, null, productArguments(salePageId, null, SalePageKindDef.Normal.name()));
    }

    public static Navigator hiddenSalePageRequest(String code) {
        // A hidden sale page is found by its code, with 0 in place of the id.
        return new IntentNavigator(PRODUCT_ACTIVITY, null, productArguments(0, code, SalePageKindDef.Hidden.name()));
    }

    public static Navigator categoryListRequest(int categoryId, CategoryType type, DisplayMode displayMode, SortOrder sortOrder) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.extra.categoryId", categoryId);
        arguments.putSerializable("com.torlanix.extra.categoryType", type);
        // A null displayMode falls back to DisplayMode.s; a null sortOrder is stored as null.
        arguments.putSerializable("com.torlanix.extra.listMode", displayMode == null ? DisplayMode.s : displayMode);
        arguments.putSerializable("com.torlanix.extra.orderBy", sortOrder);
        return redirect(CATEGORY_LIST, arguments);
    }

    public static Navigator searchResultRequest(String keyword, int categoryId, CategoryType type, DisplayMode displayMode,
                                                OrderType orderType, int shopId) {
        Bundle arguments = new Bundle();
        // Always opens the result list and never the search history.
        arguments.putBoolean("com.torlanix.extra.historyMode", false);
        arguments.putString("com.torlanix.extra.searchWord", keyword);
        arguments.putInt("com.torlanix.extra.categoryId", categoryId);
        arguments.putSerializable("com.torlanix.extra.categoryType", type);
        arguments.putSerializable("com.torlanix.extra.listMode", displayMode == null ? DisplayMode.s : displayMode);
        arguments.putSerializable("com.torlanix.extra.orderBy", orderType);
        arguments.putInt("com.torlanix.extra.shopId", shopId);
        return redirect(SEARCH_RESULT, arguments);
    }

    public static Navigator couponRequest(int couponId, boolean fromMyCoupon) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.coupon.couponId", couponId);
        // fromMyCoupon is sent under the shopTaking key; openCouponUsing stores its flag under a
        // different key.
        arguments.putBoolean("com.torlanix.coupon.shopTaking", fromMyCoupon);
        return redirect(COUPON_DETAIL, arguments);
    }

    public static Navigator couponTabRequest(int tab) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.coupon.defaultTab", tab);
        return redirect(COUPON_LIST, arguments);
    }

    public static Navigator o2oShopRequest(int shopId) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
        return redirect(STORE_LIST, arguments);
    }

    public static Navigator activityDetailRequest(int activityId) {
        Bundle extras = new Bundle();
        extras.putInt("activityId", activityId);
        // Goes straight to the activity with a top-level extra and does not pass through the
        // content holder.
        return new IntentNavigator(ACTIVITY_DETAIL, null, extras);
    }

    public static Navigator rewardPointRequest(int activityId, Integer tab) {
        Bundle arguments = new Bundle();
        arguments.putInt("rewardpoint.activity.id", activityId);
        // A null tab opens tab 0.
        arguments.putInt("rewardpoint.tab", tab == null ? 0 : tab);
        return redirect(REWARD_POINT, arguments);
    }

    /** The loyalty points' instructions page. */
    public static Navigator loyaltyPointRequest() {
        // The url comes from ApiUrls with a fixed argument and is shown by the loyalty point
        // fragment inside the web activity.
        return web("com.torlanix.memberzone.v2.loyaltypoint.LoyaltyPointInstructionFragment",
                urlArguments(com.torlanix.data.ApiUrls.getLoyaltyInstructionUrl(23556)));
    }

    public static Navigator webUrlRequest(String url) {
        return web(WEB_FRAGMENT, urlArguments(url));
    }

    /** The shop's web site home. */
    public static Navigator webPageRequest() {
        return web(WEB_FRAGMENT, urlArguments(com.torlanix.data.ApiUrls.getWebsiteBaseUrl()));
    }

    /** The member's order list (the sidebar's Orders, the close of the pay page, the orders link). */
    public static Navigator defaultWebRequest() {
        return web(WEB_FRAGMENT, urlArguments(com.torlanix.data.ApiUrls.getTradesOrderListUrl()));
    }

    public static Navigator notifyTabRequest(Enum<?> tab) {
        Bundle arguments = new Bundle();
        // Only the enum constant's name is sent, so the notify screen gets a string; renaming a
        // constant changes what it receives.
        arguments.putString("com.torlanix.notifytab.tab", tab.name());
        return redirect(NOTIFY, arguments);
    }

    public static Navigator forNotifyType(Enum<?> tab) {
        // The same route as notifyTabRequest.
        return notifyTabRequest(tab);
    }

    public static Navigator memberSettingNavigator() {
        return redirect(MEMBER_SETTING, new Bundle());
    }

    // ---- opens ----

    public static void openHome(Context context) {
        // The same as running homeRequest: a main screen that already exists is reused, and
        // everything above it is closed.
        homeRequest().navigate(context);
    }

    public static void openHomeClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task first, so the main activity is left as
        // its only screen; unlike openHome, this does not go through IntentNavigator.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        webUrlRequest(url).navigate(context);
    }

    public static void openHtml(Context context, String html) {
        Bundle arguments = new Bundle();
        // The HTML is sent under its own key instead of a url, to the same fragment that openUrl
        // uses.
        arguments.putString("com.torlanix.extra.html", html);
        web(WEB_FRAGMENT, arguments).navigate(context);
    }

    public static void openDefaultWebPage(Context context) {
        defaultWebRequest().navigate(context);
    }

    public static void openWebViewPage(Context context) {
        webPageRequest().navigate(context);
    }

    public static void openWebClass(Context context, Class<?> fragmentClass, Bundle arguments) {
        web(fragmentClass.getName(), arguments).navigate(context);
    }

    public static void openRedirect(Context context, String fragmentName, Bundle arguments, boolean withHomeButton) {
        // The login check comes first, so a guest is sent to login even when fragmentName is null;
        // only a logged-in member with a null name lands on the home screen.
        if (!TorlaNixApp.getApp().getLoginManager().isLogin()) {
            // A guest logs in first; the login then opens the page (LoginEventBus.dispatch).
            NavigatorHelper.createLoginNavigator(fragmentName, arguments).navigate(context);
            return;
        }
        if (fragmentName == null) {
            openHome(context);
            return;
        }
        // The caller's bundle gains the home button flag here, through redirectRequest.
        redirectRequest(fragmentName, arguments, withHomeButton).navigate(context);
    }

    public static void openSalePage(Context context, int salePageId) {
        salePageRequest(salePageId).navigate(context);
    }

    public static void openSalePage(Context context, Integer salePageId) {
        // A null id opens the sale page with id 0.
        openSalePage(context, salePageId == null ? 0 : salePageId.intValue());
    }

    public static void openSalePageWithDefaults(Context context, int salePageId) {
        openSalePage(context, salePageId);
    }

    public static void openSalePageWithKind(Context context, int salePageId, String code, String kind) {
        // Accepts any kind name together with its id and code, for callers that already know which
        // kind applies.
        new IntentNavigator(PRODUCT_ACTIVITY, null, productArguments(salePageId, code, kind)).navigate(context);
    }

    public static void openCategoryList(Context context, int categoryId, DisplayMode displayMode) {
        // Always a shop category, with no sort order chosen.
        categoryListRequest(categoryId, CategoryType.Shop, displayMode, null).navigate(context);
    }

    public static void openSearchResult(Context context, String keyword) {
        // Fixed search settings: categoryId -1, shop categories, DisplayMode.s, no order, and the
        // fixed value 23556 as shopId.
        searchResultRequest(keyword, -1, CategoryType.Shop, DisplayMode.s, null, 23556).navigate(context);
    }

    public static void openSearchResults(Context context, String keyword) {
        openSearchResult(context, keyword);
    }

    /**
     * The search page's submit: hides the keyboard; the search view then sends the query to the
     * search page, which opens its result.
     */
    public static void handleSearchSubmit(Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view or no input service there is no window to hide the keyboard from,
        // so nothing is done.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void openLayoutTemplate(Context context, int shopId, Parcelable layoutTemplateData) {
        // Unlike redirect, the shop id and the template data are top-level extras, and the layout
        // template action takes the place of the redirect action.
        Bundle extras = new Bundle();
        extras.putInt("com.torlanix.extra.shopId", shopId);
        extras.putParcelable("com.torlanix.extra.layoutTemplateData", layoutTemplateData);
        new IntentNavigator(ContentFragmentHolder.class.getName(), ACTION_LAYOUT_TEMPLATE, extras).navigate(context);
    }

    public static void openCouponDetail(Context context, int couponId) {
        couponRequest(couponId, false).navigate(context);
    }

    public static void openCouponPage(Context context, int tab) {
        couponTabRequest(tab).navigate(context);
    }

    public static void openCouponUsing(Context context, int couponId, boolean fromMyCoupon) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.coupon.couponId", couponId);
        // Here the flag is stored under the already-used key, not under shopTaking as in
        // couponRequest.
        arguments.putBoolean("com.torlanix.coupon.using.is.already.used", fromMyCoupon);
        redirect(COUPON_USING, arguments).navigate(context);
    }

    public static void openO2oShopList(Context context, ArrayList<? extends Parcelable> shops, String shopType) {
        Bundle arguments = new Bundle();
        // Copies the shops into a new ArrayList of Parcelable, so the bundle holds its own list
        // object.
        arguments.putParcelableArrayList("com.torlanix.o2oshop.shopList", new ArrayList<Parcelable>(shops));
        arguments.putString("shopType", shopType);
        redirect(STORE_MAP, arguments).navigate(context);
    }

    public static void openRewardPoint(Context context, int activityId, int tab) {
        rewardPointRequest(activityId, tab).navigate(context);
    }

    /**
     * Builds the same arguments as rewardPointRequest directly, with an int tab that cannot be
     * null.
     */
    public static void openRewardPoints(Context context, int activityId, int tab) {
        Bundle arguments = new Bundle();
        arguments.putInt("rewardpoint.activity.id", activityId);
        arguments.putInt("rewardpoint.tab", tab);
        redirect(REWARD_POINT, arguments).navigate(context);
    }

    public static void openRewardGiftList(Context context, int memberPoint, ArrayList<? extends Parcelable> gifts,
                                          String title, int activityId) {
        Bundle arguments = new Bundle();
        arguments.putInt("reward.point.gift.list.mypoint", memberPoint);
        // Copies the gifts into a new list and sends the member's points, the title and the
        // activity id under the reward gift keys.
        arguments.putParcelableArrayList("reward.point.gift.list.data", new ArrayList<Parcelable>(gifts));
        arguments.putString("reward.point.gift.list.title", title);
        arguments.putInt("reward.point.activity.id", activityId);
        redirect(REWARD_GIFT, arguments).navigate(context);
    }

    public static void openRewardGiftBarcode(Context context, String name, String imageUrl, String barcode,
                                             String barcodeType, int activityId) {
        // Only passes its arguments on, so the gift barcode and the reward location screen are one
        // route.
        openRewardLocation(context, name, imageUrl, barcode, barcodeType, activityId);
    }

    public static void openRewardLocation(Context context, String name, String imageUrl, String barcode,
                                          String barcodeType, int activityId) {
        Bundle arguments = new Bundle();
        arguments.putString("reward.location.activity.name", name);
        arguments.putString("reward.location.activity.imgurl", imageUrl);
        arguments.putString("reward.location.barcode", barcode);
        arguments.putString("reward.location.barcode.type", barcodeType);
        arguments.putInt("reward.location.activity.id", activityId);
        redirect(REWARD_LOCATION, arguments).navigate(context);
    }

    /** The member's data form: the card opened with it, or its data edited. */
    public static void openMemberLevelList(Context context) {
        redirect(MEMBER_CARD_SETTING, new Bundle()).navigate(context);
    }

    public static void openMemberCard(Context context, Parcelable memberTier, Parcelable cardData) {
        Bundle arguments = new Bundle();
        // Both values go under fixed keys as Parcelables, and each is passed on as it is.
        arguments.putParcelable("CrmMemberTier", memberTier);
        arguments.putParcelable("CrmShopMemberCardData", cardData);
        redirect(MEMBER_LEVEL_DESC, arguments).navigate(context);
    }

    public static void openMemberTier(Context context, Parcelable memberTier, Parcelable cardData) {
        openMemberCard(context, memberTier, cardData);
    }

    public static void openDescText(Context context, String descText, String descType) {
        Bundle arguments = new Bundle();
        arguments.putString("DescText", descText);
        arguments.putString("DescType", descType);
        redirect(MEMBER_LEVEL_DESC_WEB, arguments).navigate(context);
    }

    public static void openAddToMember(Context context, String fragmentName, Bundle arguments, boolean withHomeButton) {
        // Always opens the member card setting screen, with the caller's arguments plus the home
        // button flag that redirectRequest adds.
        redirectRequest(MEMBER_CARD_SETTING, arguments, withHomeButton).navigate(context);
    }

    /** A member's records of one rule, with the screen's title. */
    public static void openConsumeInfoList(Context context, java.util.List<? extends Parcelable> records,
                                           java.util.List<? extends Parcelable> unused, String title) {
        Bundle arguments = new Bundle();
        // Copies the records into a new list; the title goes under the shared title key, unlike in
        // openConsumeDetail.
        arguments.putParcelableArrayList("memberzone.other.comsume.data", new ArrayList<Parcelable>(records));
        arguments.putString("com.torlanix.extra.title", title);
        redirect(OTHER_CONSUME_RECORD, arguments).navigate(context);
    }

    /** A member's consumption: the shop's records and the other channels' records. */
    public static void openConsumeDetail(Context context, java.util.List<? extends Parcelable> customRecords,
                                         java.util.List<? extends Parcelable> otherRecords, String title) {
        Bundle arguments = new Bundle();
        // A null list is stored as null instead of being copied; a non-null one is copied into a
        // new ArrayList.
        arguments.putParcelableArrayList("memberzone.cosumerecord.custommember.data",
                customRecords == null ? null : new ArrayList<Parcelable>(customRecords));
        arguments.putParcelableArrayList("memberzone.cosumerecord.othermember.data",
                otherRecords == null ? null : new ArrayList<Parcelable>(otherRecords));
        arguments.putString("memberzone.cosumerecord.title", title);
        redirect(CONSUME_RECORD, arguments).navigate(context);
    }

    public static void openOrderList(Context context) {
        redirect(ORDER_LIST, new Bundle()).navigate(context);
    }

    public static void openPrivacyPage(Context context) {
        redirect(PRIVACY, new Bundle()).navigate(context);
    }

    public static void openCustomerService(Context context) {
        redirect(QUESTION, new Bundle()).navigate(context);
    }

    public static void openFlaggedFragment(Context context, boolean employeeVisible) {
        Bundle arguments = new Bundle();
        // The flag reaches the referee list screen under the employeeVisible key.
        arguments.putBoolean("com.torlanix.extra.employeeVisible", employeeVisible);
        redirect(SIDEBAR_EMPLOYEE, arguments).navigate(context);
    }

    public static void openVideo(Context context, String videoId) {
        // Opens the video's web watch page with ACTION_VIEW, leaving it to whichever app handles
        // such links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        context.startActivity(intent);
    }

    public static void openPictureViewer(Context context, ArrayList<String> pictures, int position, String title, int mode) {
        Bundle extras = new Bundle();
        // Top-level extras for the picture pager: the urls, the index shown first, the title and
        // the mode.
        extras.putStringArrayList("com.torlanix.product.extra.imageUrls", pictures);
        extras.putInt("com.torlanix.product.extra.imageIndex", position);
        extras.putString("com.torlanix.extra.title", title);
        extras.putInt("com.torlanix.extra.mode", mode);
        new IntentNavigator(PICTURE_VIEWER, null, extras).navigate(context);
    }

    /** The app's page in the system settings (e.g. to grant a permission), for a result. */
    public static void openAppSettings(Activity activity, int requestCode) {
        // A package uri holding this app's package name selects its own details page; the result
        // comes back to onActivityResult with requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Puts the sale page's selling start into the calendar, through the given calendar action. */
    public static void shareSalePageEvent(Activity activity, String action, SalePageWrapper salePage, String startTime) {
        // The caller chooses the action, e.g. Intent.ACTION_INSERT, and the item type marks the
        // intent as a calendar event.
        Intent intent = new Intent(action);
        intent.setType("vnd.android.cursor.item/event");
        // startTime must be a decimal count of milliseconds, as CalendarContract expects; anything
        // else throws NumberFormatException here.
        long start = Long.parseLong(startTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start);
        // The event lasts one hour; e.g. a start of 1,000,000 ms ends at 4,600,000 ms.
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start + 60 * 60 * 1000L);
        intent.putExtra(CalendarContract.Events.TITLE, salePage.getTitle());
        activity.startActivity(intent);
    }
}
