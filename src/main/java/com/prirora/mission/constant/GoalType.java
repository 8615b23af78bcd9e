/*
 * Links each goal type's integer code to a DTO class, and builds a code lookup table at class load
 * so ofCode can turn a stored code into the type and its class.
 */
package com.prirora.mission.constant;

import com.prirora.mission.dto.GoalTypeMetaDto;
import com.prirora.mission.dto.GoalTypeMetaItemInRangeDto;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GoalType {
    DELIVERED(1, GoalTypeMetaDto.class),
    ITEM_IN_RANGE(2, GoalTypeMetaItemInRangeDto.class);

    public int code;
    public Class clazz;

    GoalType(int code, Class clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    private static Map<Integer, GoalType> codeMap = new HashMap<>();

    static {
        for (GoalType goalType : EnumSet.allOf(GoalType.class))
            codeMap.put(goalType.code, goalType);
    }

    /**
     * Null for unknown codes.
     */
    public static GoalType ofCode(int code) {
        return codeMap.get(code);
    }
}
