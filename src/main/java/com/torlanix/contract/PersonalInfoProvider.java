/*
 * Contract for objects that expose an id string and a name string.
 */
package com.torlanix.contract;

public interface PersonalInfoProvider {

    String getId();

    String getName();
}
