/*
 * Holds four public LiveData fields for rebate list, detail, remain and commission-list data,
 * which screens observe and writers post to; none is created here, so each stays null until
 * something assigns it.
 */
package com.zentatix.android.rebate.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.rebate.data.RebateCommissionData;
import com.zentatix.android.rebate.data.RebateDetailResult;
import com.zentatix.android.rebate.data.RebateListData;
import com.zentatix.android.rebate.data.RebateRemainData;

import java.util.List;

public class SuperRebateViewModel extends ViewModel {
    public MutableLiveData<RebateListData> rebateListData;
    public MutableLiveData<RebateDetailResult> detailData;
    public MutableLiveData<RebateRemainData> remainData;
    public MutableLiveData<List<RebateCommissionData>> commissionData;
}
