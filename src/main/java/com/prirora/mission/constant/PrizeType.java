/*
 * Pairs prize kinds with integer codes, and a table filled at class load lets ofCode map a code
 * back to its kind, returning null for unknown codes.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PrizeType {
    GOME_CASH(1),
    COUPON(2);

    public int code;

    PrizeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private static Map<Integer, PrizeType> codeMap = new HashMap<>();

    static {
        for (PrizeType type : EnumSet.allOf(PrizeType.class))
            codeMap.put(type.code, type);
    }

    public static PrizeType ofCode(int code) {
        return codeMap.get(code);
    }
}
