package com.torlanix.module.base.views.overflowindicator;

/** A plain old data class with a settable and gettable radius */
final class Dot {
    /**
     * Current, possibly animating, radius in pixels.
     */
    float radius;

    Dot(float radius) {
        this.radius = radius;
    }
}
