package com.torlanix.product;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;

/**
 * 取得商品回調接口
 *
 */
public interface SalePageWrapperListener {

    /** 商品取得完成 */
    public void onSalePageReady(SalePageWrapper wrapper);
}
