/*
 * Marker interface with no members, implemented by list row models.
 */
package com.torlanix.module.promotion.ui.list.model;

public interface ListItem {
}
