/*
 * One completion goal of a mission. saveMission and saveMissionGoal fill a null id from the
 * store's shared sequence; saveMission overwrites missionId, while saveMissionGoal reads the
 * caller's missionId to find the owning mission.
 */
package com.prirora.mission.dto;

import java.io.Serializable;

/**
 * 任务的完成目标
 */
public class MissionGoalDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long missionId;
    private GoalTypeMetaDto meta;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMissionId() {
        return missionId;
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    public GoalTypeMetaDto getMeta() {
        return meta;
    }

    public void setMeta(GoalTypeMetaDto meta) {
        this.meta = meta;
    }
}
