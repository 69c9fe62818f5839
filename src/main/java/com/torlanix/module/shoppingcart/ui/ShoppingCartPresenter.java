/*
 * Fragment base for cart screens that sends a cart item's quantity change to the server and passes
 * the returned ReturnCode to a listener. Requests are held in its own DisposableHolder and cleared
 * on every onStop, so a response that arrives after the fragment stops is dropped. It shows no
 * options menu, and the shop id is a fixed constant.
 */
package com.torlanix.module.shoppingcart.ui;

import android.view.Menu;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.menu.NoOpMenuController;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.shoppingcart.callback.OnReturnCodeListener;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.CartItem;

public class ShoppingCartPresenter extends BaseFragment {

    protected DisposableHolder subscriptions = new DisposableHolder();

    /**
     * 更新購物車商品數量
     *
     * @param listener  提供給呼叫者的回傳值
     * @param item      cart item
     */
    public final void updateQty(final OnReturnCodeListener listener, CartItem item) {
        // The request carries the item's current quantity, so the caller must set the new quantity
        // on the item before calling.
        ShoppingCartUpdateQtyValue value = new ShoppingCartUpdateQtyValue();
        value.SalePageId = item.getSalePageId();
        // The shop id always comes from the constant below, not from the item.
        value.ShopId = getShopId();
        value.SaleProductSKUId = item.getSaleProductSkuId();
        value.SalePageGroupSeq = item.getSalePageGroupSeq();
        value.Qty = item.getQty();
        String body = ApiUrls.gson.toJson(value);

        subscriptions.add(TorlaNixApiClient.updateShoppingCartQty(body).subscribeWith(new ErrorSubscriber<ReturnCode>() {
            @Override
            public void onNext(ReturnCode returnCode) {
                // With a null listener the update is still sent, but its result is ignored.
                if (listener != null) {
                    listener.onReturnCode(returnCode);
                }
            }
        }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing here rather than in onDestroy also drops replies to updates sent just before
        // the screen went to the background.
        subscriptions.disposables.clear();
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        // Returns a controller that adds nothing, so this screen shows no menu items.
        return new NoOpMenuController();
    }

    public static int getShopId() {
        return 23556;
    }

}
