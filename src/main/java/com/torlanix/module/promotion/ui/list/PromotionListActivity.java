/*
 * A toolbar activity whose content is a new PromotionDiscountFragment, returned by
 * createContentFragment whenever it is called.
 */
package com.torlanix.module.promotion.ui.list;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

public class PromotionListActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        return new PromotionDiscountFragment();
    }
}
