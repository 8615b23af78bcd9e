/*
 * Tests for the usage facade, with one MissionStore shared by both facades and missions published
 * through MissionExample.publishMission at 300 cash per claim. change applies statuses in order
 * and returns only the last result code, so earlier failures in a chain go unseen. The tests cover
 * budget draw-down, refused transitions and availability, deadline timeouts, failure on refresh
 * and the statistics arithmetic.
 */
package com.prirora.mission.service.impl;

import com.prirora.mission.constant.*;
import com.prirora.mission.dto.*;
import com.prirora.mission.service.MissionManageFacade;
import com.prirora.mission.service.MissionUsageFacade;
import org.junit.Test;

import java.util.Date;

import static com.prirora.mission.MissionExample.publishMission;
import static com.prirora.mission.constant.MissionError.*;
import static com.prirora.mission.constant.MissionRecordStatus.*;
import static com.prirora.mission.service.impl.MissionManageFacadeImplTest.group;
import static org.junit.Assert.assertEquals;

public class MissionUsageFacadeImplTest {
    private final MissionStore store = new MissionStore();
    private final MissionManageFacade manage = new MissionManageFacadeImpl(store);
    private final MissionUsageFacade usage = new MissionUsageFacadeImpl(store);

    private int change(long userId, MissionDto mission, MissionRecordStatus... statuses) {
        int code = 0;
        for (MissionRecordStatus status : statuses)
            code = usage.changeMissionRecordStatus(userId, mission.getId(), status).getCode();
        return code;
    }

    @Test
    public void acceptsReachesAndClaimsTheCashAgainstTheBudget() {
        MissionDto mission = publishMission(manage, group(GroupType.TIME_LIMIT), 400);
        // A budget of 400 less one claim of 300 leaves 100.
        assertEquals(NO_ERROR.code, change(1, mission, ACCEPTED, REACHED, ACCOMPLISHED));
        assertEquals(100, manage.queryMission(mission.getId()).getData().getBudgetBalance());
        assertEquals(GroupRecordStatus.ACCOMPLISHED.code, (int) usage.queryMissionGroupRecords(1, -1).getData().get(0).getRecordStatus());
        assertEquals(ACCOMPLISHED.code, (int) usage.queryMissionRecords(1, -1).getData().get(0).getRecordStatus());
        assertEquals(STANDBY.code, (int) usage.queryMissionRecord(2, mission.getId()).getData().getRecordStatus());
        assertEquals(300, usage.queryTotalGomeCash(1, System.currentTimeMillis()).getData().getGomeCashAmount());
        // A cutoff of 0 comes before every update time, so nothing counts.
        assertEquals(0, usage.queryTotalGomeCash(1, 0).getData().getGomeCashAmount());

        assertEquals(RECORD_STATUS_CHANGE_FAIL_TARGET.code, change(2, mission, REACHED));
        // The 100 left is under the 300 cash, so even accepting is refused.
        assertEquals(RECORD_STATUS_CHANGE_FAIL_BUDGET.code, change(2, mission, ACCEPTED));
        // The cast selects the varargs call with a single null status.
        assertEquals(RECORD_STATUS_CHANGE_FAIL_ARGS.code, change(2, mission, (MissionRecordStatus) null));
    }

    @Test
    public void refusesWhatIsNotAvailableOrOverBudgetOrTooLateAndFailsItOnRefresh() throws Exception {
        MissionGroupDto ended = group(GroupType.DATE_RANGE);
        ended.setEndTime(new Date(System.currentTimeMillis() - 1000));
        MissionDto mission = publishMission(manage, ended, 500);
        // The group ended a second ago, so accepting is refused and the group shows as EXPIRED.
        assertEquals(RECORD_STATUS_CHANGE_FAIL_NOT_AVAILABLE.code, change(1, mission, ACCEPTED));
        assertEquals(GroupRecordStatus.EXPIRED.code, (int) usage.queryMissionGroupRecords(1, -1).getData().get(0).getRecordStatus());

        // Clearing endTime reopens the group; users 3, 2 and 1 reach ACCEPTED, REACHED and
        // ACCOMPLISHED, and the budget drops from 500 to 200.
        ended.setEndTime(null);
        change(3, mission, ACCEPTED);
        change(2, mission, ACCEPTED, REACHED);
        change(1, mission, ACCEPTED, REACHED, ACCOMPLISHED);
        // The 200 left is under 300.
        assertEquals(RECORD_STATUS_CHANGE_FAIL_BUDGET.code, change(2, mission, ACCOMPLISHED));
        mission.setBudgetDeadline(new Date(0));
        // With the deadline at epoch 0, the timeout check, which runs first, now takes precedence
        // over the budget.
        assertEquals(RECORD_STATUS_CHANGE_FAIL_TIMEOUT.code, change(2, mission, ACCOMPLISHED));
        // Ends the group again, so refreshUserRecord also fails user 3's accepted record in it.
        ended.setEndTime(new Date(0));

        mission = publishMission(manage, group(GroupType.TIME_LIMIT), 400);
        mission.setTimeLimit(1);
        change(3, mission, ACCEPTED);
        // The returned record is the stored instance, so moving acceptTime to epoch 0 puts it past
        // the one-hour limit.
        usage.queryMissionRecord(3, mission.getId()).getData().setAcceptTime(new Date(0));
        // Both groups are visible, and user 3's first record in each is expected to be FAILED.
        for (MissionGroupRecordDto groupRecord : usage.refreshUserRecord(3, -1).getData())
            assertEquals(FAILED.code, (int) groupRecord.getMissionRecords().get(0).getRecordStatus());
    }

    @Test
    public void statisticsCountPlayersEmployeesAndBudget() {
        // The expected employee counts of 2 and 1 take users 2 and 4 as employees under this
        // property.
        System.setProperty("mission.employees", "2,4");
        MissionDto mission = publishMission(manage, group(GroupType.TIME_LIMIT), 1000);
        change(1, mission, ACCEPTED, REACHED, ACCOMPLISHED);
        change(2, mission, ACCEPTED, REACHED, ACCOMPLISHED);
        change(3, mission, ACCEPTED, REACHED);
        change(4, mission, ACCEPTED);
        MissionStatisticDto statistic = manage.queryMissionStatistics().getData().get(0);
        // A budget total of 400 left plus 600 consumed gives 1000; frozen 600 is two underway
        // users times 300; there are four players and two employees, one of them accomplished; the
        // finished value is 1 × (one REACHED plus two ACCOMPLISHED) = 3.
        assertEquals("1000 600 4 2 2 2 1 3", statistic.getBudgetTotal() + " " + statistic.getBudgetFrozen() + " " + statistic.getTotalPlayer()
                + " " + statistic.getUnderwayPlayer() + " " + statistic.getAccomplishedPlayer() + " " + statistic.getTotalEmployee()
                + " " + statistic.getAccomplishedEmployee() + " " + statistic.getTotaolFinishedlValue());
    }
}
