/*
 * Defines the calls the list presenter makes on its view: setup, replacing or appending items, an
 * error message and the empty state.
 */
package com.torlanix.module.infomodule.ui.list;

import com.torlanix.module.infomodule.ui.item.Item;

import java.util.List;

public interface ListContract {
    interface View2 {
        void setupViews();

        void showItems(List<Item> items);

        void appendItems(List<Item> items);

        void showError(String message);

        void showEmpty();
    }
}
