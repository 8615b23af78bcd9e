/*
 * Serves a user's view of missions and moves their records through statuses.
 * changeMissionRecordStatus stores records and draws the budget down. The queries build records
 * through MissionStore.record, so missions the user never touched appear as STANDBY without being
 * stored. refreshUserRecord fails overdue accepted records and returns the same view as
 * queryMissionGroupRecords, and queryTotalGomeCash sums the cash of accomplished records up to a
 * cutoff.
 */
package com.prirora.mission.service.impl;

import com.gomeo2o.common.entity.CommonResultEntity;
import com.prirora.mission.constant.*;
import com.prirora.mission.dto.*;
import com.prirora.mission.service.MissionUsageFacade;

import java.util.*;

import static com.prirora.mission.constant.MissionError.*;
import static com.prirora.mission.constant.MissionRecordStatus.*;
import static com.prirora.mission.service.impl.MissionStore.failure;
import static com.prirora.mission.service.impl.MissionStore.success;

/**
 * 用户任务服务
 */
public class MissionUsageFacadeImpl implements MissionUsageFacade {
    private final MissionStore store;

    public MissionUsageFacadeImpl(MissionStore store) {
        this.store = store;
    }

    //DATE_RANGE 任务组的结束时间已过
    private static boolean ended(MissionGroupDto group, Date now) {
        // A null endTime never ends, so such a group stays open.
        return group.getGroupType() == GroupType.DATE_RANGE.code && group.getEndTime() != null && now.after(group.getEndTime());
    }

    //用户可见已发布、已过期的任务组；missionGroupId 大于0 只取该组
    @Override
    public CommonResultEntity<List<MissionGroupRecordDto>> queryMissionGroupRecords(long userId, long missionGroupId) {
        // Any negative missionGroupId selects all visible groups; 0 or more selects only the group
        // with that id.
        List<MissionGroupRecordDto> result = new ArrayList<>();
        for (MissionGroupDto group : store.groups.values()) {
            // Groups in any other status, such as STANDBY, are hidden from users.
            if (group.getGroupStatus() != MissionStatus.PUBLISHED.code && group.getGroupStatus() != MissionStatus.EXPIRED.code
                    || missionGroupId >= 0 && group.getId() != missionGroupId)
                continue;
            List<MissionRecordDto> records = new ArrayList<>();
            for (MissionDto mission : store.missionsOf(group.getId()))
                records.add(store.record(userId, mission));
            // ACCOMPLISHED takes precedence over expiry; a group without missions is never
            // ACCOMPLISHED and stays NONE unless it has expired.
            GroupRecordStatus status = GroupRecordStatus.NONE;
            if (!records.isEmpty() && records.stream().allMatch(record -> record.getRecordStatus() == ACCOMPLISHED.code))
                status = GroupRecordStatus.ACCOMPLISHED;
            else if (group.getGroupStatus() == MissionStatus.EXPIRED.code || ended(group, new Date()))
                status = GroupRecordStatus.EXPIRED;
            MissionGroupRecordDto groupRecord = new MissionGroupRecordDto();
            groupRecord.setUserId(userId);
            groupRecord.setGroup(group);
            groupRecord.setRecordStatus(status.code);
            groupRecord.setMissionRecords(records);
            result.add(groupRecord);
        }
        return success(result);
    }

    @Override
    public CommonResultEntity<List<MissionRecordDto>> queryMissionRecords(long userId, long missionGroupId) {
        List<MissionRecordDto> result = new ArrayList<>();
        // Reuses the group view, so only missions of visible groups are returned, ordered by group
        // and then by sn.
        for (MissionGroupRecordDto groupRecord : queryMissionGroupRecords(userId, missionGroupId).getData())
            result.addAll(groupRecord.getMissionRecords());
        return success(result);
    }

    @Override
    public CommonResultEntity<MissionRecordDto> queryMissionRecord(long userId, long missionId) {
        MissionDto mission = store.missions.get(missionId);
        // An unknown mission is refused; a known one yields the stored record or a fresh STANDBY
        // record.
        return mission == null ? failure(RECORD_STATUS_CHANGE_FAIL_ARGS) : success(store.record(userId, mission));
    }

    /**
     * Checks run in this order: arguments, allowed source status, availability for ACCEPTED,
     * deadline for ACCOMPLISHED, then budget. Nothing is changed until all of them pass.
     */
    @Override
    public CommonResultEntity<Void> changeMissionRecordStatus(long userId, long missionId, MissionRecordStatus recordStatus) {
        MissionDto mission = store.missions.get(missionId);
        if (recordStatus == null || mission == null)
            return failure(RECORD_STATUS_CHANGE_FAIL_ARGS);
        MissionRecordDto record = store.record(userId, mission);
        // The target status lists the codes it may come from; for example, a fresh STANDBY record
        // cannot move straight to REACHED.
        if (!recordStatus.onlyTransferFromCodes().contains(record.getRecordStatus()))
            return failure(RECORD_STATUS_CHANGE_FAIL_TARGET);
        MissionGroupDto group = mission.getGroup();
        Date now = new Date();
        long cash = MissionStore.cash(mission);
        // Accepting needs both the group and the mission to be PUBLISHED and, for DATE_RANGE
        // groups, the current time to lie within startTime and endTime, with null bounds left
        // open.
        if (recordStatus == ACCEPTED && (group.getGroupStatus() != MissionStatus.PUBLISHED.code || mission.getMissionStatus() != MissionStatus.PUBLISHED.code
                || ended(group, now) || group.getGroupType() == GroupType.DATE_RANGE.code && group.getStartTime() != null && now.before(group.getStartTime())))
            return failure(RECORD_STATUS_CHANGE_FAIL_NOT_AVAILABLE);
        // The timeout is checked before the budget, so a late claim reports TIMEOUT even when the
        // budget is also short.
        if (recordStatus == ACCOMPLISHED && mission.getBudgetDeadline() != null && now.after(mission.getBudgetDeadline()))
            return failure(RECORD_STATUS_CHANGE_FAIL_TIMEOUT);
        // Accepting also needs the full cash in the balance but does not reserve it. With 500 and
        // cash 300, several users may accept, yet once one claim leaves 200 the next claim is
        // refused.
        if ((recordStatus == ACCEPTED || recordStatus == ACCOMPLISHED) && mission.getBudgetBalance() < cash)
            return failure(RECORD_STATUS_CHANGE_FAIL_BUDGET);
        if (recordStatus == ACCEPTED)
            record.setAcceptTime(now);
        // Only ACCOMPLISHED deducts the cash, once per successful claim.
        if (recordStatus == ACCOMPLISHED)
            mission.setBudgetBalance(mission.getBudgetBalance() - cash);
        record.setRecordStatus(recordStatus.code);
        record.setUpdateTime(now);
        // Stores the record and creates the user's map on first use; for an existing record this
        // puts back the same object.
        store.records.computeIfAbsent(userId, k -> new HashMap<>()).put(missionId, record);
        return success(null);
    }

    /**
     * Fails overdue ACCEPTED records across all of the user's missions, whatever missionGroupId
     * is; missionGroupId only filters the returned view.
     */
    @Override
    public CommonResultEntity<List<MissionGroupRecordDto>> refreshUserRecord(long userId, long missionGroupId) {
        Date now = new Date();
        for (MissionDto mission : store.missions.values()) {
            MissionRecordDto record = store.userRecords(userId).get(mission.getId());
            // A record fails when its group has ended or, in a TIME_LIMIT group with a timeLimit,
            // when more than timeLimit hours have passed since acceptance. A timeLimit of 1 with
            // acceptTime at epoch 0 gives a deadline of 3,600,000 ms. REACHED records are left
            // alone.
            if (record != null && record.getRecordStatus() == ACCEPTED.code && (ended(mission.getGroup(), now)
                    || mission.getGroup().getGroupType() == GroupType.TIME_LIMIT.code && mission.getTimeLimit() != null
                    && now.getTime() > record.getAcceptTime().getTime() + mission.getTimeLimit() * 3600000L)) {
                record.setRecordStatus(FAILED.code);
                record.setUpdateTime(now);
            }
        }
        return queryMissionGroupRecords(userId, missionGroupId);
    }

    @Override
    public CommonResultEntity<MissionRecordTotalPrizeDto> queryTotalGomeCash(long userId, long date) {
        MissionRecordTotalPrizeDto total = new MissionRecordTotalPrizeDto();
        total.setUid(userId);
        // The cutoff is in epoch milliseconds and inclusive, and cash is summed from the record's
        // mission prizes, so a cutoff of 0 yields nothing for records changed later.
        for (MissionRecordDto record : store.userRecords(userId).values())
            if (record.getRecordStatus() == ACCOMPLISHED.code && record.getUpdateTime().getTime() <= date)
                total.setGomeCashAmount(total.getGomeCashAmount() + MissionStore.cash(record.getMission()));
        return success(total);
    }
}
