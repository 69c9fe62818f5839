/*
 * Holds the single integer point value carried inside an OuterPoint response.
 */
package com.torlanix.data.model.brand;

public class OuterPointData {

    public int Point;
}
