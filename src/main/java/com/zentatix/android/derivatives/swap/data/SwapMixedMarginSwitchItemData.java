/*
 * Holds the state of one mixed-margin switch item: a mode, a list mode and a requesting flag. All
 * three are set in the constructor and can be changed through setters.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapMixedMarginSwitchItemData implements Serializable {
    private int mode;
    private int listMode;
    private boolean isRequesting;

    /**
     * No no-arg constructor is declared, so every instance starts from these three values.
     */
    public SwapMixedMarginSwitchItemData(int mode, int listMode, boolean isRequesting) {
        this.mode = mode;
        this.listMode = listMode;
        this.isRequesting = isRequesting;
    }

    public int getListMode() {
        return listMode;
    }

    public int getMode() {
        return mode;
    }

    /*
     * 是否开启混合仓位
     * */
    public boolean isOpenMixedMargin() {
        // Only mode 1 counts as on; 0 or any other value gives false.
        if (mode == 1) {
            return true;
        }
        return false;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }
}
