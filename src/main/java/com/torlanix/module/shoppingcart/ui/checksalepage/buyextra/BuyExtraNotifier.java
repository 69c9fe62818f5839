/*
 * Fans one change signal out to registered listeners, and opens a sale page through AppNavigator.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.app.Activity;

import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public final class BuyExtraNotifier {

    public static void openSalePage(Activity activity, SalePage salePage) {
        // The id is narrowed with intValue, so a null id throws before navigation starts.
        AppNavigator.openSalePageWithKind(activity,
                salePage.getId().intValue(),
                salePage.getCode(),
                salePage.getSalePageKindDef());
    }

    public List<BuyExtraComponent.Listener> listeners = new ArrayList<>();

    public void addListener(BuyExtraComponent.Listener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        // Listeners run in registration order; null entries are skipped, and a listener added
        // twice runs twice.
        for (BuyExtraComponent.Listener listener : listeners) {
            if (listener != null) {
                listener.onChanged();
            }
        }
    }
}
