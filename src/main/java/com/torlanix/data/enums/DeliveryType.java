/*
 * Lists delivery choices: home delivery or pickup at one of two store chains.
 */
package com.torlanix.data.enums;

public enum DeliveryType {
    /**
     * 宅配到府
     */
    Home,
    /**
     * 全家店取運送
     */
    Family,
    /**
     * 7-11店取運送
     */
    SevenEleven
}
