/*
 * Defines mission record states and, for each, the codes of the states it may be entered from,
 * forming a transition table. ofCode finds a state by code; onlyTransferFromCodes gives its
 * allowed sources, e.g. REACHED only from ACCEPTED (1), while STANDBY lists none.
 */
package com.prirora.mission.constant;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum MissionRecordStatus {
    STANDBY(0, Lists.newArrayList()),
    // 4 = FAILED, -1 = ABORT (not yet declared here)
    ACCEPTED(1, Lists.newArrayList(STANDBY.code, 4, -1)),
    REACHED(2, Lists.newArrayList(ACCEPTED.code)),
    ACCOMPLISHED(3, Lists.newArrayList(REACHED.code)),
    FAILED(4, Lists.newArrayList(STANDBY.code, ACCEPTED.code)),
    ABORT(-1, Lists.newArrayList(ACCEPTED.code, STANDBY.code, FAILED.code));

    public int code;
    private List<Integer> transferFromCodes;

    MissionRecordStatus(int code, List<Integer> transferFromCodes) {
        this.code = code;
        this.transferFromCodes = transferFromCodes;
    }

    private static Map<Integer, MissionRecordStatus> codeMap = new HashMap<>();

    static {
        for (MissionRecordStatus status : EnumSet.allOf(MissionRecordStatus.class))
            codeMap.put(status.code, status);
    }

    public static MissionRecordStatus ofCode(int code) {
        return codeMap.get(code);
    }

    /**
     * Returns the constant's own list, not a copy, so a caller that changes it alters the rule for
     * every later check.
     */
    public List<Integer> onlyTransferFromCodes() {
        return transferFromCodes;
    }
}
