/*
 * Row holders for the member consumption list. The abstract base fixes one bindData signature, and
 * each subclass finds its views in its constructor. The list and context are passed to every bind,
 * but only ConsumeViewHolder uses them. It picks an icon by item type and, for store rows that
 * have detail, opens OtherConsumeRecordFragment with the whole list.
 */
package com.torlanix.memberzone;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.memberzone.models.MemberConsumeInfo;
import com.torlanix.memberzone.ui.MemberzoneConsumeView;

import java.util.ArrayList;

/**
 * 消費紀錄ViewHolder
 */
abstract class MemberConsumeViewHolder extends RecyclerView.ViewHolder {
    public MemberConsumeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Every holder receives all three arguments, so the adapter can bind any row type the same
     * way.
     */
    public abstract void bindData(MemberConsumeInfo info, Context context, ArrayList<MemberConsumeInfo> consumeList);

    /**
     * 更新日期
     */
    static final class UpdateDateViewHolder extends MemberConsumeViewHolder {

        private TextView dateView;

        public UpdateDateViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(com.torlanix.R.id.update_date);
        }

        @Override
        public void bindData(MemberConsumeInfo info, Context context, ArrayList<MemberConsumeInfo> consumeList) {
            // The date text comes from itemName, not from a date field.
            dateView.setText(info.itemName);
        }
    }

    /**
     * 總消費、實體消費、線上消費
     */
    static final class ConsumeViewHolder extends MemberConsumeViewHolder {

        /**
         * Kept from the latest bind so the click handler uses the values of the row currently
         * shown; a recycled holder overwrites them.
         */
        Context context;
        ArrayList<MemberConsumeInfo> consumeList;

        private MemberzoneConsumeView consumeView;
        private RelativeLayout consumeLayout;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
            consumeView = (MemberzoneConsumeView) itemView.findViewById(com.torlanix.R.id.memberzone_custom_consume);
            consumeLayout = (RelativeLayout) itemView.findViewById(com.torlanix.R.id.custom_concume_relativelayout);
        }

        @Override
        public void bindData(MemberConsumeInfo info, Context context, ArrayList<MemberConsumeInfo> consumeList) {
            this.context = context;
            this.consumeList = consumeList;

            // Name and price are joined with no separator, so "Total" and "1200" give "Total1200".
            consumeView.setShopConsume(info.itemName + info.price);
            consumeView.setArrowShow(false);
            consumeLayout.setOnClickListener(null);

            // TOTAL and CUSTOM use the same icon; any other type leaves the icon as it was.
            if (ConsumeCategory.TOTAL.mName.equals(info.itemType)) {
                consumeView.setIcon(R.drawable.icon_buydetail_other);
            } else if (ConsumeCategory.ONLINE.mName.equals(info.itemType)) {
                consumeView.setIcon(R.drawable.icon_buydetail_online);
            } else if (ConsumeCategory.STORE.mName.equals(info.itemType)) {
                consumeView.setIcon(R.drawable.icon_buydetail_shop);

                // Only store rows with detail and a non-empty list open the detail screen. The
                // arrow and the listener are cleared at the start of each bind.
                if (info.valueGreaterThan0 && this.consumeList.size() > 0) {
                    consumeView.setArrowShow(true);
                    consumeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle extras = new Bundle();
                            // The whole list is passed, not just this row, as a parcelable list
                            // under this key.
                            extras.putParcelableArrayList("memberzone.other.comsume.data", ConsumeViewHolder.this.consumeList);
                            ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(OtherConsumeRecordFragment.class);
                            launcher.extras = extras;
                            // Navigation uses the context from the most recent bind.
                            launcher.navigate(ConsumeViewHolder.this.context);
                        }
                    });

                }
            } else if (ConsumeCategory.CUSTOM.mName.equals(info.itemType)) {
                consumeView.setIcon(R.drawable.icon_buydetail_other);
            }

        }
    }

    /**
     * 會員紀錄 標題
     */
    static final class CustomItemViewHolder extends MemberConsumeViewHolder {

        private TextView titleView;
        private TextView valueView;

        public CustomItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.torlanix.R.id.member_custom_list_item_title);
            valueView = (TextView) itemView.findViewById(com.torlanix.R.id.member_custom_list_item_value);
        }

        @Override
        public void bindData(MemberConsumeInfo info, Context context, ArrayList<MemberConsumeInfo> consumeList) {
            // The title comes from itemName and the value from the price field.
            titleView.setText(info.itemName);
            valueView.setText(info.price);
        }
    }
}
