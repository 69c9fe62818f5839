/*
 * Receives the index of the page a paged view has selected.
 */
package com.torlanix.module.infomodule.ui.detail;

public interface PositionListener {
    void onPageSelected(int position);
}
