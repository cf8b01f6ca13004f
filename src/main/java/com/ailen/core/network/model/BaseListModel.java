package com.ailen.core.network.model;

import java.util.List;

/**
 * The server's answer to a list call: {"code", "message", "data": [...]}.
 */
public class BaseListModel<T> {

    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
