/*
 * Four promotion states: a promotion, a free gift, both together, or neither.
 */
package com.torlanix.sidebar;

public enum PromotionMode {
    Promotion,
    FreeGift,
    PromotionAndFreeGift,
    None
}
