/*
 * Simplest ToggleState: one flag, false until set; SlidingPanel.onDefaultCheckChange copies it to
 * the check box.
 */
package com.torlanix.togglepanel;

public final class DefaultToggleState implements ToggleState {

    private boolean checked = false;

    @Override
    public final void setChecked(final boolean isChecked) {
        this.checked = isChecked;
    }

    @Override
    public final boolean getChecked() {
        return this.checked;
    }
}
