/*
 * Administers groups, missions and goals in the shared MissionStore and reports statistics per
 * mission. Each write checks its input first and returns a failure without touching the store,
 * then fills missing ids from store.nextId and defaults a null status to STANDBY. A group must be
 * saved before its missions, because saveMission looks the group up by id and links the stored
 * object. Every result is wrapped by MissionStore.success or failure, and writes are logged with
 * the operator's name.
 */
package com.prirora.mission.service.impl;

import com.gomeo2o.common.entity.CommonResultEntity;
import com.gomeo2o.user.UserCenter;
import com.prirora.mission.constant.*;
import com.prirora.mission.dto.*;
import com.prirora.mission.service.MissionManageFacade;

import java.math.BigDecimal;
import java.util.*;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static com.prirora.mission.constant.MissionError.*;
import static com.prirora.mission.constant.MissionRecordStatus.*;
import static com.prirora.mission.service.impl.MissionStore.failure;
import static com.prirora.mission.service.impl.MissionStore.list;
import static com.prirora.mission.service.impl.MissionStore.success;

/**
 * 任务后台管理服务
 */
public class MissionManageFacadeImpl implements MissionManageFacade {
    private static final Logger LOG = Logger.getLogger(MissionManageFacadeImpl.class.getName());

    private final MissionStore store;

    public MissionManageFacadeImpl(MissionStore store) {
        this.store = store;
    }

    /**
     * Creates a group when id is null and replaces the stored one when id is known; a non-null id
     * missing from the store is refused, as is a null or unknown groupType.
     */
    @Override
    public CommonResultEntity<MissionGroupDto> saveMissionGroup(MissionGroupDto group, String operator) {
        if (group == null || group.getGroupType() == null || GroupType.ofCode(group.getGroupType()) == null
                || group.getId() != null && !store.groups.containsKey(group.getId()))
            return failure(RECORD_STATUS_CHANGE_FAIL_ARGS);
        // Groups, missions and goals draw ids from one sequence, so a group id never equals a
        // mission or goal id.
        if (group.getId() == null)
            group.setId(store.nextId());
        if (group.getGroupStatus() == null)
            group.setGroupStatus(MissionStatus.STANDBY.code);
        // put replaces the stored object, so the loop below repoints every mission of this group
        // to the new instance; without it, missions would keep reading the old dates and status.
        store.groups.put(group.getId(), group);
        for (MissionDto mission : store.missions.values())
            if (mission.getGroup().getId().equals(group.getId()))
                mission.setGroup(group);
        LOG.info(operator + " saved mission group " + group.getId());
        return success(group);
    }

    /**
     * Checks the group, goal type, sn and goals before changing anything, so a refused mission
     * consumes no ids and leaves the store as it was.
     */
    @Override
    public CommonResultEntity<MissionDto> saveMission(MissionDto mission, String operator) {
        // The group is looked up in the store; the caller's group object only supplies its id, and
        // a null id finds nothing and is refused.
        MissionGroupDto group = mission == null || mission.getGroup() == null ? null : store.groups.get(mission.getGroup().getId());
        if (group == null || mission.getGoalType() == null || GoalType.ofCode(mission.getGoalType()) == null
                || mission.getId() != null && !store.missions.containsKey(mission.getId()))
            return failure(RECORD_STATUS_CHANGE_FAIL_ARGS);
        // A null sn never clashes. When the mission id is null, every existing mission of the
        // group is compared; when it is set, the mission is not compared with itself.
        for (MissionDto other : store.missionsOf(group.getId()))
            if (!other.getId().equals(mission.getId()) && mission.getSn() != null && mission.getSn().equals(other.getSn()))
                return failure(SAVE_MISSION_SN_DUPLICATED);
        MissionError error = checkGoals(mission.getGoalType(), list(mission.getGoals()));
        if (error != null)
            return failure(error);
        if (mission.getId() == null)
            mission.setId(store.nextId());
        if (mission.getMissionStatus() == null)
            mission.setMissionStatus(MissionStatus.STANDBY.code);
        // Links the stored group, so later saveMissionGroup calls can reach this mission.
        mission.setGroup(group);
        // Each goal gets an id if it has none and is bound to this mission; a null goal list stays
        // null.
        for (MissionGoalDto goal : list(mission.getGoals())) {
            if (goal.getId() == null)
                goal.setId(store.nextId());
            goal.setMissionId(mission.getId());
        }
        // Replaces any mission with the same id; user records pick up the new MissionDto the next
        // time MissionStore.record hands them out.
        store.missions.put(mission.getId(), mission);
        LOG.info(operator + " saved mission " + mission.getId());
        return success(mission);
    }

    //目标元数据须为 GoalType.clazz，ITEM_IN_RANGE 的单价区间 [minPrice, maxPrice) 不得重合
    private static MissionError checkGoals(int goalType, List<MissionGoalDto> goals) {
        // Returns null when all goals pass. type is not null here, because saveMission checks the
        // goal type first and saveMissionGoal uses the type of an already saved mission.
        GoalType type = GoalType.ofCode(goalType);
        // The meta class must equal type.clazz exactly, so an instance of a subclass is refused; a
        // null goal or meta is refused, and an empty list passes.
        for (MissionGoalDto goal : goals)
            if (goal == null || goal.getMeta() == null || goal.getMeta().getClass() != type.clazz)
                return RECORD_STATUS_CHANGE_FAIL_ARGS;
        if (type == GoalType.ITEM_IN_RANGE)
            for (int i = 0; i < goals.size(); i++)
                for (int j = i + 1; j < goals.size(); j++) {
                    GoalTypeMetaItemInRangeDto a = (GoalTypeMetaItemInRangeDto) goals.get(i).getMeta();
                    GoalTypeMetaItemInRangeDto b = (GoalTypeMetaItemInRangeDto) goals.get(j).getMeta();
                    // Two half-open ranges overlap when each starts before the other ends. For
                    // [0,100) and [100,200), 0<200 holds but 100<100 does not, so they pass; for
                    // [0,50) against [0,100), 0<100 and 0<50 both hold, so they are refused.
                    if (a.getMinPrice() < b.getMaxPrice() && b.getMinPrice() < a.getMaxPrice())
                        return SAVE_MISSION_GOAL_RANGE_DUPLICATED;
                }
        return null;
    }

    @Override
    public CommonResultEntity<Void> removeMission(long missionId) {
        // Removes only the mission entry; user records in store.records are left in place and
        // still hold the MissionDto.
        return store.missions.remove(missionId) == null ? failure(RECORD_STATUS_CHANGE_FAIL_ARGS) : success(null);
    }

    @Override
    public CommonResultEntity<MissionGoalDto> saveMissionGoal(MissionGoalDto goal, String operator) {
        // The owning mission is found through goal.getMissionId(), which the caller must set; a
        // null missionId finds nothing.
        MissionDto mission = goal == null ? null : store.missions.get(goal.getMissionId());
        if (mission == null)
            return failure(RECORD_STATUS_CHANGE_FAIL_ARGS);
        // Works on a copy, so a refused goal leaves the mission's list untouched; a replaced goal
        // is removed by id and the new one is appended at the end.
        List<MissionGoalDto> goals = new ArrayList<>(list(mission.getGoals()));
        // A goal that carries an id must match an existing goal of this mission, otherwise it is
        // refused.
        if (goal.getId() != null && !goals.removeIf(other -> goal.getId().equals(other.getId())))
            return failure(RECORD_STATUS_CHANGE_FAIL_ARGS);
        goals.add(goal);
        MissionError error = checkGoals(mission.getGoalType(), goals);
        if (error != null)
            return failure(error);
        // The id is assigned only after the check passes, so a failed save consumes no ids.
        if (goal.getId() == null)
            goal.setId(store.nextId());
        mission.setGoals(goals);
        LOG.info(operator + " saved goal " + goal.getId() + " of mission " + mission.getId());
        return success(goal);
    }

    /**
     * Sets any status without looking at the current one.
     */
    @Override
    public CommonResultEntity<Void> changeMissionGroupStatus(long missionGroupId, MissionStatus status, String operator) {
        MissionGroupDto group = store.groups.get(missionGroupId);
        if (group == null || status == null)
            return failure(RECORD_STATUS_CHANGE_FAIL_ARGS);
        group.setGroupStatus(status.code);
        LOG.info(operator + " changed mission group " + missionGroupId + " to " + status);
        return success(null);
    }

    /**
     * With onlyNormal true only PUBLISHED groups are returned, in insertion order; with false, all
     * groups are returned.
     */
    @Override
    public CommonResultEntity<List<MissionGroupDto>> queryMissionGroups(boolean onlyNormal) {
        return success(store.groups.values().stream()
                .filter(group -> !onlyNormal || group.getGroupStatus() == MissionStatus.PUBLISHED.code).collect(Collectors.toList()));
    }

    @Override
    public CommonResultEntity<List<MissionDto>> queryMissions(long missionGroupId) {
        return success(store.missionsOf(missionGroupId));
    }

    @Override
    public CommonResultEntity<MissionDto> queryMission(long missionId) {
        MissionDto mission = store.missions.get(missionId);
        return mission == null ? failure(RECORD_STATUS_CHANGE_FAIL_ARGS) : success(mission);
    }

    @Override
    public CommonResultEntity<List<MissionEventDto>> queryAllEvents() {
        // Returns a copy, so callers cannot change the loaded event list.
        return success(new ArrayList<>(store.events));
    }

    /**
     * Builds one statistic per mission by scanning every user's record map for that mission; users
     * without a record for it are not counted.
     */
    @Override
    public CommonResultEntity<List<MissionStatisticDto>> queryMissionStatistics() {
        List<MissionStatisticDto> result = new ArrayList<>();
        for (MissionDto mission : store.missions.values()) {
            //各状态的人数与员工数，下标为 code + 1（记录不会回到 STANDBY）
            int[] players = new int[6], employees = new int[6];
            for (Map<Long, MissionRecordDto> userRecords : store.records.values()) {
                MissionRecordDto record = userRecords.get(mission.getId());
                if (record != null) {
                    players[record.getRecordStatus() + 1]++;
                    employees[record.getRecordStatus() + 1] += UserCenter.isEmployee(record.getUserId()) ? 1 : 0;
                }
            }
            // Underway counts ACCEPTED and REACHED users, whose prize has not been paid yet.
            int underway = players[ACCEPTED.code + 1] + players[REACHED.code + 1];
            int accomplished = players[ACCOMPLISHED.code + 1];
            long cash = MissionStore.cash(mission);
            // Sum of all goal values, counted as fully finished for every REACHED or ACCOMPLISHED
            // user.
            int goalValue = 0;
            for (MissionGoalDto goal : list(mission.getGoals()))
                goalValue += goal.getMeta().getValue();
            MissionStatisticDto statistic = new MissionStatisticDto();
            statistic.setMissionDto(mission);
            statistic.setBudgetBalance(BigDecimal.valueOf(mission.getBudgetBalance()));
            // Consumed is cash times accomplished users, and the total adds it back to the balance
            // because each ACCOMPLISHED change already deducted it. With a budget of 1000, cash
            // 300 and two claims, consumed is 600, the balance is 400 and the total is 1000.
            statistic.setBudgetConsumed(BigDecimal.valueOf(cash * accomplished));
            // Frozen cash is not deducted from the balance; two underway users at 300 each give
            // 600.
            statistic.setBudgetFrozen(BigDecimal.valueOf(cash * underway));
            statistic.setBudgetTotal(statistic.getBudgetBalance().add(statistic.getBudgetConsumed()));
            statistic.setTotalPlayer(IntStream.of(players).sum());
            statistic.setUnderwayPlayer(underway);
            statistic.setAccomplishedPlayer(accomplished);
            statistic.setTotalEmployee(IntStream.of(employees).sum());
            statistic.setAccomplishedEmployee(employees[ACCOMPLISHED.code + 1]);
            // With a goal value of 1, one REACHED user and two ACCOMPLISHED users, the result is 1
            // × 3 = 3.
            statistic.setTotaolFinishedlValue(goalValue * (players[REACHED.code + 1] + accomplished));
            result.add(statistic);
        }
        return success(result);
    }
}
