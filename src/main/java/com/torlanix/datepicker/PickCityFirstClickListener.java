/*
 * Handles clicks on the Taiwan district row. Once a city pick has given the district item a
 * dropdown display, a click posts the show-dialog event with the item and the clicked view. Before
 * that, the click only shows a short toast with the membercard_card_pick_city_first string, using
 * the form's context.
 */
package com.torlanix.datepicker;

import android.view.View;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import de.greenrobot.event.EventBus;

final class PickCityFirstClickListener implements View.OnClickListener {

	final MemberInfoForm form;
	final VipMemberItemCommon common;

	PickCityFirstClickListener(MemberInfoForm form, VipMemberItemCommon common) {
		this.form = form;
		this.common = common;
	}

    @Override
    public final void onClick(View inputView) {
        // The display is null until updateDistricts builds it for a known city, so this test is
        // what holds the district back until a city is chosen.
        if (common.getDisplay() != null) {
            EventBus.getDefault().post(new MemberzoneSettingShowDialogEvent(common, inputView));
        }
        else {
            Toast.makeText(form.context, AppResources.AppStringIds.membercard_card_pick_city_first, Toast.LENGTH_SHORT).show();
        }
    }
}
