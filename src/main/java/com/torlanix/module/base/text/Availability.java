/*
 * Declares a single query for whether the implementing object is enabled.
 */
package com.torlanix.module.base.text;

public interface Availability {

    boolean isEnabled();

}
