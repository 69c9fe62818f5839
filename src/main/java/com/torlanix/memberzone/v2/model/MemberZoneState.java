/*
 * Plain data holder for member-zone state: VIP member info, VIP and CRM shop member cards, CRM
 * tier and promotion discounts, plus an enabled flag; it has no logic.
 */
package com.torlanix.memberzone.v2.model;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.VipMemberInfo;
import com.torlanix.data.model.memberzone.VipShopMemberCard;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;

public class MemberZoneState {
    public boolean enabled;
    public VipMemberInfo vipMemberInfo;
    public VipShopMemberCard vipShopMemberCard;
    public CrmMemberTier crmMemberTier;
    public CrmShopMemberCardData crmShopMemberCardData;
    public PromotionDiscountList promotionDiscountList;
}
