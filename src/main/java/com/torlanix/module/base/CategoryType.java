/*
 * Shop and Mall are the only values, so a switch over this enum needs two cases.
 */
package com.torlanix.module.base;

/**
 * Whether a category belongs to the shop or to the mall.
 */
public enum CategoryType {
    Shop, Mall
}
