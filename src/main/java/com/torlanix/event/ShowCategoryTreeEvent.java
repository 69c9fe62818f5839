package com.torlanix.event;

/**
 * Asks the sale page list to show its category tree.
 */
public final class ShowCategoryTreeEvent {

}
