/*
 * Contract for objects that expose a title string.
 */
package com.torlanix.contract;

public interface TitleProvider {

    String getTitle();

}
