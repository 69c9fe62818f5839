/*
 * Response holder pairing a return code with its outer point data.
 */
package com.torlanix.data.model.brand;

public class OuterPoint {

    public String ReturnCode;

    public OuterPointData Data;
}
