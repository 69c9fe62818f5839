/*
 * Lets dropdown content receive the listener it calls to close the dropdown.
 */
package com.torlanix.searchview;

public interface SearchDropdownView {
    void setISearchDropdownView(SearchDropdownListener searchDropdownListener);
}
