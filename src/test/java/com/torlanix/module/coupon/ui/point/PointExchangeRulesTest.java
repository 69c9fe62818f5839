/*
 * Checks how PointCombiner gives each point-exchange coupon a status from the member's balance,
 * the coupons left and the exchange window, and how CouponPointInteractor turns those coupons into
 * list rows. exchangeList parses both server answers with the app's own gson, so the test takes
 * the same path as live JSON, and item writes one coupon with dates in the /Date(ms+0800)/ form.
 * All times are taken relative to now, so a window is open or not yet open on whatever day the
 * test runs.
 */
package com.torlanix.module.coupon.ui.point;

import static org.junit.Assert.assertEquals;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.ecoupon.ECouponPointListResponse;
import com.torlanix.data.model.memberzone.TotalBalancePointReturnCode;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.PointCombiner;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponBannerItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponGroupItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponItem;
import com.torlanix.module.coupon.ui.point.list.item.HeaderResItem;
import com.torlanix.module.coupon.ui.point.list.item.TitleResItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The point exchange list's rules: a coupon the member has enough points for can be exchanged, one
 * with too few points is listed apart, one sold out or out of its exchange window cannot be.
 */
@RunWith(RobolectricTestRunner.class)
public class PointExchangeRulesTest {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; the L suffix makes the product a
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * The same start and end go into both the exchange window and the use window, the discount is
     * always 100, and left becomes CouponTotalCount.
     */
    private static String item(int id, double cost, int left, long start, long end) {
        return "{\"Id\":" + id + ",\"TypeDef\":\"PointExchange\",\"DiscountPrice\":100,\"ExchangePointCost\":" + cost
                + ",\"CouponTotalCount\":" + left + ",\"StartDateTime\":\"/Date(" + start + "+0800)/\""
                + ",\"EndDateTime\":\"/Date(" + end + "+0800)/\",\"UsingStartDateTime\":\"/Date(" + start + "+0800)/\""
                + ",\"UsingEndDateTime\":\"/Date(" + end + "+0800)/\"}";
    }

    /**
     * The balance becomes TotalBalancePoint in an API0001 answer; PointCombiner is built with null
     * and its result is cast to PointListResult to read its coupons.
     */
    private static List<Coupon> exchangeList(double balance, String... items) throws Exception {
        TotalBalancePointReturnCode points = ApiUrls.gson.fromJson(
                "{\"ReturnCode\":\"API0001\",\"Data\":{\"TotalBalancePoint\":" + balance + "}}", TotalBalancePointReturnCode.class);
        ECouponPointListResponse list = ApiUrls.gson.fromJson(
                "{\"ReturnCode\":\"API0001\",\"ShopECouponList\":[" + String.join(",", items) + "]}", ECouponPointListResponse.class);
        return ((PointListResult) new PointCombiner(null).apply(points, list)).coupons;
    }

    @Test
    public void tooFewPointsIsListedApartFromWhatCanBeExchanged() throws Exception {
        long now = System.currentTimeMillis();
        List<Coupon> coupons = exchangeList(150,
                item(1, 150, 5, now - DAY, now + DAY),   // just enough points
                item(2, 151, 5, now - DAY, now + DAY),   // one point short
                item(3, 100, 0, now - DAY, now + DAY),   // none left
                item(4, 100, 5, now + DAY, now + 2 * DAY)); // not yet
        // A cost equal to the balance (150 of 150) counts as enough, while 151 is one short.
        assertEquals(Coupon.CouponStatusFlags.POINT_ENOUGH, coupons.get(0).status);
        assertEquals(Coupon.CouponStatusFlags.POINT_NOT_ENOUGH, coupons.get(1).status);
        assertEquals(Coupon.CouponStatusFlags.SOLD_OUT, coupons.get(2).status);
        // A window that opens tomorrow gives COLLECT_NOT_STARTED, even though stock is left.
        assertEquals(Coupon.CouponStatusFlags.COLLECT_NOT_STARTED, coupons.get(3).status);

        // Built with null arguments; buildExchangeList works only from the coupons passed in.
        List<ListItem> rows = new CouponPointInteractor(null, null).buildExchangeList(coupons);
        // Exchangeable and too-few-points under one header, the sold-out one under the other, then
        // the member's own coupons' title; the coupon not yet open is not listed.
        assertEquals(6, rows.size());
        assertEquals(HeaderResItem.class, rows.get(0).getClass());
        assertEquals(CouponItem.class, rows.get(1).getClass());
        assertEquals(CouponGroupItem.class, rows.get(2).getClass());
        assertEquals(HeaderResItem.class, rows.get(3).getClass());
        assertEquals(CouponBannerItem.class, rows.get(4).getClass());
        assertEquals(TitleResItem.class, rows.get(5).getClass());
    }
}
