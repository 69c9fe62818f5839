/*
 * Second step of the save chain: turns the server's answer to the posted member data into the next
 * request. API0001 leads to a member-info fetch. Any other code shows the server's message in an
 * error dialog whose button finishes the screen, and returns an empty stream so later steps never
 * run.
 */
package com.torlanix.memberzone;

import com.torlanix.FeatureFlags;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class SyncFunction implements Function<ReturnCode, Flowable<VipMemberDataRoot>> {
    final MemberzoneSettingFragment memberzoneSettingFragment;

    SyncFunction(MemberzoneSettingFragment fragment) {
        memberzoneSettingFragment = fragment;
    }

    @Override
    public final Flowable<VipMemberDataRoot> apply(ReturnCode returnCode) throws Exception {
        if (returnCode.ReturnCode.equals(ApiCode.API0001.toString()))
            return TorlaNixApiClient.fetchVipInfo(23556, FeatureFlags.hasLocationMember());
        else {
            ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(memberzoneSettingFragment.getActivity());
            builder.title = "";
            builder.message = returnCode.Message;
            builder.listener = new FinishOnClickListener(this);
            builder.show();

            return Flowable.empty();
        }
    }
}
