/*
 * Per-user view of one visible group, built afresh by queryMissionGroupRecords on every call and
 * never stored.
 */
package com.prirora.mission.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的任务组完成情况
 */
public class MissionGroupRecordDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private long userId;
    private MissionGroupDto group;
    /**
     * A GroupRecordStatus code: ACCOMPLISHED only when the group has missions and all of them are
     * accomplished, otherwise EXPIRED if the group is expired or past its end, otherwise NONE.
     */
    private Integer recordStatus;
    /**
     * Ordered by mission sn with null sn last, and includes unstored STANDBY records for missions
     * the user never touched.
     */
    private List<MissionRecordDto> missionRecords;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public MissionGroupDto getGroup() {
        return group;
    }

    public void setGroup(MissionGroupDto group) {
        this.group = group;
    }

    public Integer getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    public List<MissionRecordDto> getMissionRecords() {
        return missionRecords;
    }

    public void setMissionRecords(List<MissionRecordDto> missionRecords) {
        this.missionRecords = missionRecords;
    }
}
