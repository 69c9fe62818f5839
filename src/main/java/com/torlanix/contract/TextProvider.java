/*
 * Contract for objects that expose a single text string.
 */
package com.torlanix.contract;

public interface TextProvider {

    String getText();
}
