/*
 * Handles clicks on a dropdown-style row: the form attaches it to inputs whose item has dropdown
 * entries. Each click posts a show-dialog event with that item and the clicked view on the default
 * EventBus.
 */
package com.torlanix.datepicker;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import de.greenrobot.event.EventBus;

final class DropDownClickListener implements View.OnClickListener {

	final MemberInfoForm form;
	final VipMemberItemCommon common;

	DropDownClickListener(MemberInfoForm form, VipMemberItemCommon common) {
		this.form = form;
		this.common = common;
	}

    /**
     * No picker is opened here; a subscriber to the event must show the choices for this item.
     */
    @Override public final void onClick(View inputView) {
        EventBus.getDefault().post(new MemberzoneSettingShowDialogEvent(common, inputView));
    }

}
