/*
 * Keeps one process-wide on/off switch in an eagerly created singleton; being a plain field, it
 * starts on every time the process starts.
 */
package com.torlanix.togglepanel;

/**
 * Switches the sale page lists' toggle panel on or off for the whole app.
 */
public final class TogglePanelManager {

    private static final TogglePanelManager instance = new TogglePanelManager();

    private boolean enabled = true;

    public static TogglePanelManager getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
