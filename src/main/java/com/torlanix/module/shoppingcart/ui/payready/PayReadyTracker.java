/*
 * Empty type with no state and no behavior.
 */
package com.torlanix.module.shoppingcart.ui.payready;

public final class PayReadyTracker {

}
