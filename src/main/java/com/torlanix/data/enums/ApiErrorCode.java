/*
 * Enumerates API result codes: API0000 for success, then parameter, format, decryption and parsing
 * errors, login errors in the 2000 range, invoice errors in the 5000 range, and email-setting
 * errors in the 5100 range.
 */
package com.torlanix.data.enums;

/**
 * The constants carry no numeric field, so the code text is the constant name itself, and valueOf
 * needs the exact string such as API5003. The numbers have gaps, for example there is no API0005
 * or API0008.
 */
public enum ApiErrorCode {
    /**
     * No error
     */
    API0000,
    /**
     * Parameter error
     */
    API0001,
    /**
     * DateTime format error
     */
    API0002,
    /**
     * Encoding error
     */
    API0003,
    /**
     * Can not found ShopData by ShopDomain
     */
    API0004,
    /**
     * AES decrypted error
     */
    API0006,
    /**
     * Json deserialize error
     */
    API0007,
    /**
     * Unknown error
     */
    API0009,
    /**
     * UserName or password error
     */
    API2001, // username or password
    /**
     * UserName not found
     */
    API2002, // username
    /**
     * Invoice no is not exsist
     */
    API5001,
    /**
     * Invoice has busy to set
     */
    API5002,
    /**
     * Order not exsist
     */
    API5003,
    /**
     * Invoice is exsist
     */
    API5004,
    /**
     * Unknown error
     */
    API5009,
    /**
     * Invoice ColumnName error
     */
    API5011,
    /**
     * Invoice 8086 error
     */
    API5012,
    /**
     * 電子發票參數金鑰錯誤
     */
    API5019,
    /**
     * Not Found
     * Email 資料不存在
     */
    API5101,
    /**
     * Duplicate
     * Email 資料重複設定
     */
    API5102,
    /**
     * Unknown 未知錯誤
     */
    API5109
}
