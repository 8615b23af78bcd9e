/*
 * Declares the back-office contract for managing missions: mission groups hold missions, each
 * mission can carry a completion goal, and a group's status can be changed. Writes take the acting
 * operator and return the saved DTO inside CommonResultEntity. Reads cover groups, the missions of
 * one group, a single mission, event templates and dashboard statistics.
 */
package com.prirora.mission.service;

import com.gomeo2o.common.entity.CommonResultEntity;
import com.prirora.mission.constant.MissionStatus;
import com.prirora.mission.dto.MissionDto;
import com.prirora.mission.dto.MissionEventDto;
import com.prirora.mission.dto.MissionGoalDto;
import com.prirora.mission.dto.MissionGroupDto;
import com.prirora.mission.dto.MissionStatisticDto;

import java.util.List;

/**
 * 任务活动-任务后台管理服务
 */
public interface MissionManageFacade {

    /**
     * 保存一个上下线任务组
     */
    CommonResultEntity<MissionGroupDto> saveMissionGroup(MissionGroupDto missionGroup, String operator);

    /**
     * 保存一个任务组的任务
     */
    CommonResultEntity<MissionDto> saveMission(MissionDto mission, String operator);

    /**
     * Deletes a mission by id; unlike the save and status-change methods it takes no operator, and
     * its Void result carries no data beyond the wrapper.
     */
    CommonResultEntity<Void> removeMission(long missionId);

    /**
     * 保存一个任务的完成目标
     */
    CommonResultEntity<MissionGoalDto> saveMissionGoal(MissionGoalDto missionGoal, String operator);

    /**
     * 更改一个任务组的状态
     */
    CommonResultEntity<Void> changeMissionGroupStatus(long missionGroupId, MissionStatus status, String operator);

    /**
     * 查询有效任务组，
     * @param onlyNormal     true 只查询正常状态任务组，false 查询所有任务组（正常、下线、禁用）
     */
    CommonResultEntity<List<MissionGroupDto>> queryMissionGroups(boolean onlyNormal);

    /**
     * 查询一个任务组下所有的任务列表
     */
    CommonResultEntity<List<MissionDto>> queryMissions(long missionGroupId);

    /**
     * 查询一个任务信息详情
     */
    CommonResultEntity<MissionDto> queryMission(long missionId);

    /**
     * 查询所有的事件模板
     */
    CommonResultEntity<List<MissionEventDto>> queryAllEvents();

    /**
     * 查询任务完成情况仪表盘统计数据
     */
    CommonResultEntity<List<MissionStatisticDto>> queryMissionStatistics();

}
