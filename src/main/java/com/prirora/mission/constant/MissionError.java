/*
 * Lists mission operation outcomes as a code plus description, 0 meaning success and negatives
 * meaning failure; ofCode maps a code back through a table filled at class load.
 */
package com.prirora.mission.constant;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MissionError {
    NO_ERROR(0, "操作成功"),

    RECORD_STATUS_CHANGE_FAIL_BUDGET(-1001, "预算不足"),
    RECORD_STATUS_CHANGE_FAIL_ARGS(-1002, "请求参数有误"),
    RECORD_STATUS_CHANGE_FAIL_NOT_AVAILABLE(-1003, "任务无法领取"),
    RECORD_STATUS_CHANGE_FAIL_TARGET(-1004, "任务状态冲突"),
    RECORD_STATUS_CHANGE_FAIL_TIMEOUT(-1005, "领取奖励时间结束"),

    SAVE_MISSION_SN_DUPLICATED(-1006, "存在重复的序号"),
    SAVE_MISSION_GOAL_RANGE_DUPLICATED(-1007, "不允许重合的单价区间");

    public int code;
    public String description;

    /**
     * Declared above the static block because static initializers run in textual order; moved
     * below it, the block would hit a null map.
     */
    private static Map<Integer, MissionError> codeMap = new HashMap<>();

    static {
        for (MissionError error : EnumSet.allOf(MissionError.class))
            codeMap.put(error.code, error);
    }

    MissionError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static MissionError ofCode(int code) {
        return codeMap.get(code);
    }
}
