/*
 * Contract letting list rows expose a view type, an image URL and a payload.
 */
package com.torlanix.ab.item;

public interface DisplayItem<T> {
    int getViewType();
    String getImageUrl();
    T getData();
}
