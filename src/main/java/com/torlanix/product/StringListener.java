package com.torlanix.product;

import android.support.annotation.NonNull;

/**
 * STRING listener
 */
public interface StringListener {


	/**
	 * call back
	 * @param value value
	 */
	public void onValue(@NonNull String value);

}
