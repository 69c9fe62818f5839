/*
 * Declares what the detail screen's view must support: loading state, resource-id messages, a
 * share dialog, showing and updating the item list, the title and an error state. getItems lets a
 * caller read back the list currently shown.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.support.annotation.StringRes;

import com.torlanix.module.infomodule.ui.detail.item.DetailItem;
import com.torlanix.share.ShareParamsHolder;

import java.util.ArrayList;

public interface InfoModuleDetailContract {
    interface DetailView {
        void showLoading();

        void showMessage(@StringRes int resMessage);

        void showDialog(@StringRes int shareType, Integer itemId, ShareParamsHolder.Params shareParams);

        void showItems(ArrayList<DetailItem> items);

        void updateItems(ArrayList<DetailItem> items, ArrayList<DetailItem> replaceItems);

        void showTitle(String title);

        void hideLoading();

        ArrayList<DetailItem> getItems();

        void onError();
    }
}
