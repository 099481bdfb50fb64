/*
 * Holds the withdraw page's state as LiveData: coin type, address, memo, two WithdrawConditionData
 * values, a check result and a tip result. Only checkResult has a setter, which creates its
 * LiveData on the first call and then sets the value.
 */
package com.zentatix.android.asset.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.asset.data.AssetTipResult;
import com.zentatix.android.asset.data.CheckResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.WithdrawConditionData;

public class WithdrawViewModel extends ViewModel {

    // 已选择币种
    public MutableLiveData<CoinType> coinType;

    // withdraw address
    public MutableLiveData<String> address;

    // withdraw memo
    public MutableLiveData<String> memo;

    // 提币限制
    public MutableLiveData<WithdrawConditionData> conditionData;

    // 转账手续费
    public MutableLiveData<WithdrawConditionData> limitData;

    // 检查结果
    public MutableLiveData<CheckResult> checkResult;

    // tips
    public MutableLiveData<AssetTipResult> tipResult;

    public void setCheckResult(CheckResult checkResult) {
        // A LiveData already assigned is kept, so observers attached to it get the new value.
        if (this.checkResult == null) {
            this.checkResult = new MutableLiveData<>();
        }
        // setValue delivers to active observers at once and must run on the main thread; called
        // from another thread it throws IllegalStateException.
        this.checkResult.setValue(checkResult);
    }
}
