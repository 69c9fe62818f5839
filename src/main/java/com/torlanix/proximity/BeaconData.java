/*
 * Mutable holder for one string value, which is null until assigned.
 */
package com.torlanix.proximity;

public final class BeaconData {
    public String value;
}
