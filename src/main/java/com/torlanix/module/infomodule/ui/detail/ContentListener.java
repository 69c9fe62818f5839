/*
 * Pair of callbacks for a primary and a secondary action on detail content.
 */
package com.torlanix.module.infomodule.ui.detail;

public interface ContentListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
