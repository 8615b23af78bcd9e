/*
 * Pairs mission states with integer codes, including EXPIRED as 2 and ABORTED as -1, and fills a
 * lookup table at class load so ofCode maps a stored code to its state or null.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MissionStatus {
    STANDBY(0),
    PUBLISHED(1),
    EXPIRED(2),
    ABORTED(-1);

    public int code;

    MissionStatus(int code) {
        this.code = code;
    }

    private static Map<Integer, MissionStatus> codeMap = new HashMap<>();

    static {
        for (MissionStatus missionStatus : EnumSet.allOf(MissionStatus.class))
            codeMap.put(missionStatus.code, missionStatus);
    }

    public static MissionStatus ofCode(int code) {
        return codeMap.get(code);
    }
}
