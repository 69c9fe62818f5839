/*
 * Empty marker type with no members, passed into MenuManager's constructor.
 */
package com.torlanix.module.base.menu;

public interface MenuMarker {
}
