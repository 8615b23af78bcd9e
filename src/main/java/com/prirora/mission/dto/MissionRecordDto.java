/*
 * One user's progress on one mission, kept in MissionStore.records under userId and then
 * missionId.
 */
package com.prirora.mission.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户的任务记录
 */
public class MissionRecordDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private long userId;
    /**
     * Reset to the mission passed in each time MissionStore.record hands out this record.
     */
    private MissionDto mission;
    private Integer recordStatus;
    /**
     * Set only on a successful change to ACCEPTED; refreshUserRecord adds the mission's timeLimit
     * in hours to it.
     */
    private Date acceptTime;
    /**
     * Time of the last change; queryTotalGomeCash counts an accomplished record only if this is at
     * or before its cutoff.
     */
    private Date updateTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public MissionDto getMission() {
        return mission;
    }

    public void setMission(MissionDto mission) {
        this.mission = mission;
    }

    public Integer getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(Integer recordStatus) {
        this.recordStatus = recordStatus;
    }

    public Date getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(Date acceptTime) {
        this.acceptTime = acceptTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
