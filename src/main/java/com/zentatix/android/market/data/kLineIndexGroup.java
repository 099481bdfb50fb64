/*
 * Serializable set of three KLineIndexData slots named main, volume and sub. KLineIndexRecord's
 * no-arg constructor builds a default one for each new record.
 */
package com.zentatix.android.market.data;

import java.io.Serializable;

public class kLineIndexGroup implements Serializable {

    private KLineIndexData mainIndex;
    private KLineIndexData volIndex;
    private KLineIndexData subIndex;


    public KLineIndexData getMainIndex() {
        return this.mainIndex;
    }

    public KLineIndexData getSubIndex() {
        return this.subIndex;
    }

    public KLineIndexData getVolIndex() {
        return this.volIndex;
    }

    public void setMainIndex(KLineIndexData mainIndex) {
        this.mainIndex = mainIndex;
    }

    public void setSubIndex(KLineIndexData subIndex) {
        this.subIndex = subIndex;
    }

    public void setVolIndex(KLineIndexData volIndex) {
        this.volIndex = volIndex;
    }


    /**
     * The default slots are index 20 shown, index 30 shown and index 32 hidden. Changing these
     * numbers changes what every record built with KLineIndexRecord's no-arg constructor starts
     * with.
     */
    public kLineIndexGroup() {
        this(new KLineIndexData(20, true), new KLineIndexData(30, true), new KLineIndexData(32, false));
    }

    public kLineIndexGroup(KLineIndexData mainIndex, KLineIndexData volIndex, KLineIndexData subIndex) {
        this.mainIndex = mainIndex;
        this.volIndex = volIndex;
        this.subIndex = subIndex;
    }
}
