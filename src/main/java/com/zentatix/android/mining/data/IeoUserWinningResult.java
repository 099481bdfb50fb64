/*
 * Holds two lists of draw numbers and turns each list into one comma-separated string for display;
 * a missing list gives an empty string rather than null.
 */
package com.zentatix.android.mining.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The user's draw numbers after a draw: those that won and those that did not.
 */
public class IeoUserWinningResult implements Serializable {

    private List<String> hits;
    private List<String> missed;

    public List<String> getHits() {
        return hits;
    }

    public void setHits(List<String> hits) {
        this.hits = hits;
    }

    public List<String> getMissed() {
        return missed;
    }

    public void setMissed(List<String> missed) {
        this.missed = missed;
    }

    /**
     * For example, hits of ["12", "35"] gives "12, 35"; an empty list also gives "".
     */
    public String buildWinningNumbers() {
        return hits == null ? "" : TextUtils.join(", ", hits);
    }

    public String buildUnWinningNumbers() {
        return missed == null ? "" : TextUtils.join(", ", missed);
    }
}
