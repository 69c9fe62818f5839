/*
 * Lists the two condition kinds, TradesSum and OneDayTradesSum, named as the level data names
 * them.
 */
package com.torlanix.memberzone.v2.level;

/**
 * The kind of a member level's upgrade or renew condition, as the condition's Type names it.
 */
public enum ConditionType {
    TradesSum, OneDayTradesSum
}
