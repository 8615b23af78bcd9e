/*
 * Unit tests for the manage facade, each running on a fresh MissionStore with a TIME_LIMIT group
 * saved while the fields initialize. save builds a mission with a given sn and goal type, takes
 * its goals as price ranges given in min,max pairs, and returns only the result code, so tests
 * compare codes with MissionError constants. The usage tests also use group() to build unsaved
 * groups.
 */
package com.prirora.mission.service.impl;

import com.prirora.mission.constant.*;
import com.prirora.mission.dto.*;
import com.prirora.mission.service.MissionManageFacade;
import org.junit.Test;

import java.util.Arrays;

import static com.prirora.mission.constant.MissionError.*;
import static org.junit.Assert.assertEquals;

public class MissionManageFacadeImplTest {
    private final MissionManageFacade manage = new MissionManageFacadeImpl(new MissionStore());
    /**
     * JUnit creates a new instance for each test, so every test starts with its own store and this
     * one saved group.
     */
    private final MissionGroupDto group = manage.saveMissionGroup(group(GroupType.TIME_LIMIT), "admin").getData();

    static MissionGroupDto group(GroupType type) {
        MissionGroupDto group = new MissionGroupDto();
        group.setGroupType(type.code);
        return group;
    }

    private int save(int sn, GoalType goalType, long... ranges) {
        MissionDto mission = new MissionDto();
        mission.setGroup(group);
        mission.setSn(sn);
        mission.setGoalType(goalType.code);
        // ranges must come in pairs; passing no ranges gives an empty goal list rather than null.
        mission.setGoals(Arrays.asList(new MissionGoalDto[ranges.length / 2]));
        for (int i = 0; i < ranges.length; i += 2)
            mission.getGoals().set(i / 2, range(ranges[i], ranges[i + 1]));
        return manage.saveMission(mission, "admin").getCode();
    }

    private static MissionGoalDto range(long minPrice, long maxPrice) {
        GoalTypeMetaItemInRangeDto meta = new GoalTypeMetaItemInRangeDto();
        meta.setMinPrice(minPrice);
        meta.setMaxPrice(maxPrice);
        MissionGoalDto goal = new MissionGoalDto();
        goal.setMeta(meta);
        return goal;
    }

    @Test
    public void savesGroupsChangesTheirStatusAndReadsTheEvents() {
        // This second group stays STANDBY, so only the published field group passes the onlyNormal
        // filter.
        manage.saveMissionGroup(group(GroupType.DATE_RANGE), "admin");
        manage.changeMissionGroupStatus(group.getId(), MissionStatus.PUBLISHED, "admin");
        assertEquals(Arrays.asList(group), manage.queryMissionGroups(true).getData());
        assertEquals(2, manage.queryMissionGroups(false).getData().size());
        // Relies on the events resource holding three lines.
        assertEquals(3, manage.queryAllEvents().getData().size());
    }

    @Test
    public void savesQueriesAndRemovesMissionsWithTheirGoals() {
        // The adjacent ranges [0,100) and [100,200) do not overlap, so this save succeeds; sn 2
        // sorts after the sn 1 mission saved next.
        save(2, GoalType.ITEM_IN_RANGE, 0, 100, 100, 200);
        save(1, GoalType.DELIVERED);
        // Index 1 is the sn 2 mission, because missionsOf orders by sn.
        MissionDto second = manage.queryMissions(group.getId()).getData().get(1);
        assertEquals(second.getId(), second.getGoals().get(1).getMissionId());

        MissionGoalDto goal = range(200, 300);
        goal.setMissionId(second.getId());
        manage.saveMissionGoal(goal, "admin");
        // goal already carries the id from the previous save, so this replaces it; [0,50) overlaps
        // [0,100) and is refused, which leaves three goals.
        goal.setMeta(range(0, 50).getMeta());
        assertEquals(SAVE_MISSION_GOAL_RANGE_DUPLICATED.code, manage.saveMissionGoal(goal, "admin").getCode());
        assertEquals(3, manage.queryMission(second.getId()).getData().getGoals().size());

        manage.removeMission(second.getId());
        assertEquals(RECORD_STATUS_CHANGE_FAIL_ARGS.code, manage.queryMission(second.getId()).getCode());
    }

    @Test
    public void rejectsDuplicatesWrongGoalsAndUnknownArguments() {
        save(1, GoalType.DELIVERED);
        // Same sn in the same group.
        assertEquals(SAVE_MISSION_SN_DUPLICATED.code, save(1, GoalType.DELIVERED));
        // A price-range meta on a DELIVERED mission fails the exact class check.
        assertEquals(RECORD_STATUS_CHANGE_FAIL_ARGS.code, save(2, GoalType.DELIVERED, 0, 1));
        // Changing the field's id makes the group unknown to the store for both calls below.
        group.setId(99L);
        assertEquals(RECORD_STATUS_CHANGE_FAIL_ARGS.code, save(3, GoalType.DELIVERED));
        assertEquals(RECORD_STATUS_CHANGE_FAIL_ARGS.code, manage.saveMissionGroup(group, "admin").getCode());
    }
}
