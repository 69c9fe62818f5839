/*
 * Carries the pick as a map of string keys to integers; the map is kept by reference, not copied,
 * so later changes to it show through.
 */
package com.torlanix.event;

import java.util.Map;

/**
 * Posted when a store is picked in the city/area tree.
 */
public final class NewStoreTreeEvent {
    private final Map<String, Integer> map;

    public NewStoreTreeEvent(Map<String, Integer> map) {
        this.map = map;
    }

    public Map<String, Integer> getMap() {
        return map;
    }
}
