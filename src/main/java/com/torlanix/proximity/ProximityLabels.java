/*
 * Maps a distance to a level name: exactly -1 gives Unknown, below 0.5 gives Immediate, below 2
 * gives Near, and anything else gives Far. For example, 1.0 yields "Near", and -3 yields
 * "Immediate".
 */
package com.torlanix.proximity;

public final class ProximityLabels {
    enum ProximityLevel {
        Unknown,
        Immediate,
        Near,
        Far,
    }

    public static String describe(double distance) {
        if (distance == -1) {
            return ProximityLevel.Unknown.toString();
        }

        if (distance < 0.5) {
            return ProximityLevel.Immediate.toString();
        }

        if (distance < 2) {
            return ProximityLevel.Near.toString();
        }

        return ProximityLevel.Far.toString();
    }
}
