/*
 * Holds an immutable result code, message and typed payload.
 */
package com.gomeo2o.common.entity;

import java.io.Serializable;

/**
 * Stand-in for the outside common library's result, which no registry serves.
 */
public class CommonResultEntity<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int code;
    private final String message;
    private final T data;

    public CommonResultEntity(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
