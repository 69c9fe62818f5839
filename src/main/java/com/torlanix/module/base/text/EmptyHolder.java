/*
 * Declares an empty final class with no members or behavior.
 */
package com.torlanix.module.base.text;

public final class EmptyHolder {
}
