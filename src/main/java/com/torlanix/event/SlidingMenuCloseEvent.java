package com.torlanix.event;

/**
 * Posted when the sliding menu closes.
 */
public final class SlidingMenuCloseEvent {

}
