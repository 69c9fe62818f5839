/*
 * Receives a timestamp in milliseconds each time the countdown manager ticks.
 */
package com.torlanix.module.base.ui.countdown;

public interface CountdownListener {
	void onTick(long currValue);
}
