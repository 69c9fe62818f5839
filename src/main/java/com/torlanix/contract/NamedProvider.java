/*
 * Contract for objects that expose a first name and a last name.
 */
package com.torlanix.contract;

public interface NamedProvider {

    String getFirstName();

    String getLastName();
}
