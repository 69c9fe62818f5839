/*
 * Immutable event pairing a form item's data with the view that shows its value. Both are held as
 * references, so the receiver can update that view directly.
 */
package com.torlanix.event;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

/**
 * Asks the member setting screen to show the choices of a form item for its input view.
 */
public final class MemberzoneSettingShowDialogEvent {
    private final VipMemberItemCommon info;
    private final View view;

    public MemberzoneSettingShowDialogEvent(VipMemberItemCommon info, View view) {
        this.info = info;
        this.view = view;
    }

    public VipMemberItemCommon getInfo() {
        return info;
    }

    public View getView() {
        return view;
    }
}
