/*
 * Serializable description of one option contract: its code, display name, direction and direction
 * label, and underlying asset. getShortName falls back to the code when no name is set, and
 * isBullish treats the direction as bullish only when it equals 1.
 */
package com.zentatix.android.contracts.api.options.data;

import android.text.TextUtils;

import java.io.Serializable;

public class OptionsName implements Serializable {

    private String code;
    private String name;
    //1 看多
    private int direction;
    private String dirName;
    private String asset;


    public OptionsName() {
    }

    public String getAsset() {
        return asset;
    }

    public String getCode() {
        return code;
    }

    public String getDirName() {
        return dirName;
    }

    public int getDirection() {
        return direction;
    }

    public String getName() {
        return name;
    }

    /**
     * An empty name counts the same as a null one, so code "X" with name "" returns "X".
     */
    public String getShortName() {
        if (TextUtils.isEmpty(name)) {
            return code;
        }
        return name;
    }

    public boolean isBullish() {
        return 1 == direction;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The four-argument constructor leaves asset null; call setAsset to fill it.
     */
    public OptionsName(String code, String name, int direction, String dirName) {
        this.code = code;
        this.name = name;
        this.direction = direction;
        this.dirName = dirName;
    }
}
