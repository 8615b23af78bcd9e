/*
 * Pairs group record states with integer codes, where EXPIRED uses the negative code -1, and fills
 * a lookup table at class load so ofCode maps a code back to its state.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GroupRecordStatus {
    NONE(0),
    ACCOMPLISHED(1),
    EXPIRED(-1);

    public int code;

    GroupRecordStatus(int code) {
        this.code = code;
    }

    private static Map<Integer, GroupRecordStatus> codeMap = new HashMap<>();

    static {
        for (GroupRecordStatus status : EnumSet.allOf(GroupRecordStatus.class))
            codeMap.put(status.code, status);
    }

    public static GroupRecordStatus ofCode(int code) {
        return codeMap.get(code);
    }
}
