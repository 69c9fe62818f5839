package com.torlanix.module.base.views.overflowindicator;

/**
 * An overflow listener interface which provides overflow event
 */
public interface OverflowListener {
    /**
     * Will be called when indicator have to scroll its dots
     *
     * @param toPosition The offset the dots have to scroll to
     */
    void onPositionChanged(int toPosition);
}
