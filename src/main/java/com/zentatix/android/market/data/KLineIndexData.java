/*
 * Serializable entry pairing an int index with a visibility flag. The setters return this for
 * chaining, and the no-arg constructor leaves index 0 and hidden.
 */
package com.zentatix.android.market.data;

import java.io.Serializable;

public class KLineIndexData implements Serializable {

    private int index;
    private boolean isVisible;


    public int getIndex() {
        return this.index;
    }


    public boolean isVisible() {
        return this.isVisible;
    }

    public KLineIndexData setIndex(int index) {
        this.index = index;
        return this;
    }

    public KLineIndexData setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        return this;
    }

    public KLineIndexData() {
    }

    public KLineIndexData(int index, boolean isVisible) {
        this.index = index;
        this.isVisible = isVisible;
    }
}
