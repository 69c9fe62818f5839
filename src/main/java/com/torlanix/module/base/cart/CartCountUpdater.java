/*
 * Fetches the cart item count for the current shop from the API, saves it in default shared
 * preferences and announces the change. addCallback starts the request. For each emitted value it
 * parses the string count, saves it through the nested store, posts a CartChangedEvent on the
 * default EventBus, and runs the optional callback last, so listeners and the callback both see
 * the stored value. Other classes create the store directly to read the count back.
 */
package com.torlanix.module.base.cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.module.base.event.CartChangedEvent;
import com.torlanix.module.base.navigation.CallbackRegistry;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

public final class CartCountUpdater implements CallbackRegistry {
    private CartCountStore store;

    public CartCountUpdater(Context context) {
        this.store = new CartCountStore(context);
    }

    @Override
    public final void addCallback(final CallbackRegistry.CompletionCallback callback) {
        TorlaNixApiClient.fetchShoppingCartItemCount(AppContextProxy.getInstance().getAppData().shopId)
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object o) {
                        // The value is cast to String and parsed, so a non-numeric value makes
                        // Integer.parseInt throw before anything is saved or posted.
                        String count = (String) o;
                        CartCountUpdater.this.store.saveCartCount(Integer.parseInt(count));
                        EventBus.getDefault().post(new CartChangedEvent());
                        if (callback != null) {
                            callback.onCallback();
                        }
                    }
                });
    }


    public static final class CartCountStore {
        public SharedPreferences prefs;

        public CartCountStore(Context context) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        public final void saveCartCount(int count) {
            SharedPreferences.Editor editor = this.prefs.edit();
            if (prefs.contains("shoppingCart.count")) {
                editor.remove("shoppingCart.count");
            }
            editor.putInt("shoppingCart.count", count);
            // commit writes synchronously, so the count is stored before the event is posted.
            editor.commit();
        }

        public final int getCartCount() {
            int result = 0;
            // Returns 0 when no count was ever saved, so a cart that was never fetched reads as
            // empty.
            if (this.prefs.contains("shoppingCart.count")) {
                result = this.prefs.getInt("shoppingCart.count", 0);
            }
            return result;
        }
    }
}
