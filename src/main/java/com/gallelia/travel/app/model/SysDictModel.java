package com.gallelia.travel.app.model;

import java.io.Serializable;

/**
 * A dictionary entry: id and the text shown for it.
 */
public class SysDictModel implements Serializable {

    private String dictId;
    private String value;

    public String getDictId() {
        return dictId;
    }

    public String getValue() {
        return value;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
