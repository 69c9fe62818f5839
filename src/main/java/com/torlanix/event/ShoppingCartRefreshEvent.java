package com.torlanix.event;

/**
 * Posted when the shopping cart has changed and should be loaded again.
 */
public final class ShoppingCartRefreshEvent {

}
