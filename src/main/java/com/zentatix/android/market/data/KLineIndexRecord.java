/*
 * Serializable record pairing an int time type with a kLineIndexGroup, with setters that return
 * this for chaining.
 */
package com.zentatix.android.market.data;

import java.io.Serializable;

public class KLineIndexRecord implements Serializable {

    private int timeType;
    private kLineIndexGroup index;


    public kLineIndexGroup getIndex() {
        return this.index;
    }


    public int getTimeType() {
        return this.timeType;
    }

    public KLineIndexRecord setIndex(kLineIndexGroup index) {
        this.index = index;
        return this;
    }

    public KLineIndexRecord setTimeType(int timeType) {
        this.timeType = timeType;
        return this;
    }


    /**
     * Defaults to time type 5 and a fresh kLineIndexGroup carrying that class's own defaults. A
     * newly built record therefore starts with a non-null group of three index slots.
     */
    public KLineIndexRecord() {
        this(5, new kLineIndexGroup());
    }

    public KLineIndexRecord(int timeType, kLineIndexGroup index) {
        this.timeType = timeType;
        this.index = index;
    }
}
