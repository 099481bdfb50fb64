/*
 * Serializable pairing of an int type with a list of CandleData entries. It is built empty and
 * filled with setters, or filled at once by the two-argument constructor, and the list is stored
 * and returned as given.
 */
package com.zentatix.android.market.data;

import app.home.chart.CandleData;

import java.io.Serializable;
import java.util.List;

public class KLineData implements Serializable {

    private int type;
    private List<CandleData> entitys;


    public List<CandleData> getEntitys() {
        return entitys;
    }

    public int getType() {
        return this.type;
    }

    public void setEntitys(List<CandleData> entitys) {
        this.entitys = entitys;
    }

    public void setType(int type) {
        this.type = type;
    }

    public KLineData() {
    }

    public KLineData(int type, List<CandleData> entitys) {
        this.type = type;
        this.entitys = entitys;
    }
}
