/*
 * Adds a unit price range to a goal's target; saveMission and saveMissionGoal refuse overlapping
 * ranges and treat maxPrice as exclusive, so [0,100) and [100,200) can coexist.
 */
package com.prirora.mission.dto;

/**
 * ITEM_IN_RANGE 目标的元数据：单价区间 [minPrice, maxPrice)
 */
public class GoalTypeMetaItemInRangeDto extends GoalTypeMetaDto {
    private static final long serialVersionUID = 1L;

    private long minPrice;
    private long maxPrice;

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }
}
