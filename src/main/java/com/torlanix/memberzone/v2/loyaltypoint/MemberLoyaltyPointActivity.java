/*
 * Toolbar screen whose content is a new MemberLoyaltyPointFragment on each createContentFragment
 * call.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

/**
 * 會員紅利
 */
public class MemberLoyaltyPointActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        return new MemberLoyaltyPointFragment();
    }
}
