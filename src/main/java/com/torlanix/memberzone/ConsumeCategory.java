/*
 * Names the kinds of consumption rows; each constant's mName is the lowercase string compared with
 * an item's type.
 */
package com.torlanix.memberzone;

public enum ConsumeCategory {
    TOTAL("total"),
    ONLINE("online"),
    STORE("store"),
    CUSTOM("custom"),
    LOCATION("location"),
    OTHER("other"),
    FOOTER("footer");

    public String mName;

    ConsumeCategory(String name) {
        this.mName = name;
    }
}
