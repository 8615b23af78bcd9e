/*
 * Carries one mission's definition and budget state as a serializable bean with no logic of its
 * own. Every accessor reads or writes its field directly, so the goal and prize lists, the group
 * and the budget Date are shared with whoever set or reads them rather than copied.
 */
package com.prirora.mission.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MissionDto implements Serializable {
    private static final long serialVersionUID = 5863095200213748994L;

    private Long id;
    private String name;
    /**
     * Held as a raw Integer code, not an enum; check for null before passing it to an ofCode
     * lookup, since ofCode takes an int and unboxing null throws.
     */
    private Integer goalType;
    private MissionGroupDto group;
    private List<MissionGoalDto> goals;
    private List<MissionPrizeDto> prizes;
    //任务时限
    private Integer timeLimit;
    /**
     * Boxed, so an unset number stays null rather than 0.
     */
    private Integer sn;
    private String description;
    private String budgetNo;
    //预算截止时间
    private Date budgetDeadline;
    /**
     * Primitive long, unlike the boxed fields, so it reads 0 when never set and cannot signal
     * absence; MissionStatisticDto holds its budget balance as BigDecimal instead.
     */
    private long budgetBalance;
    /**
     * Raw Integer state code; null when unset.
     */
    private Integer missionStatus;

    public MissionDto() {

    }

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

    public Integer getGoalType() {
        return goalType;
    }

    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    public MissionGroupDto getGroup() {
        return group;
    }

    public void setGroup(MissionGroupDto group) {
        this.group = group;
    }

    public List<MissionGoalDto> getGoals() {
        return goals;
    }

    public void setGoals(List<MissionGoalDto> goals) {
        this.goals = goals;
    }

    public List<MissionPrizeDto> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<MissionPrizeDto> prizes) {
        this.prizes = prizes;
    }

    public Integer getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Integer timeLimit) {
        this.timeLimit = timeLimit;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBudgetNo() {
        return budgetNo;
    }

    public void setBudgetNo(String budgetNo) {
        this.budgetNo = budgetNo;
    }

    public Date getBudgetDeadline() {
        return budgetDeadline;
    }

    public void setBudgetDeadline(Date budgetDeadline) {
        this.budgetDeadline = budgetDeadline;
    }

    public Integer getMissionStatus() {
        return missionStatus;
    }

    public void setMissionStatus(Integer missionStatus) {
        this.missionStatus = missionStatus;
    }

    public long getBudgetBalance() {
        return budgetBalance;
    }

    public void setBudgetBalance(long budgetBalance) {
        this.budgetBalance = budgetBalance;
    }

}
