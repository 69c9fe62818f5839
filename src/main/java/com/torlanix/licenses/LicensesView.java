/*
 * Lets the licence screen receive its body text and its title separately.
 */
package com.torlanix.licenses;

public interface LicensesView {
    void showText(String text);
    void showTitle(String title);
}
