/*
 * Translates between a field's stored value and the readable description of its dropdown entries.
 * Both lookups scan the entries in order, take the first match and return an empty string when
 * nothing matches. Callers in the form reach them only for items whose display is non-null.
 */
package com.torlanix.datepicker;

import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;

public final class MemberDisplayUtil {

    public static String getDescByValue(VipMemberItemCommon item) {
        String descByValue = "";

        for (VipKeyInDropDownEntity entity : item.getDisplay().getDropDownEntities()) {
            // equals is called on the entry's value, so a null item value matches no entry and
            // yields the empty string.
            if (entity.getValue().equals(item.getValue())) {
                descByValue = entity.getDesc();
                break;
            }
        }

        return descByValue;
    }

    public static String getValueByDesc(final String desc, final VipMemberItemCommon item) {
        for (VipKeyInDropDownEntity entity : item.getDisplay().getDropDownEntities()) {
            if (entity.getDesc().equals(desc)) {
                return entity.getValue();
            }
        }
        return ""; // not found
    }

}
