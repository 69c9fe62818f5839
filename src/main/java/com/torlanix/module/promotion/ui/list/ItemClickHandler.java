/*
 * Opens the promotion behind a tapped row and logs an analytics event. The list fragment installs
 * it on the adapter, which passes it to the full row holder. Row taps and picture taps open the
 * same promotion with the same category and action; only the label differs.
 */
package com.torlanix.module.promotion.ui.list;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.promotion.ui.list.model.DiscountListItem;

final class ItemClickHandler implements PromotionDiscountAdapter.ItemClickListener {
    final PromotionDiscountListFragment listener;

    ItemClickHandler(PromotionDiscountListFragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemClick(DiscountListItem item) {
        // getActivity() may be null if the fragment has detached before the tap is handled.
        NavigatorHelper.openPromotion(listener.getActivity(), item.discountList.getPromotionId(), false);

        // Fragment.getString needs the fragment attached; a detached fragment throws here instead
        // of logging.
        AnalyticsTracker.trackEvent(listener.getString(AppResources.AppStringIds.ga_category_promotion_discount_list),
                listener.getString(AppResources.AppStringIds.ga_action_promotion_discount_list_click_item),
                listener.getString(AppResources.AppStringIds.ga_label_promotion_discount_list_click_item_other));
    }

    @Override
    public final void onPictureClick(DiscountListItem item) {
        NavigatorHelper.openPromotion(listener.getActivity(), item.discountList.getPromotionId(), false);

        AnalyticsTracker.trackEvent(listener.getString(AppResources.AppStringIds.ga_category_promotion_discount_list),
                listener.getString(AppResources.AppStringIds.ga_action_promotion_discount_list_click_item),
                listener.getString(AppResources.AppStringIds.ga_label_promotion_discount_list_click_item_picture));
    }
}
