/*
 * Loads the recommendation list from the API and tells the bound view what to show. Each load
 * subscribes to one request, adds its disposable to the repository's holder, and converts the
 * response into InfoModuleItem objects. It then hands them to a callback that updates the view.
 * The view field must be set before a response arrives, because showing results or stopping the
 * refresh goes through it.
 */
package com.torlanix.module.infomodule.ui.home;

import com.torlanix.data.model.infomodule.InfoModuleData;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.infomodule.ui.item.InfoModuleItem;
import com.torlanix.module.infomodule.ui.item.Item;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationPresenter {
    RecommendationRepository repository;

    RecommendationContract.View2 view;

    public RecommendationPresenter(RecommendationRepository repository) {
        this.repository = repository;
    }

    /**
     * isRefresh only decides whether the view's refresh spinner is stopped afterwards; the request
     * is the same either way.
     */
    public final void loadRecommendations(final boolean isRefresh) {
        final RecommendationRepository.Callback2 callback = new RecommendationRepository.Callback2() {
            @Override
            public void onSuccess(List<Item> items) {
                // A null list and an empty list both lead to the empty state; a list of three
                // entries goes to showItems.
                if (items != null && items.size() > 0) {
                    RecommendationPresenter.this.view.showItems(items);
                } else {
                    RecommendationPresenter.this.view.showEmpty();
                }

                if (isRefresh) {
                    RecommendationPresenter.this.view.stopRefreshing();
                }
            }

            @Override
            public void onFailure() {
                // On failure the current content stays; only a running refresh spinner is stopped.
                if (isRefresh) {
                    RecommendationPresenter.this.view.stopRefreshing();
                }
            }
        };

        // Adding the subscription to the shared holder lets the fragment's onStop cancel it by
        // clearing that holder.
        this.repository.service.add(TorlaNixApiClient.fetchInfoModuleRecommandation(23556).subscribeWith(new ErrorSubscriber() {
            @Override
            public void onNext(Object o) {
                InfoModuleRecommandation recommandation = (InfoModuleRecommandation) o;
                if (recommandation != null) {
                    List<InfoModuleData> data = recommandation.getData();
                    List<Item> items;
                    // A response with null data still counts as success and leads to showEmpty;
                    // only a null response object goes to onFailure.
                    if (data == null) {
                        items = null;
                    } else {
                        items = new ArrayList<>();
                        for (InfoModuleData itemData : data) {
                            items.add(new InfoModuleItem(itemData));
                        }
                    }
                    callback.onSuccess(items);
                    return;
                }
                callback.onFailure();
            }

            @Override
            public void onError(Throwable e) {
                // The base ErrorSubscriber handling runs first, then the view is told that the
                // load failed.
                super.onError(e);
                callback.onFailure();
            }
        }));
    }
}
