/*
 * Defines the calls the recommendation presenter makes on its view to set up the list and show
 * results.
 */
package com.torlanix.module.infomodule.ui.home;

import com.torlanix.module.infomodule.ui.item.Item;

import java.util.List;

public interface RecommendationContract {
    interface View2 {

        void setupList();

        void showItems(List<Item> items);

        void stopRefreshing();

        void showEmpty();
    }
}
