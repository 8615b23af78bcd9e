/*
 * Runnable walk-through that wires both facades to one MissionStore and takes user 7 from
 * accepting a mission to claiming its 300-cash prize. publishMission saves the group first,
 * because that assigns the id changeMissionGroupStatus needs, and the usage tests reuse it. The
 * output shows the three change messages, the group's ACCOMPLISHED status, a cash total of 300
 * and, on a budget of 1000, consumed 300 with a balance of 700.
 */
package com.prirora.mission;

import com.prirora.mission.constant.*;
import com.prirora.mission.dto.*;
import com.prirora.mission.service.MissionManageFacade;
import com.prirora.mission.service.MissionUsageFacade;
import com.prirora.mission.service.impl.*;

import java.util.Arrays;
import java.util.Collections;

import static com.prirora.mission.constant.MissionRecordStatus.*;

/**
 * 示例：用户 7 领取、达成任务并领奖
 */
public class MissionExample {

    //发布任务组及其任务：送达 1 单，奖励 300 国美币
    public static MissionDto publishMission(MissionManageFacade manage, MissionGroupDto group, long budget) {
        // saveMissionGroup sets the group's id in place, and the next line relies on it.
        manage.saveMissionGroup(group, "admin");
        manage.changeMissionGroupStatus(group.getId(), MissionStatus.PUBLISHED, "admin");
        MissionDto mission = new MissionDto();
        mission.setGroup(group);
        mission.setGoalType(GoalType.DELIVERED.code);
        MissionGoalDto goal = new MissionGoalDto();
        goal.setMeta(new GoalTypeMetaDto());
        goal.getMeta().setValue(1);
        mission.setGoals(Collections.singletonList(goal));
        MissionPrizeDto prize = new MissionPrizeDto();
        prize.setPrizeType(PrizeType.GOME_CASH.code);
        prize.setAmount(300);
        mission.setPrizes(Collections.singletonList(prize));
        mission.setBudgetBalance(budget);
        // The mission itself must also be PUBLISHED, or accepting it is refused.
        mission.setMissionStatus(MissionStatus.PUBLISHED.code);
        // getData is null if the save was refused.
        return manage.saveMission(mission, "admin").getData();
    }

    public static void main(String[] args) {
        MissionStore store = new MissionStore();
        MissionManageFacade manage = new MissionManageFacadeImpl(store);
        MissionUsageFacade usage = new MissionUsageFacadeImpl(store);
        MissionGroupDto group = new MissionGroupDto();
        group.setGroupType(GroupType.TIME_LIMIT.code);
        long missionId = publishMission(manage, group, 1000).getId();
        // Each change must follow the previous one; the usage tests show that going straight from
        // STANDBY to REACHED is refused.
        for (MissionRecordStatus status : Arrays.asList(ACCEPTED, REACHED, ACCOMPLISHED))
            System.out.println(status + ": " + usage.changeMissionRecordStatus(7, missionId, status).getMessage());
        System.out.println("group: " + GroupRecordStatus.ofCode(usage.queryMissionGroupRecords(7, -1).getData().get(0).getRecordStatus()));
        System.out.println("gome cash: " + usage.queryTotalGomeCash(7, System.currentTimeMillis()).getData().getGomeCashAmount());
        // Consumed is 300 for the one claim, and the balance is 1000 minus 300.
        MissionStatisticDto statistic = manage.queryMissionStatistics().getData().get(0);
        System.out.println("consumed " + statistic.getBudgetConsumed() + ", balance " + statistic.getBudgetBalance());
    }
}
