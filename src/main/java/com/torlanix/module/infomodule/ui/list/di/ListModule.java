/*
 * A final class with no fields, methods or constructors of its own.
 */
package com.torlanix.module.infomodule.ui.list.di;

public final class ListModule {
}
