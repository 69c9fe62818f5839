/*
 * Loads the member's point summary and paged transaction history through TorlaNixApiClient and
 * pushes the results into the assigned view. loadPoints combines the balance request with the
 * first transaction page and records the server's total transaction count, and loadTransactionPage
 * uses that count to stop paging. Every request is added to subscriptions, which the owning
 * fragment clears on stop. The view field must be assigned before either load is called.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.data.model.memberzone.TotalBalancePointReturnCode;
import com.torlanix.data.model.memberzone.TransactionInfo;
import com.torlanix.data.model.memberzone.TransactionReturnCode;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyPointPresenter implements LoyaltyPointContract.LoyaltyPointLoader {

    /**
     * Number of transactions requested per call, for the first page and for each later page.
     */
    private static final int PAGE_SIZE = 20;

    LoyaltyPointContract.LoyaltyPointView view;
    DisposableHolder subscriptions;
    /**
     * Stays zero until a loadPoints call succeeds, so paging requests made before that are
     * dropped.
     */
    int totalCount;
    LoyaltyPointRepository repository;

    public LoyaltyPointPresenter(LoyaltyPointRepository repository) {
        this.subscriptions = new DisposableHolder();
        this.totalCount = 0;
        this.repository = repository;
    }

    @Override
    public final void loadPoints(boolean appendMode) {
        view.showLoading();
        // combineLatest waits for both requests. The combiner turns any return code other than
        // API0001 into ApiErrorException, so a failure in either request sends the whole load to
        // onError.
        subscriptions.add(Flowable.combineLatest(
                TorlaNixApiClient.fetchLoyaltyPoints(23556),
                TorlaNixApiClient.fetchTransaction(23556, 0, PAGE_SIZE),
                new BiFunction<TotalBalancePointReturnCode, TransactionReturnCode, PointSummary>() {
                    @Override
                    public PointSummary apply(TotalBalancePointReturnCode totalBalancePointReturnCode, TransactionReturnCode transactionReturnCode) throws Exception {
                        if (!ApiCode.API0001.toString().equals(totalBalancePointReturnCode.getReturnCode())) {
                            throw new ApiErrorException(totalBalancePointReturnCode.getMessage());
                        }
                        if (!ApiCode.API0001.toString().equals(transactionReturnCode.getReturnCode())) {
                            throw new ApiErrorException(transactionReturnCode.getMessage());
                        }
                        // single then delivers this summary, or an empty summary with count 0 if
                        // the stream completes without one.
                        return new PointSummary(totalBalancePointReturnCode.getData(), transactionReturnCode.getData().getTransactionList(), transactionReturnCode.getData().getTotalCount());
                    }
                }).single(new PointSummary(new TotalBalancePointData(), new ArrayList<TransactionInfo>(), 0)).subscribeWith(new DisposableSingleObserver<PointSummary>() {
            @Override
            public void onSuccess(PointSummary pointSummary) {
                view.hideLoading();
                // Kept so that loadTransactionPage knows where the history ends.
                totalCount = pointSummary.count;
                view.setTotalPoints(pointSummary.balancePointData.getTotalBalancePoint());

                // With no earliest-expiring entry, the view gets 0 points and a null date instead
                // of keeping stale values.
                if (pointSummary.balancePointData.getEarliestExpirationPoint() != null) {
                    view.setEarliestExpirePoints(pointSummary.balancePointData.getEarliestExpirationPoint().getBalancePoint());
                    view.setEarliestExpireDate(pointSummary.balancePointData.getEarliestExpirationPoint().getExpireDate());

                } else {
                    view.setEarliestExpirePoints(0);
                    view.setEarliestExpireDate(null);

                }

                // The empty state is shown only when both the point list and the first transaction
                // page are empty.
                if (pointSummary.balancePointData.getPointList().isEmpty() && pointSummary.transactions.isEmpty()) {
                    view.showEmptyState();
                } else {
                    // A fresh load replaces the shown history, while appendMode true keeps it and
                    // adds this first page after it.
                    if (!appendMode) {
                        view.clearTransactions();
                    }
                    view.addTransactions(pointSummary.transactions);
                    view.showPointList(pointSummary.balancePointData.getPointList());
                }
                // Called on both the success path and the error path, so the refresh is always
                // ended.
                view.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                // When the server rejects the request, its message is shown; any other throwable,
                // such as a transport failure, is shown as a network error.
                if (e instanceof ApiErrorException) {
                    view.showError(e.getMessage());
                } else {
                    view.showNetworkError();
                }
                view.finishRefresh();
            }
        }));
    }

    @Override
    public final void loadTransactionPage(int offset) {
        // offset is how many transactions are already loaded: with totalCount 45, offset 40
        // requests a page of 20 starting there, while offset 60 returns at once.
        if (offset >= totalCount) {
            return;
        }
        subscriptions.add(TorlaNixApiClient.fetchTransaction(23556, offset, PAGE_SIZE)
                .map(new Function<TransactionReturnCode, List<TransactionInfo>>() {

                    @Override
                    public List<TransactionInfo> apply(TransactionReturnCode returnCode) throws Exception {
                        if (!ApiCode.API0001.toString().equals(returnCode.getReturnCode())) {
                            throw new ApiErrorException(returnCode.getMessage());
                        }
                        return returnCode.getData().getTransactionList();
                    }
                })
                .single(new ArrayList<TransactionInfo>())
                .subscribeWith(new DisposableSingleObserver<List<TransactionInfo>>() {
                    @Override
                    public void onSuccess(List<TransactionInfo> transactions) {
                        // Later pages go to showTransactions, not to addTransactions as in
                        // loadPoints.
                        view.showTransactions(transactions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure here, API or network, is shown with the throwable's own
                        // message.
                        view.showError(e.getMessage());
                    }
                }));
    }

}
