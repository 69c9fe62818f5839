/*
 * Maps server result code strings to enum constants; fromCode gives Unknown for null or for any
 * string that is not exactly a constant name (valueOf is case-sensitive), so it never returns
 * null.
 */
package com.torlanix.data;

public enum ApiCode {
    API0000,
    API0001,
    API0002,
    API0003,
    API0004,
    API0006,
    API0007,
    API0009,
    API2001,
    API2002,
    API5001,
    API5002,
    API5003,
    API5004,
    API5009,
    API5011,
    API5012,
    API5019,
    API5101,
    API5102,
    API5109,

    Unknown;

    public static ApiCode fromCode(String code) {
        if (code != null) {
            try {
                return ApiCode.valueOf(code);
            } catch (IllegalArgumentException e) {
                return Unknown;
            }
        }
        return Unknown;
    }
}
