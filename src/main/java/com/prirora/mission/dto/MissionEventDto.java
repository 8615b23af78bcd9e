/*
 * Event template that MissionStore builds from one resource line of the form id,name,eventStatus,
 * and that queryAllEvents returns as a copy of the list; eventStatus is parsed with
 * Integer.valueOf, so it is never null after loading.
 */
package com.prirora.mission.dto;

import java.io.Serializable;

/**
 * 事件模板
 */
public class MissionEventDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Integer eventStatus;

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

    public Integer getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Integer eventStatus) {
        this.eventStatus = eventStatus;
    }
}
