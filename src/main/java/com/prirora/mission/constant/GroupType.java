/*
 * Pairs group types with integer codes; a table filled at class load lets ofCode return the type
 * for a code, or null when none matches.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GroupType {
    TIME_LIMIT(1),
    DATE_RANGE(2);

    public int code;

    GroupType(int code) {
        this.code = code;
    }

    private static Map<Integer, GroupType> codeMap = new HashMap<>();

    static {
        for (GroupType type : EnumSet.allOf(GroupType.class))
            codeMap.put(type.code, type);
    }

    public static GroupType ofCode(int code) {
        return codeMap.get(code);
    }
}
