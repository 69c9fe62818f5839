/*
 * Response holder pairing a return code with brand customization data.
 */
package com.torlanix.data.model.brand;

public class CustomizeBrand {

    public String ReturnCode;
    public CustomizeBrandData Data;
}
