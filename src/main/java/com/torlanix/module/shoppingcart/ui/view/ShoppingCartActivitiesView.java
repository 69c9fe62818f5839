/*
 * Vertical list of promotion rows for the cart. setActivities clears the view and splits the
 * promotions into matched and unmatched lists. It then has sortActivities append each list,
 * grouped by promotion type, to the shared activities field, so matched rows come before unmatched
 * ones. Each entry becomes a ShoppingCartActivityItemView with the enabled or disabled icon, color
 * and label. Each row's click sends the promotion id and a type name to the listener.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivitiesView extends LinearLayout {

    /**
     * Display order, rebuilt on each setActivities call and filled only by sortActivities
     * appending to it.
     */
    private ArrayList<SalePagePromotionList> activities;

    public ShoppingCartActivitiesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ShoppingCartActivitiesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ShoppingCartActivitiesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public ShoppingCartActivitiesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }


    /**
     * This ShoppingCartActivitiesView have two section for activities view.
     * First section is show activities meeting the conditions.
     * Second session is about the not met the conditions activities.
     *
     * The first section will show first, then show second section.
     *
     * In each section, the showing order will follow
     *      1. CRM tier discount rate
     *      2. reach qty fixed price
     *      3. total price discount
     *      4. total qty discount
     *
     * @param promotionLists promotion lists from cart table
     * @param listener listener of item onClick action
     */
    public final void setActivities(List<SalePagePromotionList> promotionLists,
            final CheckSaleAdapter.CheckSaleListener listener){

        // Clears rows from an earlier call so repeated calls do not stack.
        removeAllViews();

        ArrayList<SalePagePromotionList> meetList = new ArrayList<>();
        ArrayList<SalePagePromotionList> notMeetList = new ArrayList<>();

        // Must be reset before the sort calls because sortActivities only appends; a stale list
        // would repeat old rows.
        activities = new ArrayList<>();

        // A null list throws here; an empty one leaves the view empty.
        for(final SalePagePromotionList promotion : promotionLists){

            if(promotion.getIsConditionMatched()){
                meetList.add(promotion);
            }else{
                notMeetList.add(promotion);
            }
        }

        // Call order sets section order: e.g. matched [TotalQty A, CRM B] and unmatched [ReachQty
        // C] yield B, A, C.
        sortActivities(meetList);
        sortActivities(notMeetList);

        for(final SalePagePromotionList promotion : activities){
            ShoppingCartActivityItemView activityItemView = new ShoppingCartActivityItemView(getContext());
            // Uses the same flag that split the lists, so the state shown matches the row's
            // section.
            if(promotion.getIsConditionMatched()){
                activityItemView.stateText.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResource.icon_cart_conform_state, 0, 0, 0);
                TintHelper.tintCompoundDrawable(activityItemView.stateText, activityItemView.getActivityEnableColor(), activityItemView.getActivityEnableColor());
                activityItemView.stateText.setText(activityItemView.rootView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_activity_match));
                TintHelper.setTextColorValue(activityItemView.stateText, activityItemView.getActivityEnableColor());
            }else{
                activityItemView.stateText.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableResource.icon_cart_incompatible_state, 0, 0, 0);
                TintHelper.tintCompoundDrawable(activityItemView.stateText, activityItemView.getActivityDisableColor(), activityItemView.getActivityDisableColor());
                activityItemView.stateText.setText(activityItemView.rootView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_activity_non_match));
                TintHelper.setTextColorValue(activityItemView.stateText, activityItemView.getActivityDisableColor());
            }
            activityItemView.titleText.setText(promotion.getTitle());
            activityItemView.rootLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read at click time from the captured promotion; the checks run in a fixed
                    // order, so a promotion matching several predicates takes the first.
                    final String conditionType = promotion.getPromotionConditionTypeDef();
                    final String conditionDiscountType = promotion.getPromotionConditionDiscountTypeDef();

                    if (PromotionUtils.isReachQtyFixedPrice(conditionType, conditionDiscountType)) {
                        // intValue unboxes the id, so a null id throws here.
                        listener.onSalePageClick(promotion.getPromotionId().intValue(), PromotionTypeDef.ReachQty.name());
                    } else if (PromotionUtils.isTotalPriceDiscount(conditionType, conditionDiscountType)) {
                        listener.onSalePageClick(promotion.getPromotionId().intValue(), PromotionTypeDef.TotalPrice.name());
                    } else if (PromotionUtils.isTotalQtyDiscount(conditionType, conditionDiscountType)) {
                        listener.onSalePageClick(promotion.getPromotionId().intValue(), PromotionTypeDef.TotalQty.name());
                    } else if (PromotionUtils.isCrmTierDiscountRate(conditionType, conditionDiscountType)) {
                        // CRM tier promotions are reported with the TotalPrice type name, the same
                        // as total price discounts.
                        listener.onSalePageClick(promotion.getPromotionId().intValue(), PromotionTypeDef.TotalPrice.name());
                    }
                }
            });

            this.addView(activityItemView);
        }
    }

    /**
     * Sort the activities in order to the list, skipping total price free gift activities.
     *
     * @param list sort order follow these activity types.
     *             1. CRM tier discount rate
     *             2. reach qty fixed price
     *             3. total price discount
     *             4. total qty discount
     *
     */
    private void sortActivities(ArrayList<SalePagePromotionList> list){
        ArrayList<SalePagePromotionList> reachFixPriceList = new ArrayList<>();
        ArrayList<SalePagePromotionList> reachPriceDiscountList = new ArrayList<>();
        ArrayList<SalePagePromotionList> reachQtyDiscountList = new ArrayList<>();
        ArrayList<SalePagePromotionList> crmRankList = new ArrayList<>();

        for(SalePagePromotionList item : list){

            final String conditionType = item.getPromotionConditionTypeDef();
            final String conditionDiscountType = item.getPromotionConditionDiscountTypeDef();

            // Free-gift promotions are dropped before bucketing, even if another predicate would
            // also match.
            if (PromotionUtils.isTotalPriceFreeGift(conditionType, conditionDiscountType)) {
                continue;
            }

            // The else-if chain puts each item in at most one bucket, and items matching none of
            // the four are dropped, so every displayed row has a click action.
            if(PromotionUtils.isReachQtyFixedPrice(item.getPromotionConditionTypeDef(), item.getPromotionConditionDiscountTypeDef())){
                reachFixPriceList.add(item);
            }else if (PromotionUtils.isTotalPriceDiscount(conditionType, conditionDiscountType)){
                reachPriceDiscountList.add(item);
            }else if(PromotionUtils.isTotalQtyDiscount(conditionType, conditionDiscountType)){
                reachQtyDiscountList.add(item);
            }else if (PromotionUtils.isCrmTierDiscountRate(conditionType, conditionDiscountType)){
                crmRankList.add(item);
            }
        }
        // Each bucket keeps input order; CRM rows go first even though CRM is tested last.
        activities.addAll(crmRankList);
        activities.addAll(reachFixPriceList);
        activities.addAll(reachPriceDiscountList);
        activities.addAll(reachQtyDiscountList);
    }
}
