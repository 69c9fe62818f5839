/*
 * Resolves colors for named UI roles. Most getters read a color resource through AppContextProxy's
 * Resources as the base, then pass it with a string key to getColorOrDefault. That method returns
 * the base unless colorMap holds an entry for the key. Some getters return the resource color with
 * no key lookup. getGlobalStyleColor is the only one whose fallback comes from another getter, the
 * border style color.
 */
package com.torlanix.module.base.ui;

import android.graphics.Color;

import java.util.HashMap;
import java.util.regex.Pattern;

import com.torlanix.module.base.R;
import com.torlanix.module.base.appcontext.AppContextProxy;

public final class ColorStyleHelper {

    /**
     * Maps keys such as GlobalStyleColor or FixedColorE5E5E5 to color strings; while it is null,
     * every keyed getter returns its default.
     */
    private static HashMap<String, String> colorMap;

    public static int getColorOrDefault(String colorFieldName, int defaultColor) {
        // A null map or a missing key falls back, and any present key goes on to Color.parseColor.
        if (colorMap == null || !colorMap.containsKey(colorFieldName)) {
            return defaultColor;
        }
        // For six-digit strings parseColor adds full alpha, so #336699 becomes 0xFF336699. It
        // throws IllegalArgumentException for a string it cannot parse.
        return Color.parseColor(colorMap.get(colorFieldName));
    }

    public static boolean isHexColor(String hexColor) {
        // Same check as ColorSettings.isHexColor: # plus six hex digits and no alpha. The pattern
        // is compiled on each call.
        return Pattern.compile("#([A-F]|[a-f]|[0-9]){6}").matcher(hexColor).matches();
    }

    /**
     * 全站風格色
     */
    public static int getGlobalStyleColor() {
        // The border style color is only the fallback, and a GlobalStyleColor entry takes priority
        // over it.
        int borderStyleColor = getBorderStyleColor();
        return getColorOrDefault("GlobalStyleColor", borderStyleColor);
    }

    /**
     * 主體背景色
     */
    public static int getBodyBackgroundColor() {
        // The base is read from Resources on every call and is not cached here.
        int bodyBackground = AppContextProxy.getInstance().getResources().getColor(R.color.bg_body);
        return getColorOrDefault("GlobalBodyBackgroundColor", bodyBackground);
    }

    /**
     * 拓撲第一層-文字色
     */
    public static int getCategoryTreeL1FontColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_tree_L1_select);
        return getColorOrDefault("GlobalCategoryTreeL1FontColor", base);
    }

    /**
     * 拓撲第二層-文字色
     */
    public static int getCategoryTreeL2FontColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_tree_L2_select);
        return getColorOrDefault("GlobalCategoryTreeL2FontColor", base);
    }

    /**
     * 主選單背景
     */
    public static int getHeaderBackgroundColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_navi);
        return getColorOrDefault("GlobalHeaderBackgroundColor", base);
    }

    /**
     * 主選單連結字色
     */
    public static int getHeaderLinkFontColor() {
        int headerLinkFontColor = AppContextProxy.getInstance().getResources().getColor(R.color.font_navi);
        return getColorOrDefault("GlobalHeaderLinkFontColor", headerLinkFontColor);
    }

    /**
     * 主選單 - icon
     */
    public static int getNaviIconColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_navi_icon);
        return getColorOrDefault("GlobalNaviIconColor", base);
    }

    /**
     * 會員公告
     */
    public static int getMemberCardAnnounceColor() {
        int color = AppContextProxy.getInstance().getResources().getColor(R.color.bg_forstyleannounce);
        return getColorOrDefault("GlobalMemberCardAnnounceColor", color);
    }

    /**
     * 會員等級卡片 - 區塊
     */
    public static int getMemberLevelCardColor() {
        int color = AppContextProxy.getInstance().getResources().getColor(R.color.bg_level);
        return getColorOrDefault("GlobalMemberLevelCard", color);
    }

    /**
     * 全站文字色-強調
     */
    public static int getFontHighLightColor() {
        int color = AppContextProxy.getInstance().getResources().getColor(R.color.font_highlight);
        return getColorOrDefault("GlobalFontHighLight", color);
    }

    /**
     * 分區標題連結字色
     */
    public static int getSectionHeaderLinkFontColor() {
        int headerLinkFontColor = AppContextProxy.getInstance().getResources().getColor(R.color.font_common_morelink);
        return getColorOrDefault("GlobalSectionHeaderLinkFontColor", headerLinkFontColor);
    }

    /**
     * 側欄背景
     */
    public static int getSideMenuBackgroundColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_side_member);
        return getColorOrDefault("GlobalSideMenuBackgroundColor", base);
    }

    /**
     * 買就送 - 背景 ToBeConfirmedM
     */
    public static int getBuyThenGetBadgeColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_buythenget_badge);
        // The override key is ToBeConfirmedM, so a map must use this exact spelling to change the
        // badge color.
        return getColorOrDefault("ToBeConfirmedM", base);
    }

    public static int getNaviNumberColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_navi_number);
        // FixedColor keys are looked up like any other. The hex in the name does not set the
        // value; the map entry or the resource does.
        return getColorOrDefault("FixedColorFF2750", base);
    }

    public static int getCommonHeaderColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_common_header);
        return getColorOrDefault("FixedColorF5F5F5", base);
    }

    /**
     * 禁用色(按鈕)
     */
    public static int getCommonDisabledColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.btn_common_disabled);
        return getColorOrDefault("FixedColorE5E5E5", base);
    }

    public static int getBorderStyleColor() {
        // No map lookup: always the resource color, which getGlobalStyleColor also uses as its
        // fallback.
        return AppContextProxy.getInstance().getResources().getColor(R.color.color_borderstyle);
    }

    public static int getAddToCartButtonColor() {
        // Resource only, with no override key.
        return AppContextProxy.getInstance().getResources().getColor(R.color.btn_item_addtocart);
    }

    public static int getRelatedSalesColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_color_price);
        return getColorOrDefault("RelatedSalesColor", base);
    }

    public static int getNaviCardQaColor() {
        // Resource only, with no override key.
        return AppContextProxy.getInstance().getResources().getColor(R.color.btn_navi_cardqa);
    }

    public static int getSideBadgeFontColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_side_badge);
        return getColorOrDefault("FixedColorFFFFFF", base);
    }

    public static int getItemNormalButtonColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.btn_item_normal);
        return getColorOrDefault("FixedColorB4B4B4", base);
    }

    /**
     * 側欄小標文字
     */
    public static int getSideHeaderFontColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_side_header);
        return getColorOrDefault("FixedColor909091", base);
    }

    /**
     * 側欄大標文字
     */
    public static int getSideMemberFontColor() {
        // Resource only, unlike getSideHeaderFontColor above, which can be overridden.
        return AppContextProxy.getInstance().getResources().getColor(R.color.font_side_member);
    }

    public static int getPromotionTagBackgroundColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_shophome_promotion);
        // The key name refers to an aside bar tag, while the base is the shop home promotion font
        // color.
        return getColorOrDefault("AsidebarPromotionTagBackgroundColor", base);
    }

    /**
     * 購物車數量背景色
     */
    public static int getCartCountBackgroundColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_tab_itemlist);
        return getColorOrDefault("ShoppingCartCountBackgroundColor", base);
    }

    /**
     * 商品篩選tab
     */
    public static int getSellPageTabColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_sellpage_tab);
        // ToBeConfirmedI here and ToBeConfirmedJ below let the normal tab and the selected tab be
        // overridden separately.
        return getColorOrDefault("ToBeConfirmedI", base);
    }

    public static int getSellPageTabSelectColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_sellpage_tab_select);
        return getColorOrDefault("ToBeConfirmedJ", base);
    }

    /**
     * 門市選擇頁 - 文字色-1(內文/選單文字/下拉文字)
     */
    public static int getShopMatchOkFontColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.font_shopmatch_ok);
        return getColorOrDefault("ToBeConfirmedR", base);
    }

    public static int getFullButtonColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.btn_color_full);
        // ToBeConfirmedS overrides the full-button resource color.
        return getColorOrDefault("ToBeConfirmedS", base);
    }

    public static int getCouponExchangeBarColor() {
        int base = AppContextProxy.getInstance().getResources().getColor(R.color.bg_coupon_exchangebar);
        // ToBeConfirmedY overrides the coupon exchange bar background.
        return getColorOrDefault("ToBeConfirmedY", base);
    }
}
