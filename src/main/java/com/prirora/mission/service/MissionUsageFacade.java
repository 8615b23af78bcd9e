/*
 * Defines the user-side contract for mission progress: reading a user's group and mission records,
 * changing one record's status, refreshing group completion and totalling prize cash earned. Every
 * method takes the user id first and wraps its result in CommonResultEntity.
 */
package com.prirora.mission.service;

import com.gomeo2o.common.entity.CommonResultEntity;
import com.prirora.mission.constant.MissionRecordStatus;
import com.prirora.mission.dto.MissionGroupRecordDto;
import com.prirora.mission.dto.MissionRecordDto;
import com.prirora.mission.dto.MissionRecordTotalPrizeDto;

import java.util.List;

public interface MissionUsageFacade {

    /**
     * 查詢所有任務組列表。
     * @param missionGroupId       大于0，查询符合条件 missionGroupId 的任务组状态，小于0 查询全部
     */
    CommonResultEntity<List<MissionGroupRecordDto>> queryMissionGroupRecords(long userId, long missionGroupId);

    /**
     * Lists the user's mission records within one mission group.
     */
    CommonResultEntity<List<MissionRecordDto>> queryMissionRecords(long userId, long missionGroupId);

    CommonResultEntity<MissionRecordDto> queryMissionRecord(long userId, long missionId);

    /**
     * Moves one of the user's mission records to the given status; the Void result carries no
     * data.
     */
    CommonResultEntity<Void> changeMissionRecordStatus(long userId, long missionId, MissionRecordStatus recordStatus);

    /**
     * 根据任务组编号获取或刷新用户任务组完成情况
     * @param missionGroupId        大于0 查询指定任务组，小于0 查询全部
     */
    CommonResultEntity<List<MissionGroupRecordDto>> refreshUserRecord(long userId, long missionGroupId) throws Exception;

    /**
     * 查询用户任务赚取总金额
     */
    CommonResultEntity<MissionRecordTotalPrizeDto> queryTotalGomeCash(long userId, long date);
}
