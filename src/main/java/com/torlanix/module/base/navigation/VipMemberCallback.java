/*
 * Declares a single callback that receives a loaded VipMemberDataRoot.
 */
package com.torlanix.module.base.navigation;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

public interface VipMemberCallback
{
    void onVipDataLoaded(VipMemberDataRoot data);
}
