/*
 * One prize of a mission. Only prizes whose prizeType equals PrizeType.GOME_CASH count toward
 * MissionStore.cash, a null prizeType is skipped, and amounts are summed as long.
 */
package com.prirora.mission.dto;

import java.io.Serializable;

/**
 * 任务奖励
 */
public class MissionPrizeDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer prizeType;
    private long amount;

    public Integer getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(Integer prizeType) {
        this.prizeType = prizeType;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
