/*
 * Binds one member-zone menu row, setting its title and a notice label with an optional leading
 * drawable according to the MemberItemModel type. Some types always show a fixed "new" notice;
 * others decide from the member's level or from the tier end date. Each matched type sets the
 * title, the notice text and the drawable, so a recycled row does not keep the previous row's
 * notice. The text color is set only where a notice is shown, and a type matching no branch leaves
 * the row as it was.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.IdResource;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberDisplayLinkData;
import com.torlanix.memberzone.v2.MemberTierUtils;
import com.torlanix.memberzone.v2.model.MemberItemModel;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.views.adapter.ItemViewHolder;

public class MemberItemViewHolder extends ItemViewHolder<MemberItemModel> {

    private TextView titleText;
    private TextView noticeText;

    public MemberItemViewHolder(View itemView) {
        super(itemView);
        this.titleText = (TextView) itemView.findViewById(IdResource.memberzone_item_title);
        this.noticeText = (TextView) itemView.findViewById(IdResource.memberzone_item_notice);
    }

    @Override
    public void bind(MemberItemModel item, int position) {
        // The new-gift notice appears only when a data root is present and
        // MemberTierUtils.isNormalLevel accepts its status; a null root or any other level gets
        // the title with a blank notice. A non-null root must carry a datum and a VIP member.
        if (item.type == MemberItemModel.ItemType.NON_VIP_OPEN_CARD_GIFT) {

            VipMemberDataRoot vipMemberData = item.dataRoot;
            if (vipMemberData == null || !MemberTierUtils.isNormalLevel(
                    vipMemberData.getDatum().getVipMember()
                            .getStatusTypeDef())) {
                titleText.setText(AppStringIds.memberzone_store_opengift);
                noticeText.setText("");
                noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                titleText.setText(AppStringIds.memberzone_store_opengift);
                noticeText.setText(AppStringIds.memberzone_item_notice_new);
                // The color is set on every notice-showing path because a recycled row may still
                // hold the grey set by the MEMBER_INFO branch.
                noticeText.setTextColor(Color.parseColor("#ff5533"));
                noticeText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResource.icon_member_giftnotice, 0, 0, 0);
            }
        } else if (item.type == MemberItemModel.ItemType.OPEN_CARD_GIFT) {
            titleText.setText(AppStringIds.memberzone_store_opengift);
            noticeText.setText(AppStringIds.memberzone_item_notice_new);
            noticeText.setTextColor(Color.parseColor("#ff5533"));
            noticeText.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResource.icon_member_giftnotice, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.BIRTHDAY_GIFT) {
            titleText.setText(AppStringIds.memberzone_birthday_gift);
            noticeText.setText(AppStringIds.memberzone_item_notice_new);
            noticeText.setTextColor(Color.parseColor("#ff5533"));
            noticeText.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResource.icon_member_giftnotice, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.REWARD_POINT) {
            titleText.setText(AppStringIds.memberzone_reward_point_title);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.MEMBER_INFO) {
            VipMemberDataRoot vipMemberData = item.dataRoot;
            // The "not completed" notice with the badge drawable shows unless the root is present
            // and MemberTierUtils.isAtLeastMemberLevel accepts its status, so a null root also
            // gets the notice.
            if (vipMemberData != null && MemberTierUtils.isAtLeastMemberLevel(
                    vipMemberData.getDatum().getVipMember()
                            .getStatusTypeDef())) {
                titleText.setText(AppStringIds.memberzone_memberdata);
                noticeText.setText("");
                noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                titleText.setText(AppStringIds.memberzone_memberdata);
                noticeText.setText(AppStringIds.memberzone_not_completed);
                noticeText.setTextColor(Color.parseColor("#999999"));
                noticeText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResource.bg_member_oval_red_badge, 0, 0, 0);
            }
        } else if (item.type == MemberItemModel.ItemType.MEMBER_CARD) {
            titleText.setText(AppStringIds.memberzone_member_level_description);
            CrmMemberTier crmMemberTier = item.tierData;
            // The important notice depends on DateUtils.isBeforeDaysFromNow for the tier's
            // EndDateTime with a 60-day window; a null tier gives a blank notice, and a present
            // tier must have a non-null EndDateTime.
            if (crmMemberTier != null
                    && DateUtils.isBeforeDaysFromNow(crmMemberTier.EndDateTime.getTimeLong(),
                    60)) {
                noticeText.setText(AppStringIds.memberzone_important);
                noticeText.setTextColor(Color.parseColor("#ff5533"));
                noticeText.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResource.icon_member_annouce, 0, 0, 0);
            } else {
                noticeText.setText("");
                noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (item.type == MemberItemModel.ItemType.CUSTOMER_SERVICE) {
            titleText.setText(AppStringIds.memberzone_shop_qa);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.MEMBER_SETTING) {
            titleText.setText(AppStringIds.memberzone_location_book);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.INVOICE) {
            titleText.setText(AppStringIds.memberzone_invoice_book);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.CHANGE_PASSWORD) {
            titleText.setText(AppStringIds.memberzone_change_password_title);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.DISPLAY_LINK) {
            VipMemberDisplayLinkData displayLink = item.displayLink;
            // Only this type takes its title from the model's own text instead of a string
            // resource; displayLink must be non-null.
            titleText.setText(displayLink.getDisplayText());
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.CUSTOM_RULE) {
            titleText.setText(AppStringIds.memberzone_member_other_info);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (item.type == MemberItemModel.ItemType.LOYALTY_POINT) {
            titleText.setText(AppStringIds.memberzone_loyalty_point);
            noticeText.setText("");
            noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
