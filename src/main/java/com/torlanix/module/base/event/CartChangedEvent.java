/*
 * Declares an empty final class that carries no data beyond its own type.
 */
package com.torlanix.module.base.event;

public final class CartChangedEvent {
}
