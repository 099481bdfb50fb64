/*
 * Extends ListViewModel with three more live data fields. None of them is created here, so each is
 * null until a caller assigns it.
 */
package com.zentatix.android.mining.vm;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.mining.data.IncomeTableItemData;

import java.util.List;

/**
 * Mining state shared by the mining dialogs: the bid ranking list (from ListViewModel), the
 * income table, the balance shown for access and the access result that closes the dialog.
 */
public class MiningViewModel extends ListViewModel {

    public MutableLiveData<List<IncomeTableItemData>> incomeItems;
    public MutableLiveData<String> statusMessage;
    public MutableLiveData<Boolean> accessResult;
}
