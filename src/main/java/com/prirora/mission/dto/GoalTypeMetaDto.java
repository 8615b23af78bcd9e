/*
 * Holds a goal's target count; checkGoals requires a goal's meta class to equal the goal type's
 * class exactly, so subclasses serve other goal types.
 */
package com.prirora.mission.dto;

import java.io.Serializable;

/**
 * 完成目标的元数据：目标值（送达订单数、售出件数）
 */
public class GoalTypeMetaDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
