/*
 * Read and write access to a checked flag; SlidingPanel.onDefaultCheckChange reads it to set the
 * check box's starting state.
 */
package com.torlanix.togglepanel;

public interface ToggleState {
    void setChecked(final boolean isChecked);
    boolean getChecked();
}
