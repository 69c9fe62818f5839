/*
 * Plain data holder grouping cached member-zone pieces (VIP member data, CRM tier, display
 * settings, shipping status, full-cost gift and trade info) with an enabled flag; it has no
 * behavior.
 */
package com.torlanix.memberzone.v2.model;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.FullCostGiftData;
import com.torlanix.data.model.memberzone.ShippingStatusData;
import com.torlanix.data.model.memberzone.TradesInfo;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettingsData;
import com.torlanix.data.model.memberzone.VipMemberData;

public class MemberZoneCache {
    public boolean enabled;

    public VipMemberData vipMemberData;
    public CrmMemberTier crmMemberTier;
    public VIPMemberDisplaySettingsData vipDisplaySettingsData;
    public ShippingStatusData shippingStatusData;
    public FullCostGiftData fullCostGiftData;
    public TradesInfo tradesInfo;
}
