/*
 * Turns three kinds of input into Navigator objects that open an in-app screen: web URL strings,
 * layout template entries and notify messages. forUrl lowercases the URL and accepts it only if
 * its host belongs to one of three configured domains. It then rejects referral paths other than
 * the default one, and tries two ordered chains of path patterns: literal ones first, then
 * patterns from ApiUrls. forLayoutTemplate and forNotifyMessage look up an enum from the target
 * type without regard to case and switch on it. Their Custom and Search cases feed links back into
 * forUrl and fall back to a plain web-URL navigator. Many targets read the shared login manager to
 * choose between a direct navigator and a redirect or login navigator, and null means no in-app
 * target was found.
 */
package com.torlanix.deeplink;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.ServerHosts;
import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.category.CategorySalePageListFragment;
import com.torlanix.category.OrderType;
import com.torlanix.category.SortOrder;
import com.torlanix.coupon.CouponDetailFragment;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.enums.PageTarget;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTargetInfo;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.intent.ActivityLauncher;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.memberzone.MemberCardSettingFragment;
import com.torlanix.memberzone.v2.MemberZoneFragment;
import com.torlanix.memberzone.v2.loyaltypoint.MemberLoyaltyPointFragment;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.hotsale.HotSaleRankingFragment;
import com.torlanix.notify.MessageType;
import com.torlanix.o2oshop.location.LocationListFragment;
import com.torlanix.o2oshop.map.StoreDetailFragment;
import com.torlanix.reward.RewardPointFragment;
import com.torlanix.web.ArgumentUrlFragment;
import com.torlanix.web.AboutShopFragment;
import com.torlanix.web.InvoiceDetailFragment;
import com.torlanix.web.InvoiceDetailWebFragment;
import com.torlanix.web.QuestionFragment;
import com.torlanix.web.ShopUrlFragment;
import com.torlanix.web.TradeDetailFragment;
import com.torlanix.web.TradeDetailWebFragment;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.webutil.Logger;
import com.torlanix.webutil.UrlMatcher;
import com.torlanix.webutil.UrlQueryParser;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepLinkResolver implements NavigatorFactory {

    private static final String TAG = DeepLinkResolver.class.toString();

    // Returns -999 when the expression holds no id
    private static int extractId(String regex, int groupNo, String expression) {

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(expression);

        // -999 is the sentinel that isValidId tests for, so it is also the result when find() sees
        // no match.
        int id = -999;

        // find() takes the first substring that matches, not the whole input. For example,
        // "/(\\d+)/{0,1}" on "/salepage/index/123/" first matches "/123/", giving 123. If a path
        // held an earlier all-digit segment, that segment would win instead.
        if (matcher.find()) {
            // Only digits reach here. An id longer than int range counts as no id.
            try {
                id = Integer.valueOf(matcher.group(groupNo));
            } catch (NumberFormatException e) {
                id = -999;
            }
        }

        return id;
    }

    /**
     * Every int except the -999 sentinel passes, zero and negatives included. In forUrl and
     * forNotifyMessage a failed check does not return a navigator, so the branch falls through to
     * whatever follows it.
     */
    private static boolean isValidId(int id) {
        return id != -999;
    }

    // Matches the domain itself or any of its subdomains
    private static boolean isHostOf(String host, String domain) {
        if (host == null || domain == null || domain.length() == 0) {
            return false;
        }
        String lowerHost = host.toLowerCase();
        // The replacement server's host names its port, which a url's host leaves out.
        String lowerDomain = domain.toLowerCase().replaceFirst(":\\d+$", "");
        // With domain "d:8080", the port is stripped to give "d". Host "d" and host "x.d" then
        // match, while "xd" does not, because the suffix test needs the leading dot.
        return lowerHost.equals(lowerDomain) || lowerHost.endsWith("." + lowerDomain);
    }

    /**
     * Returns a navigator for a URL on one of the app's domains, or null when the URL is
     * malformed, on another host, a non-default referral link, or matches no pattern. Matching is
     * done on the lowercased path. A branch that matches but yields no valid id drops out of the
     * first chain into the second. The forLayoutTemplate Custom and Search cases call this and
     * open the link as a web page when it returns null.
     */
    @Override
    public final Navigator forUrl(String url) {
        if (url == null) {
            return null;
        }

        URL myUrl;
        int id;

        // From here on, every pattern sees the lowercased URL, and values read from lowerUrl
        // (search keyword, display mode, sort order) arrive lowercased. Branches that need the
        // original case parse url again.
        String lowerUrl = url != null ? url.toLowerCase() : url;

        try {
            // java.net.URL throws MalformedURLException for unknown protocols, so custom-scheme
            // links end here with null.
            myUrl = new URL(lowerUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        if (myUrl.getPath() == null) {
            return null;
        }

        boolean isShopTorlaNixDomain = isHostOf(myUrl.getHost(), ServerHosts.getWebHost());
        boolean isShopOfficialDomain = FeatureFlags.hasOfficialShopUrl() && isHostOf(myUrl.getHost(), FeatureFlags.getOfficialShopUrl());
        boolean isAppServiceDomain = isHostOf(myUrl.getHost(), ServerHosts.getAppServiceHost());
        // The official shop domain counts only when the feature flag says one is configured. Any
        // host outside the three domains stops resolution here.
        if (!(isShopTorlaNixDomain || isShopOfficialDomain || isAppServiceDomain)) {
            return null;
        }

        final String path = myUrl.getPath();
        // Referral paths are settled before any other pattern. "/ref/777" returns null at this
        // point, while "/ref/23556/abc" passes on and is later sent home by the isDefaultRefUrl
        // check at the end.
        if (isRefUrl(path)) {
            if (!isDefaultRefUrl(path)) {
                return null;
            }
        }

        // Each branch of this chain matches the whole path. An all-digit id that overflows int
        // gives -999, so the branch returns nothing, and the else-if order means the hidden-code
        // branch below is never tried for it. Control then moves to the ApiUrls chain.
        if (path.matches("(/v2/official/|/)salepage/index/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.salePageRequest(id);
            }
        } else if (path.matches("(?i)(/v2/official/|/)salepage/index/([\\d\\S&&[^/]]+)/{0,1}")) {
            try {
                // The original url keeps the case of the sale page code
                String url2 = new URL(url).getPath();
                // The same pattern is applied to the original-case path, and (?i) lets it still
                // match there. For example, "/SalePage/Index/AbC9/" yields group 2 = "AbC9".
                // Reading the code from lowerUrl would have given "abc9".
                Pattern pattern = Pattern.compile("(?i)(/v2/official/|/)salepage/index/([\\d\\S&&[^/]]+)/{0,1}");
                Matcher matcher = pattern.matcher(url2);
                if (matcher.find()) {
                    return AppNavigator.hiddenSalePageRequest(matcher.group(2));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        } else if (path.matches("(/v2/official/\\d+/{0,1}|/\\d+/{0,1})")) {
            return AppNavigator.homeRequest();
        } else if (path.matches("/shop/home/\\d+/{0,1}")) {
            return AppNavigator.homeRequest();
        } else if (path.matches("/home/salepagecategory/\\d+/{0,1}")) {
            return AppNavigator.homeRequest();
        } else if (path.matches("(/v2/official/|/shop/)salepagecategory/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                DisplayMode displayMode = UrlQueryParser.getDisplayMode(lowerUrl);
                SortOrder sortOrder = UrlQueryParser.getSortOrder(lowerUrl);

                return AppNavigator.categoryListRequest(id, CategoryType.Shop, displayMode, sortOrder);
            }
        } else if (path.matches("(/v2/official/|/)coupon/detail/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.couponRequest(id, false);
            }
        } else if (path.matches("(/v2/official/|/)coupon/list/{0,1}")) {
            // Coupon list links open tab index 0 of the coupon tabs, the same index a CouponList
            // notify message uses. MyCouponList messages use 1.
            return AppNavigator.couponTabRequest(0);
        } else if (path.matches("(/v2/official/|/)article/detail/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                // urlRequest receives a kind name, the id and the base URL from FeatureFlags. The
                // video and album branches differ only in name and base URL.
                return AppNavigator.urlRequest("article", id, FeatureFlags.getArticleUrl());
            }
        } else if (path.matches("(/v2/official/|/)video/detail/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("video", id, FeatureFlags.getVideoUrl());
            }
        } else if (path.matches("(/v2/official/|/)album/detail/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("album", id, FeatureFlags.getAlbumUrl());
            }
        } else if (path.matches(".*/search")) {
            String keyWord = Uri.parse(lowerUrl).getQueryParameter("q");
            DisplayMode displayMode = UrlQueryParser.getDisplayMode(lowerUrl);
            OrderType orderType = UrlQueryParser.getOrderType(lowerUrl);
            return AppNavigator.searchResultRequest(keyWord, -1, CategoryType.Shop, displayMode, orderType, 23556);
        } else if (path.matches("(/v2/official/|/)ecoupon/list/{0,1}")) {
            return NavigatorHelper.createCouponListNavigator();
        } else if (path.matches("(/v2/official/|/)ecoupon/detail/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return NavigatorHelper.createCouponDetailNavigator(id, "arg_from_other");
            }
        } else if (path.matches("(/v2/official/|/)ecoupon/myecoupon/{0,1}")) {
            return NavigatorHelper.createMyCouponNavigator();
        } else if (path.matches("/hotsaleranking/\\w+/{0,1}")) {
            return NavigatorHelper.createHotsaleNavigator();
        } else if (path.startsWith("/shop/hotsaleranking/")) {
            return NavigatorHelper.createHotsaleNavigator();
        } else if (path.matches("(/v2/|/)promotion/detail/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return NavigatorHelper.createPromotionNavigator(id, false);
            }
        } else if (path.matches("(/v2/|/)shop/storelist/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.o2oShopRequest(id);
            }
        } else if (path.matches("(/v2/official/{0,1}|/{0,1})")) {
            return AppNavigator.homeRequest();
        } else if (path.matches("/shop/articledetail/\\d+/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("article", id, FeatureFlags.getArticleUrl());
            }
        } else if (path.matches("/shop/videodetail/\\d+/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("video", id, FeatureFlags.getVideoUrl());
            }
        } else if (path.matches("/shop/albumdetail/\\d+/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("album", id, FeatureFlags.getAlbumUrl());
            }
        } else if (path.matches("/v2/shop/infomodulelist")) {
            // With no "#", indexOf gives -1 and the substring starts at 0. targetUrl is then the
            // whole URL beginning with the scheme, which none of the list patterns match, so no
            // list is chosen here.
            String targetUrl = lowerUrl.substring(lowerUrl.indexOf("#") + 1);
            if (targetUrl.matches("/articlelist/{0,1}")) {
                return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Article, FeatureFlags.getArticleUrl());
            } else if (targetUrl.matches("/albumlist/{0,1}")) {
                return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Album, FeatureFlags.getAlbumUrl());
            } else if (targetUrl.matches("/videolist/{0,1}")) {
                return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Video, FeatureFlags.getVideoUrl());
            }
        } else if (path.matches("/v2/activity/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.activityDetailRequest(id);
            }
        } else if (path.matches("/tradesorder/tradesorderlist/{0,1}")) {
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return AppNavigator.redirectRequest(ShopUrlFragment.class.getName(), null, false);
            } else {
                return null;
            }
        } else if (path.matches("/question/customerservicecenter/{0,1}")) {
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return AppNavigator.redirectRequest(QuestionFragment.class.getName(), null, false);
            } else {
                return null;
            }
        } else if (path.matches("/question/questioninsert/0")) {
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putString("com.torlanix.extra.url", url);
                return AppNavigator.redirectRequest(ArgumentUrlFragment.class.getName(), bundle, false);
            } else {
                return null;
            }
        } else if (path.matches("/v2/vipmember/profile/{0,1}")) {
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return AppNavigator.redirectRequest(MemberCardSettingFragment.class.getName(), null, false);
            } else {
                return ContentFragmentLauncher.forTarget(MemberCardSettingFragment.class);
            }
        } else if (path.matches("/v2/promotion/list/{0,1}")) {
            return NavigatorHelper.createPromotionListNavigator();
        } else if (path.matches("(/v2/|/)shop/storedetail/\\d+/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                Bundle bundle = new Bundle();
                bundle.putInt("com.torlanix.o2oshop.shopDetail", id);
                ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(StoreDetailFragment.class);
                launcher.extras = bundle;
                return launcher;
            }
        } else if (path.matches("/shop/\\d+/{0,1}")) {
            id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.homeRequest();
            }
        }

        // This chain runs only when the literal chain above did not return. Its patterns come from
        // ApiUrls, and each extractId pattern expects the id right after the named segment. Within
        // this single else-if chain, a pattern that matches but yields no valid id skips the
        // referral checks below and ends in null.
        if (path.matches(ApiUrls.getSalePageRegex())) {
            id = extractId("/salepage/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.salePageRequest(id);
            }
        } else if (path.matches(ApiUrls.getSalePageRegexIgnoreCase())) {
            try {
                // The path is read again from the original url so the code keeps its case. The
                // ApiUrls pattern must match that original-case path and hold the code in group 2,
                // or group(2) throws.
                String url2 = new URL(url).getPath();
                Pattern pattern = Pattern.compile(ApiUrls.getSalePageRegexIgnoreCase());
                Matcher matcher = pattern.matcher(url2);
                if (matcher.find()) {
                    return AppNavigator.hiddenSalePageRequest(matcher.group(2));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        } else if (path.matches(ApiUrls.getMallSalePageCategoryRegex())) {
            id = extractId("/mallsalepagecategory/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.categoryListRequest(id, CategoryType.Mall, null, null);
            }
        } else if (path.matches(ApiUrls.getShopSalePageCategoryRegex())) {
            id = extractId("/shopsalepagecategory/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.categoryListRequest(id, CategoryType.Shop, null, null);
            }
        } else if (path.matches(ApiUrls.getLocationListRegex())) {
            // 23556 is passed unchanged, the same constant the forUrl search branch, the referral
            // checks and the LocationList notify case use.
            return AppNavigator.o2oShopRequest(23556);
        } else if (path.matches(ApiUrls.getCouponListRegex())) {
            return AppNavigator.couponTabRequest(0);
        } else if (path.matches(ApiUrls.getCouponRegex())) {
            id = extractId("/coupon/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.couponRequest(id, false);
            }
        } else if (path.matches(ApiUrls.getArticleRegex())) {
            id = extractId("/article/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("article", id, FeatureFlags.getArticleUrl());
            }
        } else if (path.matches(ApiUrls.getVideoRegex())) {
            id = extractId("/video/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("video", id, FeatureFlags.getVideoUrl());
            }
        } else if (path.matches(ApiUrls.getAlbumRegex())) {
            id = extractId("/album/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.urlRequest("album", id, FeatureFlags.getAlbumUrl());
            }
        } else if (path.matches(ApiUrls.getEcouponRegex())) {
            id = extractId("/ecoupon/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return NavigatorHelper.createCouponDetailNavigator(id, "arg_from_other");
            }
        } else if (path.matches(ApiUrls.getEcouponListRegex())) {
            return NavigatorHelper.createCouponListNavigator();
        } else if (path.matches(ApiUrls.getMyEcouponRegex())) {
            return NavigatorHelper.createMyCouponNavigator();
        } else if (path.matches(ApiUrls.getHotSaleDailyRegex())) {
            return NavigatorHelper.createHotsaleNavigator();
        } else if (path.matches(ApiUrls.getHotSaleWeeklyRegex())) {
            return NavigatorHelper.createHotsaleNavigator();
        } else if (path.matches(ApiUrls.getArticleListRegex())) {
            return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Article, FeatureFlags.getArticleUrl());
        } else if (path.matches(ApiUrls.getVideoListRegex())) {
            return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Video, FeatureFlags.getVideoUrl());
        } else if (path.matches(ApiUrls.getAlbumListRegex())) {
            return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Album, FeatureFlags.getAlbumUrl());
        } else if (path.matches(ApiUrls.getPromotionRegex())) {
            id = extractId("/promotion/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return NavigatorHelper.createPromotionNavigator(id, false);
            }
        } else if (path.matches(ApiUrls.getLocationListRegexAlt())) {
            return AppNavigator.o2oShopRequest(23556);
        } else if (path.matches(ApiUrls.getHotSaleWeeklyRegexAlt())) {
            return NavigatorHelper.createHotsaleNavigator();
        } else if (path.matches(ApiUrls.getArticleListRegexAlt())) {
            return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Article, FeatureFlags.getArticleUrl());
        } else if (path.matches(ApiUrls.getVideoListRegexAlt())) {
            return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Video, FeatureFlags.getVideoUrl());
        } else if (path.matches(ApiUrls.getAlbumListRegexAlt())) {
            return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Album, FeatureFlags.getAlbumUrl());
        } else if (path.matches(ApiUrls.getActivityRegex())) {
            id = extractId("/activity/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return AppNavigator.activityDetailRequest(id);
            }
        } else if (path.matches(ApiUrls.getTradesOrderListRegex())) {
            // Unlike the literal tradesorderlist branch, a signed-in user here gets a default web
            // navigator instead of null.
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return AppNavigator.redirectRequest(ShopUrlFragment.class.getName(), null, false);
            } else {
                return AppNavigator.defaultWebRequest();
            }
        } else if (path.matches(ApiUrls.getQuestionListRegex())) {
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return AppNavigator.redirectRequest(QuestionFragment.class.getName(), null, false);
            } else {
                return AppNavigator.webPageRequest();
            }
        } else if (path.matches(ApiUrls.getLocationRewardPointRegex())) {
            // The analytics event is sent before the login check, so it is recorded for signed-in
            // and signed-out users alike, but only when the id is valid.
            id = extractId("/locationrewardpoint/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {

                AnalyticsTracker.trackEvent(
                    TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_reward_point),
                    TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_message_press),
                    TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_label_receive_sms_link));

                if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("rewardpoint.activity.id", id);
                    return AppNavigator.redirectRequest(RewardPointFragment.class.getName(), bundle, false);

                } else {
                    return AppNavigator.rewardPointRequest(id, 0);
                }
            }
        } else if (path.matches(ApiUrls.getPromotionListRegex())) {
            return NavigatorHelper.createPromotionListNavigator();
        } else if (path.matches(ApiUrls.getLoyaltyPointRegex())) {
            // Signed-out users get a login navigator that names the loyalty point fragment and
            // passes an empty bundle.
            if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return NavigatorHelper.createMemberZoneLoyaltyPointNavigator();
            } else {
                return NavigatorHelper.createLoginNavigator(MemberLoyaltyPointFragment.class.getName(), new Bundle());
            }
        } else if (path.equals(ApiUrls.getRefPrefix()) ||
            (ApiUrls.getRefPrefix() + "/").equals(path)) {
            return AppNavigator.homeRequest();
        } else if (isDefaultRefUrl(path)) {
            return AppNavigator.homeRequest();
        }

        // Null is the signal callers use to fall back, for example to a plain web-URL navigator in
        // forLayoutTemplate.
        return null;
    }

    /**
     * Maps a layout entry's TargetInfo.TargetType to a navigator, usually built from
     * TargetInfo.TargetId parsed as an int. A non-numeric id or an unknown enum name raises an
     * exception that the catches below turn into a log line and null. The Custom and Search cases
     * resolve data.Link through forUrl.
     */
    @Override
    public final Navigator forLayoutTemplate(LayoutTemplateData data, int shopId) {
        try {
            PageLinkType type = CaseInsensitiveFinder.findIgnoreCase(data.TargetInfo.TargetType, PageLinkType.values());
            // An unrecognised TargetType gives null rather than a default screen.
            if (type == null) {
                return null;
            }

            switch (type) {
                case Shop:
                    return AppNavigator.homeRequest();

                case SalePage:
                    // Integer.parseInt throws NumberFormatException on a non-numeric or
                    // overflowing TargetId. That exception is caught below and the method returns
                    // null.
                    return AppNavigator.salePageRequest(Integer.parseInt(data.TargetInfo.TargetId));

                case SalePageCategory: {
                    int salePageCategoryId = Integer.parseInt(data.TargetInfo.TargetId);
                    // The fragment receives the category id, the category type, then the results
                    // of parseSortType (seventh character of TargetProperty) and parseCategoryType
                    // (third character). Either helper returns null when TargetProperty is null.
                    Fragment fragment = CategorySalePageListFragment.newInstance(
                        salePageCategoryId,
                        CategoryType.Mall,
                        parseSortType(data.TargetInfo),
                        parseCategoryType(data.TargetInfo));

                    return wrapFragment(fragment);
                }

                case ShopSalePageCategory: {
                    int shopcategoryid = Integer.parseInt(data.TargetInfo.TargetId);
                    Fragment fragment = CategorySalePageListFragment.newInstance(
                        shopcategoryid,
                        CategoryType.Shop,
                        parseSortType(data.TargetInfo),
                        parseCategoryType(data.TargetInfo));

                    return wrapFragment(fragment);
                }

                case Custom:
                    if (data.Link != null) {
                        URI dataLinkUri;

                        try {
                            // URI.create throws IllegalArgumentException on malformed input. A
                            // null URI skips both rewrites below, and the raw link goes to forUrl.
                            dataLinkUri = URI.create(data.Link);
                        } catch (IllegalArgumentException e) {
                            dataLinkUri = null;
                        }

                        // A link without a host is made absolute on the app service host. This
                        // writes back into the caller's data.Link. dataLinkUri still describes the
                        // old relative link, so the referral check below is skipped for it.
                        if (dataLinkUri != null && dataLinkUri.getHost() == null) {
                            data.Link = "http://" + ServerHosts.getAppServiceHost() + data.Link;
                        }

                        if (dataLinkUri != null && dataLinkUri.getHost() != null) {
                            String regUrl = "http://(" + ServerHosts.getWebHost() + "|" + FeatureFlags.getOfficialShopUrl() + "|" + ServerHosts.getAppServiceHost() + ")/ref/(\\d+)(/{0,1}|/.*)";
                            if (data.Link.matches(regUrl)) {
                                Pattern prog = Pattern.compile(regUrl);
                                Matcher m = prog.matcher(data.Link);
                                while (m.find()) {
                                    String uid = m.group(2);
                                    // When the id is "23556", the loop ends without returning and
                                    // the link continues to forUrl like any other.
                                    if (!uid.equals("23556")) {
                                        return AppNavigator.homeRequest();
                                    }
                                }
                            }
                        }

                        // Links that forUrl cannot map still open, as a web URL.
                        Navigator target = forUrl(data.Link);
                        if (target != null) {
                            return target;
                        } else {
                            return AppNavigator.webUrlRequest(data.Link);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // With no link, the about-shop page opens, its URL formatted from shopId
                        // and the constant 1.
                        bundle.putString("com.torlanix.extra.url", String.format(ApiUrls.getAboutShopUrlFormat(), shopId, 1));
                        return AppNavigator.contentRedirectRequest(AboutShopFragment.class, bundle);
                    }

                case LocationList:
                    return wrapFragment(LocationListFragment.newInstance(Integer.parseInt(data.TargetInfo.TargetId)));

                case Coupon: {
                    // This builds the same navigator as wrapFragment except that addToBackStack is
                    // not set, so it keeps whatever FragmentNavigator.create starts with.
                    Fragment fragment = CouponDetailFragment.newInstance(Integer.parseInt(data.TargetInfo.TargetId));
                    FragmentNavigator navigator = FragmentNavigator.create();
                    navigator.fragment = fragment;
                    navigator.containerId = AppResources.IdResource.content_frame;
                    return navigator.setCustomAnimations(AppResources.AnimResource.enter_right,
                            AppResources.AnimResource.leave_left,
                            AppResources.AnimResource.enter_left,
                            AppResources.AnimResource.leave_right);
                }
                case Article: {
                    int id = Integer.parseInt(data.TargetInfo.TargetId);
                    // type.name().toLowerCase() gives the kind names "article", "video" and
                    // "album" for this case and the two below.
                    return NavigatorHelper.createInfoModuleDetailNavigator(type.name().toLowerCase(), id, FeatureFlags.getArticleUrl());
                }

                case Video: {
                    int id = Integer.parseInt(data.TargetInfo.TargetId);
                    return NavigatorHelper.createInfoModuleDetailNavigator(type.name().toLowerCase(), id, FeatureFlags.getVideoUrl());
                }

                case Album: {

                    int id = Integer.parseInt(data.TargetInfo.TargetId);
                    return NavigatorHelper.createInfoModuleDetailNavigator(type.name().toLowerCase(), id, FeatureFlags.getAlbumUrl());
                }

                case ECoupon:
                    return NavigatorHelper.createCouponDetailNavigator(Integer.parseInt(data.TargetInfo.TargetId), "arg_from_other");

                case ECouponList:
                    return NavigatorHelper.createCouponListNavigator();

                // Search rewrites relative links like Custom does but has no referral check. A
                // null link breaks out of the switch and the method returns null.
                case Search:
                    if (data.Link != null) {
                        URI dataLinkUri;
                        try {
                            dataLinkUri = URI.create(data.Link);
                        } catch (IllegalArgumentException e) {
                            dataLinkUri = null;
                        }

                        if (dataLinkUri != null && dataLinkUri.getHost() == null) {
                            data.Link = "http://" + ServerHosts.getAppServiceHost() + data.Link;
                        }

                        Navigator target = forUrl(data.Link);
                        if (target != null) {
                            return target;
                        } else {
                            return AppNavigator.webUrlRequest(data.Link);
                        }
                    }
                    break;

                case HotSaleWeekly:
                    return wrapFragment(new HotSaleRankingFragment());

                case Promotion:
                    return NavigatorHelper.createPromotionNavigator(Integer.valueOf(data.TargetInfo.TargetId), false);

                case PromotionList:
                    return NavigatorHelper.createPromotionListNavigator();

                // The activity id goes into the extras under "activityId", and the launcher uses
                // zoom animation.
                case Activity:
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", Integer.parseInt(data.TargetInfo.TargetId));
                    ActivityLauncher launcher = ActivityLauncher.withZoomAnimation();
                    launcher.activityClass = ActivityDetailActivity.class;
                    launcher.extras = bundle;
                    return launcher;
            }
        } catch (NumberFormatException e) {
            Logger.error("unknown type? " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.error("unknown type? " + e.getMessage());
        }

        // Reached by enum values with no case, by Search without a link, and after a caught
        // exception.
        return null;
    }

    /**
     * Maps a notify message's TargetType to a navigator, reading ids and parameters from
     * CustomField1 and, for Coupon only, CustomField2. The whole body sits in one catch-all, so a
     * null field, a short comma list or a bad number ends in a logged exception and null rather
     * than a crash.
     */
    @Override
    public final Navigator forNotifyMessage(NotifyMessage message) {
        try {
            if (message == null || message.TargetType == null) {
                return null;
            }

            PageTarget type = CaseInsensitiveFinder.findIgnoreCase(message.TargetType, PageTarget.values());
            if (type == null) {
                return null;
            }

            String field1 = message.CustomField1;
            String field2 = message.CustomField2;

            switch (type) {
                case ShopHome:
                    // ShopHome is the only target whose navigator is marked resolved.
                    return AppNavigator.homeRequest().setResolved(true);
                case ShopSalePageCategory:
                    return AppNavigator.categoryListRequest(Logger.parseInt(field1), CategoryType.Shop, null, null);
                case MallSalePageCategory:
                    return AppNavigator.categoryListRequest(Logger.parseInt(field1), CategoryType.Mall, null, null);
                case NotificationCenter:
                    return AppNavigator.notifyTabRequest(MessageType.NormalMessage);
                case SalePage:
                    // A null field1 throws NullPointerException at trim(), which the outer catch
                    // turns into null. An all-digit id that overflows int gives -999, breaks out
                    // of the switch and reaches the fallback after it.
                    if (field1.trim().matches("(\\d+)")) {
                        int id = extractId("(\\d+)", 1, field1.trim());
                        if (isValidId(id)) {
                            return AppNavigator.salePageRequest(id);
                        }
                    } else if (field1.trim().matches("([\\d\\S&&[^/]]+)")) {
                        // URI.create throws on characters a URI forbids, and the outer catch then
                        // returns null. The path is scanned for its first run of non-slash,
                        // non-space characters, so "AbC9" yields "AbC9" with its case kept.
                        URI uri = URI.create(field1.trim());
                        String url2 = uri.getPath();
                        Pattern pattern = Pattern.compile("([\\d\\S&&[^/]]+)");
                        Matcher matcher = pattern.matcher(url2);
                        if (matcher.find()) {
                            return AppNavigator.hiddenSalePageRequest(matcher.group());
                        }
                    }
                    break;
                case QuestionList:
                    if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        return AppNavigator.redirectRequest(QuestionFragment.class.getName(), null, false);
                    } else {
                        return AppNavigator.webPageRequest();
                    }
                case TradesOrderList:
                    if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        return AppNavigator.redirectRequest(ShopUrlFragment.class.getName(), null, false);
                    } else {
                        return AppNavigator.defaultWebRequest();
                    }
                case TradesOrderDetail:
                    if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {

                        // field1 must hold at least three comma-separated parts. "a,b,c" fills the
                        // format with "a", "b" and "c", while fewer parts throw
                        // ArrayIndexOutOfBoundsException, which is caught below.
                        String[] param = field1.split(",");
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", String.format(ApiUrls.getTradesOrderDetailUrlFormat(), param[0], param[1], param[2]));
                        return AppNavigator.contentRedirectRequest(TradeDetailFragment.class, bundle);
                    } else {
                        String[] param = field1.split(",");
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", String.format(ApiUrls.getTradesOrderDetailUrlFormat(), param[0], param[1], param[2]));
                        return NavigatorHelper.createLoginNavigator(TradeDetailFragment.class.getName(), bundle);
                    }
                case TradesOrderDetailV2:
                    if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        Bundle bundle = new Bundle();
                        // The V2 detail URL is built from field1 as a whole, with no splitting.
                        // Both login states carry the same bundle.
                        bundle.putString("com.torlanix.extra.url", ApiUrls.getTradesOrderDetailV2Url(field1));
                        return AppNavigator.contentRedirectRequest(TradeDetailWebFragment.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", ApiUrls.getTradesOrderDetailV2Url(field1));
                        return NavigatorHelper.createLoginNavigator(TradeDetailWebFragment.class.getName(), bundle);
                    }
                case Invoice: {
                    if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        // This needs five comma-separated parts. Signed-out users get
                        // redirectRequest here rather than the login navigator used by
                        // TradesOrderDetail.
                        String[] param = field1.split(",");
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", String.format(ApiUrls.getInvoiceDetailUrlFormat(), param[0], param[1], param[2], param[3], param[4]));
                        return AppNavigator.contentRedirectRequest(InvoiceDetailFragment.class, bundle);
                    } else {
                        String[] param = field1.split(",");
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", String.format(ApiUrls.getInvoiceDetailUrlFormat(), param[0], param[1], param[2], param[3], param[4]));
                        return AppNavigator.redirectRequest(InvoiceDetailFragment.class.getName(), bundle, false);
                    }
                }
                case InvoiceV2:
                    // These variables are declared at switch scope, which the braces around the
                    // Invoice case keep from clashing.
                    String[] param = field1.split(",");
                    String url = "";
                    // For "X,Y,Z" where param[0] matches "ts", url becomes "Z?tsCode=X&source=Y".
                    // When neither test matches, url stays empty and is still passed to
                    // getInvoiceV2Url.
                    if (UrlMatcher.isMatch(param[0], "ts")) {
                        url = String.format("%s?tsCode=%s&source=%s", param[2], param[0], param[1]);
                    } else if (UrlMatcher.isMatch(param[0], "tm")) {
                        url = String.format("%s?tmCode=%s&source=%s", param[2], param[0], param[1]);
                    }
                    if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", ApiUrls.getInvoiceV2Url(url));
                        return AppNavigator.contentRedirectRequest(InvoiceDetailWebFragment.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", ApiUrls.getInvoiceV2Url(url));
                        return AppNavigator.redirectRequest(InvoiceDetailWebFragment.class.getName(), bundle, false);
                    }
                case Coupon:
                    // A blank field1 yields null. field2 equal to "taking" selects the second form
                    // of couponRequest, and any other value, including null, selects the first.
                    if (!StringUtils.isBlank(field1)) {
                        int id = Logger.parseInt(field1);
                        if (field2 != null && field2.equals("taking"))
                            return AppNavigator.couponRequest(id, true);
                        else {
                            return AppNavigator.couponRequest(id, false);
                        }
                    }
                    return null;
                case CouponList:
                    return AppNavigator.couponTabRequest(0);
                case Custom:
                    // field1 is appended to a fixed short-link prefix and opened as a web URL.
                    return AppNavigator.webUrlRequest("https://goo.gl/" + field1);
                case Search:
                    // Unlike the forUrl search branch, the keyword is field1 as sent, with its
                    // case kept, and the display mode and order are fixed enum constants.
                    return AppNavigator.searchResultRequest(field1, -1, CategoryType.Shop, DisplayMode.s, OrderType.c, 23556);

                case ECoupon:
                    // Integer.valueOf throws on a non-numeric field1, and the outer catch turns
                    // that into null.
                    return NavigatorHelper.createCouponDetailNavigator(Integer.valueOf(field1), "arg_from_other");

                case ECouponList:
                    return NavigatorHelper.createCouponListNavigator();
                case MyECoupon:
                    return NavigatorHelper.createMyCouponNavigator();
                case HotSaleDaily:
                    return null;
                case HotSaleWeekly:
                    return NavigatorHelper.createHotsaleNavigator();
                case ArticleList:
                    return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Article, FeatureFlags.getArticleUrl());
                case Article:
                    return AppNavigator.urlRequest(type.name().toLowerCase(), Logger.parseInt(field1), FeatureFlags.getArticleUrl());
                case VideoList:
                    return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Video, FeatureFlags.getVideoUrl());
                case Video:
                    return AppNavigator.urlRequest(type.name().toLowerCase(), Logger.parseInt(field1), FeatureFlags.getVideoUrl());
                case AlbumList:
                    return NavigatorHelper.createInfoModuleListNavigator(PageLinkType.Album, FeatureFlags.getAlbumUrl());
                case Album:
                    return AppNavigator.urlRequest(type.name().toLowerCase(), Logger.parseInt(field1), FeatureFlags.getAlbumUrl());
                case Promotion:
                    return NavigatorHelper.createPromotionNavigator(Integer.valueOf(field1), false);
                case PromotionList:
                    return NavigatorHelper.createPromotionListNavigator();
                case Activity:
                    // This bundle is declared at switch scope, since the case has no braces, and
                    // the LocationRewardPoint case below assigns it. Because switch cases share
                    // one scope, redeclaring it there would not compile.
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", Logger.parseInt(field1));
                    ActivityLauncher launcher = ActivityLauncher.withZoomAnimation();
                    launcher.activityClass = ActivityDetailActivity.class;
                    launcher.extras = bundle;
                    return launcher;
                case LocationList:
                    return AppNavigator.o2oShopRequest(23556);
                case LocationRewardPoint:
                    // The analytics event is sent before the login check, so both branches record
                    // it.
                    AnalyticsTracker.trackEvent(
                        TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_category_reward_point),
                        TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_action_push_press),
                        TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_label_receive_and_click_notify_sms));

                    if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        bundle = new Bundle();
                        bundle.putInt("rewardpoint.activity.id", Logger.parseInt(field1));

                        return AppNavigator.redirectRequest(RewardPointFragment.class.getName(), bundle, false);
                    } else {
                        // Signed-in users get the id through Integer.valueOf, which throws on a
                        // non-numeric field1 and so leads to null via the catch.
                        return AppNavigator.rewardPointRequest(Integer.valueOf(field1), 0);
                    }
                case MyCouponList:
                    // Tab index 1, where CouponList messages use 0.
                    return AppNavigator.couponTabRequest(1);
                case MemberProfile:
                    if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        return ContentFragmentLauncher.forTarget(MemberZoneFragment.class);
                    } else {
                        return AppNavigator.redirectRequest(MemberZoneFragment.class.getName(), new Bundle(), false);
                    }
                case LoyaltyPoint:
                    if (TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                        return NavigatorHelper.createMemberZoneLoyaltyPointNavigator();
                    } else {
                        return NavigatorHelper.createLoginNavigator(MemberLoyaltyPointFragment.class.getName(), new Bundle());
                    }
                // The confirm and cancel targets build the same navigator from field1.
                case LinePayConfirm:
                    return NavigatorHelper.createShoppingCartPayReadyNavigator(field1);
                case LinePayCancel:
                    return NavigatorHelper.createShoppingCartPayReadyNavigator(field1);
                default:
                    return null;
            }

            // A sale page message without a usable id falls back to the question page
            if (!TorlaNixApp.getInstance().getLoginManager().isLoggedIn()) {
                return AppNavigator.redirectRequest(QuestionFragment.class.getName(), null, false);
            } else {
                return AppNavigator.webPageRequest();
            }
        } catch (Exception e) {
            // Any runtime exception from the cases above is wrapped and sent to Crashlytics, and
            // the message resolves to no target.
            Crashlytics.logException(new Exception(e));
            return null;
        }
    }

    /**
     * Wraps a fragment in a navigator that shows it in the content_frame container, adds it to the
     * back stack and applies four fixed animation resources. Several forLayoutTemplate cases share
     * this builder.
     */
    private static FragmentNavigator wrapFragment(Fragment fragment) {
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = fragment;
        navigator.containerId = AppResources.IdResource.content_frame;
        navigator.addToBackStack = true;
        return navigator.setCustomAnimations(AppResources.AnimResource.enter_right,
                AppResources.AnimResource.leave_left,
                AppResources.AnimResource.enter_left,
                AppResources.AnimResource.leave_right);
    }

    /**
     * Takes a path, despite the parameter name. The pattern needs a '/' after "ref", so "/ref/"
     * and "/ref/x" count as referral paths but "/ref" does not. Input that URI.create rejects
     * counts as not a referral path.
     */
    private static boolean isRefUrl(final String url) {
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            uri = null;
        }

        if (uri != null && uri.getPath() != null) {
            final String path = uri.getPath();

            final String refpath = "/(ref|v2/official/ref)/\\S*";
            final Pattern pattern = Pattern.compile(refpath);
            final Matcher matcher = pattern.matcher(path);
            return matcher.matches();
        }

        return false;
    }

    /**
     * Takes a path and must match it whole. "/ref/235567" fails because "7" fits none of the three
     * tail alternatives after "23556".
     */
    private static boolean isDefaultRefUrl(final String url) {
        // /ref/23556 , /ref/23556/ , /ref/23556/adc
        // /v2/official/ref/23556 , /v2/official/ref/23556/ , /v2/official/ref/23556/adc
        final String refRegex = "/(ref|v2/official/ref)/23556(/|/\\S*|)";
        final Pattern pattern = Pattern.compile(refRegex);
        final Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    /**
     * The third character of TargetProperty, from substring(2, 3), must name a SortOrder constant
     * exactly, since valueOf is case-sensitive. An unknown letter throws IllegalArgumentException,
     * which forLayoutTemplate catches and turns into null. A value shorter than three characters
     * throws StringIndexOutOfBoundsException, which is not among the exceptions forLayoutTemplate
     * catches.
     */
    private static SortOrder parseCategoryType(LayoutTargetInfo info) {
        if (info != null && info.TargetProperty != null) {
            return SortOrder.valueOf(info.TargetProperty.substring(2, 3));
        }

        return null;
    }

    /**
     * The seventh character, from substring(6, 7), goes to DisplayMode.parse. This needs at least
     * seven characters, or StringIndexOutOfBoundsException is thrown. A null info or
     * TargetProperty gives null.
     */
    private static DisplayMode parseSortType(LayoutTargetInfo info) {
        if (info != null && info.TargetProperty != null) {
            return DisplayMode.parse(info.TargetProperty.substring(6, 7));
        }

        return null;
    }
}
