/*
 * A component interface whose nested Builder takes an Activity before build returns the component.
 */
package com.torlanix.module.promotion.ui.list;

import android.app.Activity;

public interface PromotionListComponent {

    interface Builder {
        Builder withActivity(Activity activity);

        PromotionListComponent build();
    }
}
