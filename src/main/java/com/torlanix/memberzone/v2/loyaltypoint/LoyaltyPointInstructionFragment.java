/*
 * Web page screen for the loyalty-point instructions, with its title taken from a string resource.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.os.Bundle;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.web.WebViewFragment;

public class LoyaltyPointInstructionFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is stored on the base class before it is pushed to the action bar.
        super.pageTitle = getString(AppStringIds.actionbar_title_loyalty_point_instruction);
        setActionBarTitle(super.pageTitle);
    }
}
