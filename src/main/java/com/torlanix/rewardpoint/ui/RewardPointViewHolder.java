/*
 * Holders for the three kinds of reward point rows, each filling its views from an entry in bind.
 * The header shows two range texts, a circle styles its number by gift and reached state and
 * forwards taps to the entry's action, and the footer shows the member total only above 50. The
 * adapter creates them by view type and calls bind through the base type.
 */
package com.torlanix.rewardpoint.ui;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.rewardpoint.item.ActivityTimeItem;
import com.torlanix.rewardpoint.item.GiftItem;
import com.torlanix.rewardpoint.item.MemberPointItem;
import com.torlanix.rewardpoint.item.RewardPointEntry;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.ClickableTextPart;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;

import base.ui.theme.res.ResourceStyleable;

public abstract class RewardPointViewHolder<T extends RewardPointEntry> extends RecyclerView.ViewHolder {
    public RewardPointViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Gets the entry at the row's position; the adapter calls it through an unchecked cast, so T
     * must match the entry the view type stands for.
     */
    public abstract void bind(final T item, int position);

    /**
     * Shows the activity period and exchange period texts that the fragment formatted.
     */
    public static final class DateRangeViewHolder extends RewardPointViewHolder<ActivityTimeItem> {
        TextView activityTimeText;
        TextView exchangeTimeText;

        public DateRangeViewHolder(View itemView) {
            super(itemView);
            activityTimeText = (TextView) itemView.findViewById(AppResources.IdResource.activity_time);
            exchangeTimeText = (TextView) itemView.findViewById(AppResources.IdResource.exchange_time);
        }

        @Override
        public final void bind(final ActivityTimeItem item, int position) {
            activityTimeText.setText(item.activityTime);
            exchangeTimeText.setText(item.exchangeTime);
        }
    }

    /**
     * Draws one point circle; its number text is the tap target and its background is restyled on
     * every bind.
     */
    public static final class GiftViewHolder extends RewardPointViewHolder<GiftItem> implements View.OnClickListener {
        TextView numberText;
        GradientDrawable background;
        /**
         * Entry from the last bind, read by onClick; null until the first bind.
         */
        GiftItem item;

        public GiftViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(AppResources.IdResource.rewardpoint_number);
            // The drawable is mutated so this holder owns its state and restyles it on every bind; setSize
            // fixes the circle at 44dp square.
            background = (GradientDrawable) numberText.getBackground().mutate().getCurrent();
            DisplayMetrics metrics = itemView.getContext().getResources().getDisplayMetrics();
            background.setSize(DimensionUtils.dpToPx(44, metrics), DimensionUtils.dpToPx(44, metrics));
        }

        @Override
        public final void bind(final GiftItem item, int position) {
            this.item = item;

            // Each flag combination maps to one code: gift and reached 0, gift only 1, reached
            // only 2, neither 3.
            int resultCode = 0;
            if (item.hasGift() && item.isReached()) {
                resultCode = 0;
            } else if (item.hasGift() && !item.isReached()) {
                resultCode = 1;
            } else if (!item.hasGift() && item.isReached()) {
                resultCode = 2;
            } else if (!item.hasGift() && !item.isReached()){
                resultCode = 3;
            }

            switch (resultCode) {
                // Reached gift circle: white number on the finished fill with a 3dp outline whose
                // color ColorStyleHelper picks, given outline_point_finished's color; taps open
                // the gifts.
                case 0:
                    numberText.setTextColor(TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.white));
                    background.setColor(this.itemView.getResources().getColor(AppResources.ColorRes.bg_point_finished));
                    background.setStroke(DimensionUtils.dpToPx(3, TorlaNixApp.getAppResources().getDisplayMetrics()), ColorStyleHelper.getColorOrDefault(
                            "ToBeConfirmedZ", AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.outline_point_finished)));
                    numberText.setOnClickListener(this);
                    break;
                // Unreached gift circle: number color on the cart background with a gray 3dp
                // outline; it still takes taps so its gifts can be viewed.
                case 1:
                    numberText.setTextColor(TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.reward_point_number));
                    background.setColor(TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.cart_bg));
                    background.setStroke(DimensionUtils.dpToPx(3, TorlaNixApp.getAppResources().getDisplayMetrics()),
                            TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.line_gray));
                    numberText.setOnClickListener(this);
                    break;
                // Plain circles set no listener; a recycled holder may keep one from an earlier
                // gift bind, but onClick then finds a null action and does nothing.
                case 2:
                    numberText.setTextColor(TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.white));
                    background.setColor(this.itemView.getResources().getColor(AppResources.ColorRes.bg_point_finished));
                    background.setStroke(DimensionUtils.dpToPx(3, TorlaNixApp.getAppResources().getDisplayMetrics()), TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.torlanix_bg));
                    break;
                case 3:
                    numberText.setTextColor(TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.white));
                    background.setColor(TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.cart_bg));
                    background.setStroke(DimensionUtils.dpToPx(3, TorlaNixApp.getAppResources().getDisplayMetrics()), TorlaNixApp.getAppResources().getColor(AppResources.ColorRes.torlanix_bg));
                    break;
            }

            // The label is the circle's point, so circle 7 reads 7.
            numberText.setText(Integer.toString(item.point));
        }

        @Override
        public final void onClick(View view) {
            getPosition();

            // Covers a tap that arrives before any bind.
            if (item == null) {
                return;
            }

            if (item.onClickAction != null) {
                item.onClickAction.run();
            }
        }
    }

    public static final class BottomTextViewHolder extends RewardPointViewHolder<MemberPointItem> {
        RelativeLayout container;
        TextView pointsText;

        public BottomTextViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(AppResources.IdResource.bottom_text_layout);
            pointsText = (TextView) itemView.findViewById(AppResources.IdResource.activity_time_name);
        }

        @Override
        public final void bind(final MemberPointItem item, int position) {
            MemberPointItem bottomTextItem = item;
            int count = bottomTextItem.memberPoint;
            // Circles always reach the member's total when it is 50 or less, so the footer is
            // hidden then; at 73 points it is shown.
            if (count <= 50) {
                container.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            String points = String.valueOf(bottomTextItem.memberPoint);
            // The total is drawn in product_red at a size converted from 20sp to pixels and then
            // to dp, placed after rewardpoint_bottom_text with rewardpoint_bottom_pointtext
            // appended by concat.
            ColoredText2 textPart = new ColoredText2(
                    new PlainText(points),
                    TorlaNixApp.getAppContext().getResources().getColor(AppResources.ColorRes.product_red)
            );
            AbsoluteSizeSpan sizePart = new AbsoluteSizeSpan(
                    textPart,
                    DimensionUtils.pxToDp(
                            DimensionUtils.spToPx(20, TorlaNixApp.getAppResources().getDisplayMetrics()),
                            TorlaNixApp.getAppResources().getDisplayMetrics()
                    )
            );
            ColoredText part = new ColoredText(sizePart);
            pointsText.setText(TextUtils.concat(new ClickableTextPart(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.rewardpoint_bottom_text), part).build(), TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.rewardpoint_bottom_pointtext)));
        }
    }
}
