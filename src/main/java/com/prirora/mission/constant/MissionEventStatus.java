/*
 * Pairs mission event states with integer codes, ABORTED being -1, and fills a lookup table at
 * class load so ofCode maps a code to its state or returns null.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MissionEventStatus {
    STANDBY(0),
    PUBLISHED(1),
    ABORTED(-1);

    public int code;

    MissionEventStatus(int code) {
        this.code = code;
    }

    private static Map<Integer, MissionEventStatus> codeMap = new HashMap<>();

    static {
        for (MissionEventStatus t : EnumSet.allOf(MissionEventStatus.class))
            codeMap.put(t.code, t);
    }

    public static MissionEventStatus ofCode(int code) {
        return codeMap.get(code);
    }
}
