/*
 * Static entry points that open app screens through SchemeNavigator. Most methods read a scheme
 * path string from the app resources, may pack values into a Bundle as intent extras, and then
 * either return the built navigator (create methods) or start it at once (open methods). Where an
 * open method has a create twin, it builds through that twin, so the bundle keys are written in
 * one place. Login-gated flows put the target fragment path or scheme into the login arguments. No
 * state is kept apart from the shared Resources, which are read once when the class initializes.
 */
package com.torlanix.module.base.link;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.menu.MenuManager;
import com.torlanix.module.base.navigator.argument.provider.CouponDetailArgumentProvider;
import com.torlanix.module.base.navigator.argument.CouponOfflineUseArgument;
import com.torlanix.module.base.navigator.argument.ShoppingArgument;
import com.torlanix.module.base.navigator.argument.InfoModuleListArgument;
import com.torlanix.module.base.navigator.argument.LoginPageArgument;
import com.torlanix.module.base.navigator.argument.ProductPageArgument;
import com.torlanix.module.base.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.PromotionInfoArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartWebArgumentProvider;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.text.LowMemoryChecker;

import app.module.base.res.R;

/**
 * 提供以 scheme 開啟各頁面的導航方法。
 */
public final class NavigatorHelper {

  /**
   * Get application resources
   */
  private static final Resources resources = AppContextProxy.getInstance().getResources();

  public static void openScheme(Context context, String scheme) {
    new SchemeNavigator.Builder(scheme).build().navigate(context);
  }

  /**
   * Open homepage
   */
  public static void openHomepage(Context context) {
    // No flags are set, so the default launch behavior applies; compare openHomepageNewTask.
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_homepage))
        .build()
        .navigate(context);
  }

  /**
   * Open homepage, clearing the activities above it.
   */
  public static void openHomepageNewTask(Context context) {
    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_homepage));
    // CLEAR_TOP finishes the activities above an existing homepage activity in the task instead of
    // stacking another one on top.
    builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
    builder.build().navigate(context);
  }

  /**
   * Returns the navigator without starting it, so the caller chooses when to navigate.
   */
  public static SchemeNavigator createHotsaleNavigator() {
    return new SchemeNavigator.Builder(resources.getString(R.string.scheme_hotsale)).build();
  }

  /**
   * Open hot sale list
   */
  public static void openHotsale(Context context) {
    // A new navigator and intent are built on every call.
    createHotsaleNavigator().navigate(context);
  }

  /**
   * Open sale page details
   *
   * @param salePageId Product id
   */
  public static void openProductPage(Context context, int salePageId, @Nullable String code) {

    // The search text is set to null here; the code parameter of this method is passed on.
    Bundle productPageArgument = new ProductPageArgument.Builder()
        .setSalePageId(salePageId)
        .setSearchText(null)
        .setSalePageKindDef(SalePageKindDef.Normal.name())
        .setCode(code)
        .bundle;

    // The product arguments become the intent extras; kind is always Normal and search text is
    // always null, so only the sale page id and code vary.
    SchemeNavigator.Builder schemeBuilder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_productpage));
    schemeBuilder.extras = productPageArgument;
    schemeBuilder.build().navigate(context);
  }

  public static SchemeNavigator createLoginNavigator(String realFragmentClassPath,
      Bundle realArgument) {
    // The fragment class path and its argument bundle are both stored in the login arguments
    // bundle.
    Bundle loginArgument = new LoginPageArgument.Builder()
        .setRealFragment(realFragmentClassPath)
        .setRealArgument(realArgument)
        .bundle;

    SchemeNavigator.Builder schemeBuilder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_login));
    schemeBuilder.extras = loginArgument;
    return schemeBuilder.build();
  }

  /**
   * 開啟登入頁
   *
   * @param context 上下文
   * @param realFragmentClassPath 完整的 fragment class path。
   */
  public static void openLogin(Context context, String realFragmentClassPath, Bundle realArgument) {
    // The realArgument parameter is forwarded along with the fragment path.
    createLoginNavigator(realFragmentClassPath, realArgument).navigate(context);
  }

  // Login navigator that also carries the real scheme to open after login
  public static SchemeNavigator createLoginNavigatorWithRealScheme(
      String realFragmentClassPath,
      String realScheme,
      Bundle realArgument,
      boolean postStickyEvent
  ) {

    // The chained setters and the direct bundle writes below all target the same builder bundle,
    // so the real scheme and the sticky flag sit beside the fragment path.
    LoginPageArgument.Builder builder = new LoginPageArgument.Builder()
        .setRealFragment(realFragmentClassPath);

    // These keys are plain string literals; changing one changes where the value is stored in the
    // bundle.
    String REAL_SCHEME = "com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.RealScheme";
    builder.bundle.putString(REAL_SCHEME, realScheme);

    builder.setRealArgument(realArgument);

    String IS_POST_STICKY = "com.torlanix.module.base.navigator.argument.provider.LoginPageArgumentProvider.IsPostSticky";
    builder.bundle.putBoolean(IS_POST_STICKY, postStickyEvent);

    Bundle loginArgument = builder.bundle;

    SchemeNavigator.Builder schemeBuilder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_login));
    schemeBuilder.extras = loginArgument;
    return schemeBuilder.build();
  }

  public static void openLoginWithRealScheme(
      Context context,
      String realFragmentClassPath,
      String realScheme,
      Bundle realArgument,
      boolean isGoBackHostFunction
  ) {
    // The isGoBackHostFunction argument is what becomes the postStickyEvent flag.
    SchemeNavigator schemeNavigator = createLoginNavigatorWithRealScheme(
        realFragmentClassPath, realScheme, realArgument, isGoBackHostFunction);
    schemeNavigator.navigate(context);
  }

  /**
   * Opens the login page and returns the result to onActivityResult.
   * The requestCode will be the same as the one passed into this method.
   */
  public static void openLoginForResult(Fragment fragment, String realFragmentClassPath,
      Bundle realArgument, int requestCode) {
    // The fragment path and argument are passed on so the login page can continue to them
    // afterward.
    SchemeNavigator schemeNavigator = createLoginNavigator(realFragmentClassPath, realArgument);
    // The context is the fragment's host activity; getActivity returns null when the fragment is
    // not attached.
    Context context = fragment.getActivity();

    if (LowMemoryChecker.isLowMemory()) {
      Intent intent = schemeNavigator.createIntent(context);
      Toast.makeText(context, R.string.low_memory, Toast.LENGTH_SHORT).show();
      context.startActivity(intent);
    }

    // This starts through the fragment instead of navigate, so the result reaches this fragment's
    // onActivityResult with the same requestCode. It reads the navigator's package-private intent
    // field.
    fragment.startActivityForResult(schemeNavigator.intent, requestCode);
  }

  /**
   *產生一個關鍵字搜尋頁
   */
  public static void openSearch(Context context) {
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_search)).build().navigate(context);
  }

  /**
   * 產生一個購物車頁
   */
  public static void openShoppingCart(Context context) {

    // MenuManager must be set up before this runs; otherwise the method throws before navigating.
    if (MenuManager.instance == null)
      throw new RuntimeException("MenuItemLogin component is not init");

    // Logged-in users open the cart directly. Others get the login page with the cart scheme as
    // its real scheme, a bundle of default fragment arguments, no fragment path, and the sticky
    // flag false.
    if (MenuManager.instance.basicInfo.isLoggedIn()) {
      new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart)).build()
          .navigate(context);
    } else {
      Bundle bundle = new Bundle();
      FragmentArgs.addDefaultArguments(bundle);
      openLoginWithRealScheme(context, null, resources.getString(R.string.scheme_shoppingcart),
          bundle, false);
    }

  }

  /**
   * 產生一個線上優惠券清單頁
   */
  public static void openCouponOnlineUse(Context context) {
    // No arguments are needed, so the bare scheme is enough.
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_coupon_online_use)).build()
        .navigate(context);
  }

  /**
   * 產生導航器 - 優惠券明細頁
   */
  public static SchemeNavigator createCouponDetailNavigator(int couponMasterId, String from) {
    // The coupon id and source string are written into the provider builder's bundle, and that
    // bundle becomes the intent extras.
    CouponDetailArgumentProvider.Builder couponArgumentBuilder =
        new CouponDetailArgumentProvider.Builder();
    couponArgumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.CouponDetailArgumentProvider.CouponId",
        couponMasterId);
    couponArgumentBuilder.bundle.putString(
        "com.torlanix.module.base.navigator.argument.provider.CouponDetailArgumentProvider.From",
        from);
    Bundle couponArgument = couponArgumentBuilder.bundle;

    SchemeNavigator.Builder couponBuilder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_coupon_detail));
    couponBuilder.extras = couponArgument;
    return couponBuilder.build();
  }

  /**
   * 產生一個優惠券明細頁
   */
  public static void openCouponDetail(Context context, int couponMasterId, String from) {
    // Opening goes through the create method so both paths use identical keys.
    SchemeNavigator schemeNavigator = createCouponDetailNavigator(couponMasterId, from);
    schemeNavigator.navigate(context);
  }

  /**
   * 產生導航器 - 可索取優惠券清單
   */
  public static SchemeNavigator createCouponListNavigator() {
    // Returns an unstarted navigator for the claimable coupon list.
    return new SchemeNavigator.Builder(resources.getString(R.string.scheme_coupon_list)).build();
  }

  /**
   * 打開一個可索取優惠券清單
   */
  public static void openCouponList(Context context) {
    SchemeNavigator schemeNavigator = createCouponListNavigator();
    schemeNavigator.navigate(context);
  }

  /**
   * 產生導航器 - 已索取可使用的優惠券清單
   */
  public static SchemeNavigator createMyCouponNavigator() {
    // Returns an unstarted navigator for the list of coupons already claimed.
    return new SchemeNavigator.Builder(resources.getString(R.string.scheme_my_coupon)).build();
  }

  /**
   * 打開一個已索取可使用的優惠券清單
   */
  public static void openMyCoupon(Context context) {
    SchemeNavigator schemeNavigator = createMyCouponNavigator();
    schemeNavigator.navigate(context);
  }

  /**
   * 產生一個集點兌換優惠券清單頁
   */
  public static void openCouponPointExchangeList(Context context) {
    // Bare scheme, no extras.
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_coupon_point_exchange_list))
        .build()
        .navigate(context);
  }

  /**
   * 產生一個線下優惠券使用頁
   */
  public static void openCouponOfflineUse(Context context, int couponMasterId, int couponSlaveId,
      String from) {
    // Offline use carries both the master and slave coupon ids plus the source, each under its own
    // key.
    CouponOfflineUseArgument.Builder argumentBuilder =
        new CouponOfflineUseArgument.Builder();
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.CouponOfflineUseArgumentProvider.CouponId",
        couponMasterId);
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.CouponOfflineUseArgumentProvider.CouponSlaveId",
        couponSlaveId);
    argumentBuilder.bundle.putString(
        "com.torlanix.module.base.navigator.argument.provider.CouponOfflineUseArgumentProvider.From",
        from);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_coupon_offline_use));
    builder.extras = bundle;
    builder.build().navigate(context);
  }

  /**
   * 產生一個買就送明細頁
   */
  public static void openPromotionFreeGiftDetail(Context context, int promotionMasterId) {
    // The promotionMasterId value is stored under the freeGiftSalePageId key.
    PromotionFreeGiftDetailArgumentProvider.Builder argumentBuilder =
        new PromotionFreeGiftDetailArgumentProvider.Builder();
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider.freeGiftSalePageId",
        promotionMasterId);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_promotion_free_gift_detail));
    builder.extras = bundle;
    builder.build().navigate(context);
  }

  /**
   * 產生一個優惠活動特惠商品頁
   *
   * @param promoteV2Data 優惠資訊
   */
  public static void openPromotionInfo(Context context,
      PromotionV2Data promoteV2Data) {

    // The data is nested two levels: the parcelable goes into an inner bundle, and that bundle
    // goes under the RealArgument key. A reader therefore fetches the inner bundle first and then
    // the parcelable.
    Bundle bundle = new Bundle();
    bundle.putParcelable("com.torlanix.promoteinfo.activity.data",
        promoteV2Data);

    PromotionInfoArgumentProvider.Builder argumentBuilder =
        new PromotionInfoArgumentProvider.Builder();
    argumentBuilder.bundle.putBundle(
        "com.torlanix.module.base.navigator.argument.provider.PromotionInfoArgumentProvider.RealArgument",
        bundle);
    Bundle promotionInfoBundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_promotion_info));
    builder.extras = promotionInfoBundle;
    builder.build().navigate(context);
  }

  /**
   * 產生導航器 - 優惠方案列表
   */
  public static SchemeNavigator createPromotionListNavigator() {
    // Returns an unstarted navigator with no extras.
    return new SchemeNavigator.Builder(resources.getString(R.string.scheme_promotion_list)).build();
  }

  /**
   * 產生導航器 - 優惠方案頁
   *
   * @param promotionMasterId int 優惠方案的主鍵
   * @param isFromShoppingCart boolean 是否從購物車進入
   */
  public static SchemeNavigator createPromotionNavigator(int promotionMasterId,
      boolean isFromShoppingCart) {

    // The promotion id and the from-cart flag go under two keys in one bundle.
    PromotionPageArgumentProvider.Builder argumentBuilder =
        new PromotionPageArgumentProvider.Builder();
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider.promotionId",
        promotionMasterId);
    argumentBuilder.bundle.putBoolean(
        "com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart",
        isFromShoppingCart);
    Bundle promotionArgument = argumentBuilder.bundle;

    SchemeNavigator.Builder promotionBuilder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_promotion));
    promotionBuilder.extras = promotionArgument;
    return promotionBuilder.build();
  }

  /**
   * 產生一個優惠方案頁
   *
   * @param promotionMasterId int 優惠方案的主鍵
   * @param isFromShoppingCart boolean 是否從購物車進入
   */
  public static void openPromotion(Context context, int promotionMasterId,
      boolean isFromShoppingCart) {

    // Builds through createPromotionNavigator and starts it at once.
    SchemeNavigator schemeNavigator = createPromotionNavigator(promotionMasterId,
        isFromShoppingCart);
    schemeNavigator.navigate(context);
  }

  /**
   * 產生一個優惠券歷史頁
   */
  public static void openCouponHistory(Context context) {
    // Bare scheme, no extras.
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_coupon_history)).build()
        .navigate(context);
  }

  /**
   * 產生一個購物車其它配送方式頁
   *
   * @param deliveryStoreTabPosition 目前配送方式option的Position
   */
  public static void openShoppingCartDeliveryOtherOption(Context context,
      int deliveryStoreTabPosition) {
    // The position of the currently selected delivery option tab is stored as an int.
    ShoppingCartDeliveryOtherOptionArgumentProvider.Builder argumentBuilder =
        new ShoppingCartDeliveryOtherOptionArgumentProvider.Builder();
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position",
        deliveryStoreTabPosition);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart_delivery_other_potion));
    builder.extras = bundle;
    builder.build().navigate(context);
  }

  /**
   * 產生一個購物車門市列表頁
   *
   */
  public static void openShoppingCartStoreList(Context context) {
    // Bare scheme, no extras.
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart_store_list)).build().navigate(context);
  }

  /**
   * 產生一個購物車加價購頁
   *
   * @param promotionMasterId 活動id
   */
  public static void openShoppingCartReachQty(Context context, int promotionMasterId) {

    // Only the promotion id is passed to the reach-quantity page.
    ShoppingCartReachQtyArgumentProvider.Builder argumentBuilder =
        new ShoppingCartReachQtyArgumentProvider.Builder();
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider.promotionId",
        promotionMasterId);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart_reachqty));
    builder.extras = bundle;
    builder.build().navigate(context);
  }

  /**
   * 產生一個購物車加價購活動詳情頁
   *
   * @param promotionDetail 加價購活動
   */
  public static void openShoppingCartReachQtyPromoteRule(Context context,
      PromotionDetail promotionDetail) {

    // Uses the same two-level nesting as openPromotionInfo: the parcelable goes into an inner
    // bundle, which goes under the RealArgument key.
    Bundle bundle = new Bundle();
    bundle.putParcelable("com.torlanix.shoppingcart.reachqty.promote.detail",
        promotionDetail);

    ShoppingCartReachQtyPromoteRuleArgumentProvider.Builder argumentBuilder =
        new ShoppingCartReachQtyPromoteRuleArgumentProvider.Builder();
    argumentBuilder.bundle.putBundle(
        "com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider.RealArgument",
        bundle);
    Bundle reachQtyBundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart_reachqty_promote_rule));
    builder.extras = reachQtyBundle;
    builder.build().navigate(context);
  }


  /**
   * 產生導航器 - 準備付款
   *
   * @param url Checkout url
   */
  public static SchemeNavigator createShoppingCartPayReadyNavigator(String url) {

    // The checkout URL is stored under a single key; the navigator is returned unstarted.
    ShoppingCartPayReadyArgumentProvider.Builder argumentBuilder =
        new ShoppingCartPayReadyArgumentProvider.Builder();
    argumentBuilder.bundle.putString(
        "com.torlanix.module.base.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider.Url",
        url);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart_pay_ready));
    builder.extras = bundle;
    return builder.build();
  }

  /**
   * 產生一個商品webview頁
   *
   * @param content 内容
   */
  public static void openShoppingCartProductWebview(@NonNull Context context,
      @NonNull String content) {
    // @NonNull is only an annotation, so a null content still reaches putString.
    ShoppingCartWebArgumentProvider.Builder argumentBuilder =
        new ShoppingCartWebArgumentProvider.Builder();
    argumentBuilder.bundle.putString(
        "com.torlanix.module.base.navigator.argument.provider.ShoppingCartWebArgumentProvider.content",
        content);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_shoppingcart_product_webview));
    builder.extras = bundle;
    builder.build().navigate(context);
  }

  /**
   * 產生導航器 - 訊息頁
   *
   * @param infoId int 訊息的主鍵
   * @param type String 訊息類型
   * @param title 標題
   */
  public static SchemeNavigator createInfoModuleDetailNavigator(String type, int infoId,
      String title) {

    // Only the builder's bundle is used; the type, id and title go under keys named for the
    // info-module detail provider.
    ShoppingArgument.Builder argumentBuilder =
        new ShoppingArgument.Builder();
    argumentBuilder.bundle.putString(
        "com.torlanix.module.base.navigator.argument.provider.InfoModuleDetailArgumentProvider.Type",
        type);
    argumentBuilder.bundle.putInt(
        "com.torlanix.module.base.navigator.argument.provider.InfoModuleDetailArgumentProvider.Id",
        infoId);
    argumentBuilder.bundle.putString(
        "com.torlanix.module.base.navigator.argument.provider.InfoModuleDetailArgumentProvider.Title",
        title);
    Bundle bundle = argumentBuilder.bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_infomodule_detail));
    builder.extras = bundle;
    return builder.build();
  }

  /**
   * 產生一個訊息頁
   *
   * @param infoId int 訊息的主鍵
   * @param type String 訊息類型
   * @param title 標題
   */
  public static void openInfoModuleDetail(Context context, String type, int infoId, String title) {
    // Builds through the create method and starts the navigator at once.
    SchemeNavigator schemeNavigator = createInfoModuleDetailNavigator(type, infoId, title);
    schemeNavigator.navigate(context);
  }

  /**
   * 產生導航器 - 訊息列表頁
   *
   * @param typeLinkType PageLinkType 訊息類型
   * @param actionbarTitle String 標題
   * @return SchemeNavigator
   */
  public static SchemeNavigator createInfoModuleListNavigator(PageLinkType typeLinkType,
      String actionbarTitle) {
    // The enum constant's name is stored as a string, so a null typeLinkType throws
    // NullPointerException here, before anything is built.
    Bundle bundle = new InfoModuleListArgument.Builder()
        .setType(typeLinkType.name())
        .setActionbarTitle(actionbarTitle)
        .bundle;

    SchemeNavigator.Builder builder =
        new SchemeNavigator.Builder(resources.getString(R.string.scheme_infomodule_list));
    builder.extras = bundle;
    return builder.build();
  }

  /**
   * 產生一個訊息推薦頁
   */
  public static void openInfoModuleRecommendation(Context context) {
    // Bare scheme, no extras.
    new SchemeNavigator.Builder(resources.getString(R.string.scheme_infomodule_recommendation)).build()
        .navigate(context);
  }

  /**
   * 產生一個頭像點數總覽頁
   */
  public static SchemeNavigator createMemberZoneLoyaltyPointNavigator() {
    // Returns an unstarted navigator; openMemberZoneLoyaltyPoint starts it.
    return new SchemeNavigator.Builder(resources.getString(R.string.scheme_memberzone_loyalty_point)).build();
  }

  /**
   * Open page to member zone loyalty point
   */
  public static void openMemberZoneLoyaltyPoint(Context context) {
    createMemberZoneLoyaltyPointNavigator().navigate(context);
  }

}
