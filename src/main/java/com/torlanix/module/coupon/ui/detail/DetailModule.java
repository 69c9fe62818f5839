/*
 * Empty module class; both factories in this package receive an instance of it.
 */
package com.torlanix.module.coupon.ui.detail;

public final class DetailModule {
}
