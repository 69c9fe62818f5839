/*
 * Pairs a menu row's kind, fixed at construction, with optional public data fields that the code
 * building the row sets. Fields left unset stay null.
 */
package com.torlanix.memberzone.v2.model;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberDisplayLinkData;
import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

/**
 * One row of the member zone's menu: its kind and the data the row or its click needs.
 */
public class MemberItemModel {

    public enum ItemType {
        LOYALTY_POINT, NON_VIP_OPEN_CARD_GIFT, OPEN_CARD_GIFT, BIRTHDAY_GIFT, REWARD_POINT, MEMBER_INFO,
        MEMBER_CARD, DISPLAY_LINK, CUSTOM_RULE, MEMBER_SETTING, CUSTOMER_SERVICE, INVOICE, CHANGE_PASSWORD
    }

    /**
     * Final, so a row never changes kind; the data fields are public and can be replaced at any
     * time.
     */
    public final ItemType type;
    public VipMemberDataRoot dataRoot;
    public CrmMemberTier tierData;
    public VipMemberDisplayLinkData displayLink;
    public ArrayList<MemberConsumeInfo> consumeInfoList;

    public MemberItemModel(ItemType type) {
        this.type = type;
    }
}
