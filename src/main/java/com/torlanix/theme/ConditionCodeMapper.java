/*
 * Maps numeric condition codes to the type values 1, 2 or 3. For example, 1006 gives 3, 1007 and
 * 1011 give 2, and every other code, listed or not, gives 1.
 */
package com.torlanix.theme;

public final class ConditionCodeMapper {

    public static int mapCodeToType(int conditionCode) {

        switch (conditionCode) {
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1008:
            case 1009:
            case 1010:
            case 1012:
                return 1;
            case 1006:
                return 3;
            case 1007:
            case 1011:
                return 2;
            default:
                return 1;
        }

    }
}
