/*
 * Plain int constants in a class that cannot be instantiated. The values run from 1 to 5 and must
 * stay distinct, because each one selects a different state of the row.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

/**
 * View types of the e-coupon row (ECouponDiscountItem.viewType).
 */
public final class EcouponState {
    /** Every coupon is below its minimum price. */
    public static final int UNACHIEVED = 1;
    /** A coupon is selected. */
    public static final int SELECTED = 2;
    /** Only an e-coupon code can be entered. */
    public static final int CODE_ONLY = 3;
    /** Coupons exist but none is selected. */
    public static final int UNSELECTED = 4;
    /** E-coupons can't be selected for this cart. */
    public static final int SELECT_DISABLED = 5;

    private EcouponState() {
    }
}
