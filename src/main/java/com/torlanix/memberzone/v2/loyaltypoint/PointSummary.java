/*
 * Groups a balance record, a page of transactions and a transaction count into one package-visible
 * holder; count defaults to zero, but the only constructor overwrites it.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.data.model.memberzone.TransactionInfo;

import java.util.List;

public final class PointSummary {
    TotalBalancePointData balancePointData;
    List<TransactionInfo> transactions;
    int count = 0;

    public PointSummary(TotalBalancePointData balanceData, List<TransactionInfo> transactionList, int transactionCount) {
        balancePointData = balanceData;
        transactions = transactionList;
        count = transactionCount;
    }
}
