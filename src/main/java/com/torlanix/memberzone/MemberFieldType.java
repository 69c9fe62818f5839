package com.torlanix.memberzone;

public enum MemberFieldType {

    /**
     * Kinds of member profile field input.
     */
    Text, // 單行文字

    DateTime, // 日期時間

    DropDownList, // 下拉式選單

}
