/*
 * In-memory state shared by the manage and usage facades, which read and write its package-private
 * collections directly. groups and missions keep insertion order, records nests maps by userId and
 * then missionId, and one counter issues ids for groups, missions and goals alike. The helpers
 * hand out STANDBY records without storing them, sort a group's missions by sn, sum GOME_CASH
 * prizes and wrap results. Construction throws if the events resource is absent or a line cannot
 * be parsed.
 */
package com.prirora.mission.service.impl;

import com.gomeo2o.common.entity.CommonResultEntity;
import com.prirora.mission.constant.*;
import com.prirora.mission.dto.*;

import java.util.*;

/**
 * 内存存储，两个 facade 共用
 */
public class MissionStore {
    final Map<Long, MissionGroupDto> groups = new LinkedHashMap<>();
    final Map<Long, MissionDto> missions = new LinkedHashMap<>();
    //userId -> missionId -> 记录
    final Map<Long, Map<Long, MissionRecordDto>> records = new HashMap<>();
    final List<MissionEventDto> events = new ArrayList<>();
    private long sequence;

    //读入事件模板，每行 id,name,eventStatus
    public MissionStore() {
        // Each line needs at least three comma-separated fields, and id and eventStatus must parse
        // as numbers, otherwise the constructor throws.
        try (Scanner scanner = new Scanner(MissionStore.class.getResourceAsStream("/mission-events.txt"), "UTF-8")) {
            while (scanner.hasNextLine()) {
                String[] parts = scanner.nextLine().split(",");
                MissionEventDto event = new MissionEventDto();
                event.setId(Long.valueOf(parts[0]));
                event.setName(parts[1]);
                event.setEventStatus(Integer.valueOf(parts[2]));
                events.add(event);
            }
        }
    }

    long nextId() {
        // Pre-increments from 0, so the first id is 1 and no id is ever 0.
        return ++sequence;
    }

    Map<Long, MissionRecordDto> userRecords(long userId) {
        // Unknown users get an empty immutable map, so writers go through records.computeIfAbsent
        // instead.
        return records.getOrDefault(userId, Collections.emptyMap());
    }

    //任务组下的任务，按序号排列
    List<MissionDto> missionsOf(long groupId) {
        List<MissionDto> result = new ArrayList<>();
        for (MissionDto mission : missions.values())
            if (mission.getGroup().getId() == groupId)
                result.add(mission);
        // Missions with a null sn sort last; List.sort is stable, so missions with equal sn keep
        // their insertion order.
        result.sort(Comparator.comparing(MissionDto::getSn, Comparator.nullsLast(Comparator.<Integer>naturalOrder())));
        return result;
    }

    //用户的任务记录，没有则为新的 STANDBY 记录
    MissionRecordDto record(long userId, MissionDto mission) {
        // A missing record is created here but not stored; it enters records only when
        // changeMissionRecordStatus succeeds.
        MissionRecordDto record = userRecords(userId).get(mission.getId());
        if (record == null) {
            record = new MissionRecordDto();
            record.setUserId(userId);
            record.setRecordStatus(MissionRecordStatus.STANDBY.code);
        }
        // Always points the record to the mission passed in, so an existing record follows the
        // current MissionDto.
        record.setMission(mission);
        return record;
    }

    //任务的国美币奖励合计
    static long cash(MissionDto mission) {
        long cash = 0;
        // A null prize list counts as 0 through list(); prizes of another type or with a null type
        // are skipped.
        for (MissionPrizeDto prize : list(mission.getPrizes()))
            if (prize.getPrizeType() != null && prize.getPrizeType() == PrizeType.GOME_CASH.code)
                cash += prize.getAmount();
        return cash;
    }

    static <T> List<T> list(List<T> list) {
        // Returns the list itself, not a copy, when it is not null.
        return list == null ? Collections.<T>emptyList() : list;
    }

    static <T> CommonResultEntity<T> success(T data) {
        return new CommonResultEntity<>(MissionError.NO_ERROR.code, MissionError.NO_ERROR.description, data);
    }

    static <T> CommonResultEntity<T> failure(MissionError error) {
        // failure always carries null data, while success carries NO_ERROR's code and description.
        return new CommonResultEntity<>(error.code, error.description, null);
    }
}
