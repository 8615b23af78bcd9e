/*
 * Pairs each goal record state with an integer code and keeps a code-to-constant table, filled
 * once at class load, so ofCode can restore a state from its code.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GoalRecordStatus {
    NONE(0),
    REACHED(1);

    public int code;

    GoalRecordStatus(int code) {
        this.code = code;
    }

    private static Map<Integer, GoalRecordStatus> codeMap = new HashMap<>();

    static {
        for (GoalRecordStatus status : EnumSet.allOf(GoalRecordStatus.class))
            codeMap.put(status.code, status);
    }

    /**
     * Returns null for any code other than 0 and 1.
     */
    public static GoalRecordStatus ofCode(int code) {
        return codeMap.get(code);
    }
}
