/*
 * An empty module class; each of the three factories takes an instance and stores it.
 */
package com.torlanix.module.infomodule.ui.detail.di;

@SuppressWarnings("unused")
public final class DetailModule
{
}
