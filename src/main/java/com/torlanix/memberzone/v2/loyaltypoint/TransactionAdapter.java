/*
 * Binds each TransactionInfo to one transaction row: type wording, occur info or a dash, a date
 * with minutes, and a signed point amount. LoyaltyPointViewImpl replaces the package-visible
 * transactions list and then calls notifyDataSetChanged, and it sets urlClickListener before
 * attaching the adapter, because each holder captures the listener when it is created.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.data.model.memberzone.TransactionInfo;
import com.torlanix.module.base.date.DateFactory;
import com.torlanix.webutil.price.PriceFormatHelper;

import java.util.ArrayList;
import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount is zero before any page arrives.
     */
    List<TransactionInfo> transactions = new ArrayList<>();
    LoyaltyPointViewImpl.UrlClickListener urlClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
        TransactionInfo info = transactions.get(position);
        // The holder keeps the bound item so its click handler reads the row's current data.
        transactionViewHolder.transaction = info;
        transactionViewHolder.typeText.setText(info.getDisplayForOccurType());
        // Case-insensitive match against the enum name; the arrow marks the same rows that
        // TransactionViewHolder makes tappable, and INVISIBLE keeps the arrow's space reserved on
        // other rows.
        if (info.getOccurType().equalsIgnoreCase(OccurType.Transaction.toString())) {
            transactionViewHolder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            transactionViewHolder.arrowIcon.setVisibility(View.INVISIBLE);
        }
        // Null and empty occur info both show a dash.
        if (info.getDisplayForOccurInfo() == null || info.getDisplayForOccurInfo().isEmpty()) {
            transactionViewHolder.shoppingCartCodeText.setText("-");
        } else {
            transactionViewHolder.shoppingCartCodeText.setText(info.getDisplayForOccurInfo());
        }
        String dateString = DateFactory.create(info.getDate()).withMinutes().toString();
        transactionViewHolder.timeText.setText(dateString);
        // Negative amounts are shown formatted in the highlight color; zero and positive amounts
        // go through the plus_point string resource in black, so 0 and 150 both take the second
        // branch.
        if (info.getPoints() < 0) {
            String price = PriceFormatHelper.format(info.getPoints());
            transactionViewHolder.pointsText.setText(price);
            transactionViewHolder.pointsText.setTextColor(Color.parseColor("#ff5353"));
        } else {
            String price = PriceFormatHelper.format(info.getPoints());
            transactionViewHolder.pointsText.setText(transactionViewHolder.itemView.getResources().getString(AppResources.AppStringIds.member_loyalty_point_plus_point, price));
            transactionViewHolder.pointsText.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.member_loyalty_point_transaction_viewholder, parent, false);
        // The listener is read at creation, so changing urlClickListener later only affects
        // holders created afterwards.
        return new TransactionViewHolder(view, urlClickListener);
    }
}
