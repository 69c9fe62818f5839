/*
 * Binds a MemberZoneState into the member card row. bind picks either the CRM layout (tier image,
 * name, expiration, level explanation and an optional promotion banner) or the non-CRM layout
 * (default card image and a shop-named level). It then decides whether the card can show a barcode
 * side. Click and flip handling is passed to the small listener classes in this package, which
 * read back the package-visible views held here.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.VipShopMemberCard;
import com.torlanix.memberzone.BarcodeLoader;
import com.torlanix.memberzone.v2.MemberTierUtils;
import com.torlanix.memberzone.v2.model.MemberZoneState;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.prefs.ShopInfoPrefs;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.MemberCardView;
import com.torlanix.ui.MemberCardBarcodeCallback;
import com.torlanix.webutil.AppNavigator;

import java.util.TimeZone;

/**
 * ViewHolder of member card section.
 * Contains member card, user info and promotion banner info.
 */

public class MemberCardViewHolder extends ItemViewHolder {

    public View view;
    /**
     * The view contains member card for CRM user.
     */
    private View infoLayout;

    /**
     * Contains member information, including user name, member level and expiration date.
     */
    private MemberCardView memberCardView;
    private TextView usernameText;
    private TextView levelText;
    private TextView expirationText;
    /**
     * Package-visible so LevelExplanationClickListener can take its context from it.
     */
    TextView levelExplanationText;

    /**
     * The view contains member card for non-CRM user.
     */
    private View infoLayoutNonCrm;
    /**
     * Package-visible so CardRotateListener can hide and show these two labels during a flip.
     */
    TextView usernameNonCrmText;
    TextView levelNonCrmText;

    /**
     * Promotion Banner
     */
    LinearLayout promotionLayout;
    private TextView promotionLevelText;
    private TextView promotionTitleText;

    /**
     * Created once per holder in the constructor; bind reads the shop name from its prefs for the
     * non-CRM level label.
     */
    private ShopInfoPrefs shopPreferences;

    /**
     * Opens the member level list. The constructor attaches it to both name labels only when a
     * member feature flag is on; otherwise it sets no click listener on them.
     */
    View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppNavigator.openMemberLevelList(v.getContext());
        }
    };

    public MemberCardViewHolder(View view) {
        super(view);

        this.view = view;
        // Views are looked up once here, and bind only changes their content and visibility.
        memberCardView = view.findViewById(AppResources.id.membercard_card_view);
        usernameText = view.findViewById(AppResources.id.membercard_username_text);
        levelText = view.findViewById(AppResources.id.membercard_level_text);
        expirationText = view.findViewById(AppResources.id.membercard_expiration_date);
        levelExplanationText = view.findViewById(AppResources.id.membercard_level_explanation);
        usernameNonCrmText = view.findViewById(AppResources.id.membercard_username_text_non_crm);
        levelNonCrmText = view.findViewById(AppResources.id.membercard_level_text_non_crm);
        promotionLayout = view.findViewById(AppResources.id.membercard_promotion);
        promotionLevelText = view.findViewById(AppResources.id.membercard_promotion_member_level);
        promotionTitleText = view.findViewById(AppResources.id.membercard_promotion_title);
        infoLayout = view.findViewById(AppResources.id.membercard_info_layout);
        infoLayoutNonCrm = view.findViewById(AppResources.id.membercard_info_layout_non_crm);

        if (FeatureFlags.hasLocationMember() || FeatureFlags.hasMemberModule()) {
            usernameText.setOnClickListener(adClickListener);
            usernameNonCrmText.setOnClickListener(adClickListener);
        }

        shopPreferences = new ShopInfoPrefs(view.getContext());
    }

    @Override
    public final void bind(Object item, int position) {
        // The item must be a MemberZoneState, or this cast throws ClassCastException.
        MemberZoneState memberTier = (MemberZoneState) item;

        // Colours and the crown icon are resolved on every bind. The crown is tinted with the
        // member-card font colour and is used only in the non-CRM branch.
        int themeColor = TorlaNixApp.getAppResources().getColor(AppResources.color.font_member_card);
        int on11Color = TorlaNixApp.getAppResources().getColor(AppResources.color.font_Title_on11Color);
        Drawable membercrownDrawable = TintHelper.createTintedDrawable(
                AppResources.drawable.icon_member_crown, themeColor, themeColor);

        // update UI based on CRM feature switch
        if (memberTier.enabled) {
            // show CRM member card
            infoLayout.setVisibility(View.VISIBLE);
            infoLayoutNonCrm.setVisibility(View.GONE);

            // In this branch crmMemberTier and vipMemberInfo are dereferenced without checks, so
            // they must be set whenever enabled is true.
            memberCardView.setFrontImg(memberTier.crmMemberTier.MemberCardImagePath);
            levelText.setText(memberTier.crmMemberTier.MemberCardName);

            // This edit icon is the small variant, tinted with the on11 title colour, unlike the
            // non-CRM one.
            Drawable editMemberDrawable = TintHelper.createTintedDrawable(
                    AppResources.drawable.icon_profile_edit_min, on11Color, on11Color);

            // A non-blank full name is shown with no icons. Otherwise the label shows the welcome
            // string, with the edit icon on the right only under the same flags that attach
            // adClickListener.
            if (!StringUtils.isBlank(memberTier.vipMemberInfo.getFullName())) {
                usernameText.setText(memberTier.vipMemberInfo.getFullName());
                usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                usernameText.setText(AppResources.string.memberzone_hello_welcom);
                if (FeatureFlags.hasMemberModule() || FeatureFlags.hasLocationMember()) {
                    usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, editMemberDrawable, null);
                } else {
                    usernameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            TorlanixDate endDateTime = memberTier.crmMemberTier.EndDateTime;
            boolean isTierActive = MemberTierUtils
                    .isTierActive(memberTier.crmMemberTier, memberTier.crmShopMemberCardData);
            // When isTierActive reports true, the permanent-level string replaces the date.
            // Otherwise EndDateTime is formatted with the app date pattern in a zone named "GMT"
            // plus its timezone value; for example, a value of +8 gives the zone GMT+8.
            String expirationDate = isTierActive ?
                    TorlaNixApp.getAppResources().getString(AppResources.string.member_level_permanent) :
                    DateUtils.formatTimeInZone(endDateTime.getTimeLong(), DateUtils.getDateFormatPattern(), TimeZone
                            .getTimeZone("GMT" + endDateTime.getTimezone()));
            // The chosen text becomes the argument of the expiration format string.
            expirationText.setText(TorlaNixApp.getAppResources().getString(AppResources.string.memberzone_membercard_expiration,
                    expirationDate));

            // 剩 60 天到期，改變level_explanation_text樣式
            boolean isAlmostExpired =
                    DateUtils.isBeforeDaysFromNow(endDateTime.getTimeLong(), 60);

            // In the near-expiry case the label gets white text over the highlight background,
            // tinted with the member-card announce colour.
            if (isAlmostExpired) {
                Drawable bg = TintHelper.createTintedDrawableFromRes(TorlaNixApp.getAppContext(),
                        AppResources.drawable.bg_membercard_level_explanation_highlight,
                        ColorStyleHelper.getMemberCardAnnounceColor(),
                        ColorStyleHelper.getMemberCardAnnounceColor());
                levelExplanationText.setTextColor(Color.WHITE);
                TintHelper.setBackgroundCompat(levelExplanationText, bg);
            }
            // A new listener is built on each bind, so a tap uses the tier data from the latest
            // bind.
            levelExplanationText.setOnClickListener(new LevelExplanationClickListener(MemberCardViewHolder.this, memberTier));

            // promotion banner
            if (memberTier.promotionDiscountList != null) {
                // A non-null discount list shows the banner. Its level text uses the first member
                // tier's card name, so the tier list must hold at least one entry.
                promotionLayout.setVisibility(View.VISIBLE);
                promotionLevelText.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.ic_star_shape, 0, 0, 0);
                TintHelper.tintCompoundDrawable(promotionLevelText, ColorStyleHelper.getFontHighLightColor(),
                        ColorStyleHelper.getFontHighLightColor());
                String levelName = PromotionUtils.getLoyaltyLabel(itemView.getContext(), memberTier.promotionDiscountList.getMemberTierList().get(0).getCrmShopMemberCardName());
                promotionLevelText.setText(itemView.getContext().getString(AppResources.string.promotion_member_loyalty, levelName));
                promotionTitleText.setText(memberTier.promotionDiscountList.getName());
                // The listener reads the promotion id from the same state when the banner is
                // tapped.
                promotionLayout.setOnClickListener(new PromotionClickListener(MemberCardViewHolder.this, memberTier));
            } else {
                promotionLayout.setVisibility(View.GONE);
            }
        } else {
            // show non-CRM member card
            infoLayout.setVisibility(View.GONE);
            // The non-CRM branch always shows the default card image, whatever tier data the state
            // holds.
            infoLayoutNonCrm.setVisibility(View.VISIBLE);

            memberCardView.setFrontImg(AppResources.mipmap.bg_member_defaultcard);

            // Here the full-size edit icon is used, tinted with the member-card font colour.
            Drawable editMemberDrawable = TintHelper.createTintedDrawable(
                    AppResources.drawable.icon_profile_edit, themeColor, themeColor);

            // The crown stays on the left in every case. The rules for choosing the name or the
            // welcome string, and for showing the edit icon, match the CRM branch.
            if (!StringUtils.isBlank(memberTier.vipMemberInfo.getFullName())) {
                usernameNonCrmText.setText(memberTier.vipMemberInfo.getFullName());
                usernameNonCrmText
                        .setCompoundDrawablesWithIntrinsicBounds(membercrownDrawable, null, null, null);
            } else {
                usernameNonCrmText.setText(AppResources.string.memberzone_hello_welcom);
                if (FeatureFlags.hasMemberModule() || FeatureFlags.hasLocationMember()) {
                    usernameNonCrmText
                            .setCompoundDrawablesWithIntrinsicBounds(membercrownDrawable, null, editMemberDrawable,
                                    null);
                } else {
                    usernameNonCrmText
                            .setCompoundDrawablesWithIntrinsicBounds(membercrownDrawable, null, null, null);
                }
            }

            // The level label fills the non-CRM card-name format with the shop name stored under
            // the shopinfo preference key.
            levelNonCrmText.setText(TorlaNixApp.getAppResources()
                    .getString(AppResources.string.membercard_card_name_non_crm,
                            shopPreferences.prefs.getString("com.torlanix.shopinfo.key", "")));
            // Both non-CRM labels are given the member-card font colour explicitly.
            TintHelper.setTextColorValue(usernameNonCrmText, themeColor);
            TintHelper.setTextColorValue(levelNonCrmText, themeColor);
        }

        VipShopMemberCard vipCard = memberTier.vipShopMemberCard;
        // the barcode side is only available when the card has a barcode value
        boolean canShowBarcode = FeatureFlags.hasLocationMember() && vipCard != null && !StringUtils
                .isBlank(vipCard.getBarcodeValue());
        // This check runs after either layout. A barcode side needs the location-member flag plus
        // a non-null card with a non-blank barcode value.
        if (canShowBarcode) {
            memberCardView.barcodeIndicator.setVisibility(View.VISIBLE);
            memberCardView.setEnableClick(true);

            // The barcode is loaded at 300 by 80 into the card's back side through the
            // MemberCardBarcodeCallback target.
            new BarcodeLoader().loadBarcode(new MemberCardBarcodeCallback(memberCardView), 300, 80,
                    vipCard.getBarcodeValue(), vipCard.getBarcodeTypeDef(), 0);
            // The flip listener is set only in this branch, so a bind without a barcode installs
            // no rotate listener.
            memberCardView.setCardRotateListener(new CardRotateListener(MemberCardViewHolder.this));
        } else {
            // Without a barcode, the indicator is hidden and card clicks are turned off.
            memberCardView.barcodeIndicator.setVisibility(View.GONE);
            memberCardView.setEnableClick(false);
        }
    }

}
