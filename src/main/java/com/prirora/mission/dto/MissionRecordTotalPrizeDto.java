/*
 * Pairs a user id with a summed gomeCashAmount in a serializable bean; both fields are primitive
 * long, so an unset bean reads uid 0 and amount 0 rather than null.
 */
package com.prirora.mission.dto;

import java.io.Serializable;

public class MissionRecordTotalPrizeDto implements Serializable {
    private static final long serialVersionUID = 7499400686056583861L;

    private long uid;
    private long gomeCashAmount;

    public MissionRecordTotalPrizeDto() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getGomeCashAmount() {
        return gomeCashAmount;
    }

    public void setGomeCashAmount(long gomeCashAmount) {
        this.gomeCashAmount = gomeCashAmount;
    }
}
