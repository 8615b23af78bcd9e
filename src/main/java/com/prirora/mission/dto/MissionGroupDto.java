/*
 * Mission group whose groupType must resolve through GroupType.ofCode for saveMissionGroup to
 * accept it, with groupStatus defaulting to STANDBY when null. Saving a group replaces the stored
 * object and repoints every mission with that group id to it.
 */
package com.prirora.mission.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务组
 */
public class MissionGroupDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Integer groupType;
    /**
     * Only read for DATE_RANGE groups: accepting is refused before startTime or after endTime, and
     * a null bound leaves that side open.
     */
    private Date startTime;
    private Date endTime;
    private Integer groupStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(Integer groupStatus) {
        this.groupStatus = groupStatus;
    }
}
