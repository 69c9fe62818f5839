/*
 * Immutable event carrying the status as a free string; no fixed set of values is enforced here.
 */
package com.torlanix.event;

/**
 * Posted when the bluetooth connection state changes.
 */
public final class LocationWizardConnectEvent {
    private final String currentStatus;

    public LocationWizardConnectEvent(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }
}
