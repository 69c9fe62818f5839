/*
 * Declares the callbacks a QA settings screen implements so stored server number, loyalty point,
 * coupon point exchange and CMS color values can be shown and a save confirmed.
 */
package com.torlanix.qa.settings;

public interface QaServerSettingContract {
        interface View2 {
        /**
         * 顯示儲存設定
         */
        void showSaveSuccessMessage();

        /**
         * 設定Server 代號
         */
        void setServerNumber(int n);

        /**
         * 設定 會員紅利 功能設定
         */
        void setLoyaltyPointChecked(boolean loyaltyPointEnabled);

        /**
         * 設定 點數轉換券 功能設定
         */
        void setCouponPointExchangeChecked(
                boolean couponPointExchangeEnabled);

        void setCmsColorChecked(boolean hasCmsColor);
    }
}
