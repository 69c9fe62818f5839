/*
 * Defines the two sides of the loyalty-point screen: a view that renders totals, expiry, point
 * lists and paged transactions, and a loader that the view calls to fetch them.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.LoyaltyPointInfo;
import com.torlanix.data.model.memberzone.TransactionInfo;

import java.util.List;

public interface LoyaltyPointContract {

    interface LoyaltyPointView {

        void showTransactions(List<TransactionInfo> transactions);

        void clearTransactions();

        void addTransactions(List<TransactionInfo> transactions);

        void setTotalPoints(double points);

        void setEarliestExpirePoints(double points);

        void setEarliestExpireDate(TorlanixDate date);

        void showError(String errorMessage);

        void showNetworkError();

        void showPointList(List<LoyaltyPointInfo> pointList);

        void showExchangeCoupon();

        void hideExchangeCoupon();

        void showEmptyState();

        void finishRefresh();

        void showLoading();

        void hideLoading();
    }

    interface LoyaltyPointLoader {

        /**
         * The presenter clears the shown transactions first when this is false, and appends to
         * them when it is true.
         */
        void loadPoints(boolean keepData);

        /**
         * offset is the number of transactions already shown; the presenter ignores offsets at or
         * past the known total.
         */
        void loadTransactionPage(int offset);
    }

}
