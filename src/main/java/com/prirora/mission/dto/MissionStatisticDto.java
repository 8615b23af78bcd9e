/*
 * Bundles a mission with its budget figures and participation counts for reporting, as a
 * serializable bean with plain accessors. The mission is held by reference, so changes to it after
 * setting are visible here, and no total is derived or checked: each figure is whatever the caller
 * sets.
 */
package com.prirora.mission.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class MissionStatisticDto implements Serializable {
    private static final long serialVersionUID = -2534269554168438114L;

    private MissionDto missionDto;

    /**
     * BigDecimal here while MissionDto keeps its balance as a long, so moving a value between the
     * two needs an explicit conversion; these four start null, not zero.
     */
    private BigDecimal budgetTotal;
    private BigDecimal budgetFrozen;
    private BigDecimal budgetConsumed;
    private BigDecimal budgetBalance;

    /**
     * Primitive ints default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int totalPlayer;
    private int underwayPlayer;
    private int accomplishedPlayer;

    private int totalEmployee;
    private int accomplishedEmployee;

    /**
     * Also a primitive int, reading 0 until set; its accessors follow the field's spelling, so the
     * bean property name is totaolFinishedlValue.
     */
    private int totaolFinishedlValue;

    public MissionStatisticDto() {

    }

    public MissionDto getMissionDto() {
        return missionDto;
    }

    public void setMissionDto(MissionDto missionDto) {
        this.missionDto = missionDto;
    }

    public BigDecimal getBudgetTotal() {
        return budgetTotal;
    }

    public void setBudgetTotal(BigDecimal budgetTotal) {
        this.budgetTotal = budgetTotal;
    }

    public BigDecimal getBudgetFrozen() {
        return budgetFrozen;
    }

    public void setBudgetFrozen(BigDecimal budgetFrozen) {
        this.budgetFrozen = budgetFrozen;
    }

    public BigDecimal getBudgetConsumed() {
        return budgetConsumed;
    }

    public void setBudgetConsumed(BigDecimal budgetConsumed) {
        this.budgetConsumed = budgetConsumed;
    }

    public BigDecimal getBudgetBalance() {
        return budgetBalance;
    }

    public void setBudgetBalance(BigDecimal budgetBalance) {
        this.budgetBalance = budgetBalance;
    }

    public int getTotalPlayer() {
        return totalPlayer;
    }

    public void setTotalPlayer(int totalPlayer) {
        this.totalPlayer = totalPlayer;
    }

    public int getAccomplishedPlayer() {
        return accomplishedPlayer;
    }

    public void setAccomplishedPlayer(int accomplishedPlayer) {
        this.accomplishedPlayer = accomplishedPlayer;
    }

    public int getTotalEmployee() {
        return totalEmployee;
    }

    public void setTotalEmployee(int totalEmployee) {
        this.totalEmployee = totalEmployee;
    }

    public int getAccomplishedEmployee() {
        return accomplishedEmployee;
    }

    public void setAccomplishedEmployee(int accomplishedEmployee) {
        this.accomplishedEmployee = accomplishedEmployee;
    }

    public int getUnderwayPlayer() {
        return underwayPlayer;
    }

    public void setUnderwayPlayer(int underwayPlayer) {
        this.underwayPlayer = underwayPlayer;
    }

    public int getTotaolFinishedlValue() {
        return totaolFinishedlValue;
    }

    public void setTotaolFinishedlValue(int totaolFinishedlValue) {
        this.totaolFinishedlValue = totaolFinishedlValue;
    }
}
