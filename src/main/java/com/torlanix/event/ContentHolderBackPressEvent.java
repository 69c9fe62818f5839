package com.torlanix.event;

/**
 * Posted when the content holder screen handles the back key.
 */
public final class ContentHolderBackPressEvent {

}
