/*
 * Holds the outcome of an operation over several positions as two lists of position ids, one for
 * those that succeeded and one for those that failed.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;
import java.util.List;

/**
 * 划转全部effect信息
 */
public class WithdrawalMarginResult implements Serializable {
    /**
     * The ids are Strings here while SwapWithdrawalMarginParams uses an int pos_id, so matching
     * the two needs a conversion. Both lists stay null until they are set.
     */
    private List<String> failed_pos_ids;
    private List<String> succ_pos_ids;

    public List<String> getFailed_pos_ids() {
        return failed_pos_ids;
    }

    public List<String> getSucc_pos_ids() {
        return succ_pos_ids;
    }

    public void setFailed_pos_ids(List<String> failed_pos_ids) {
        this.failed_pos_ids = failed_pos_ids;
    }

    public void setSucc_pos_ids(List<String> succ_pos_ids) {
        this.succ_pos_ids = succ_pos_ids;
    }
}
