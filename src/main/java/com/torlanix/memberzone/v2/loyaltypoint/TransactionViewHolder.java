/*
 * Caches the widgets of one transaction row and turns taps into order-detail navigation.
 * TransactionAdapter creates it with the listener and sets the transaction field on each bind, so
 * the click handler acts on the item bound last.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.memberzone.TransactionInfo;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    TextView typeText;
    TextView shoppingCartCodeText;
    TextView pointsText;
    TextView timeText;
    ImageView arrowIcon;
    TransactionInfo transaction;

    public TransactionViewHolder(View itemView, final LoyaltyPointViewImpl.UrlClickListener urlClickListener) {
        super(itemView);
        typeText = itemView.findViewById(AppResources.IdResource.member_loyalty_point_transaction_type);
        shoppingCartCodeText = itemView.findViewById(AppResources.IdResource.member_loyalty_point_transaction_shoppingcart_code);
        pointsText = itemView.findViewById(AppResources.IdResource.member_loyalty_point_transaction_points);
        timeText = itemView.findViewById(AppResources.IdResource.member_loyalty_point_transaction_time);
        arrowIcon = itemView.findViewById(AppResources.IdResource.member_loyalty_point_transaction_arrow_icon);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only for Transaction-type rows with a non-empty order id and a
                // listener, matching the rows where the adapter shows the arrow; the order id
                // itself is what the listener receives.
                if (!transaction.getDisplayForOrderId().isEmpty() && urlClickListener != null
                        && transaction.getOccurType().equalsIgnoreCase(OccurType.Transaction.toString())) {
                    urlClickListener.onUrlClick(transaction.getDisplayForOrderId());
                }
            }
        });
    }
}
