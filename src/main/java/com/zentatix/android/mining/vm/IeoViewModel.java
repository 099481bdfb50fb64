/*
 * ViewModel with three live data fields. Only count has a helper, setCount, which creates it on
 * first use; the other two stay null until a caller assigns them.
 */
package com.zentatix.android.mining.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.mining.data.IeoUserWinningResult;

import java.util.List;

/**
 * IEO state shared between the IEO presenters and dialogs.
 */
public class IeoViewModel extends ViewModel {

    /**
     * The subscribe outcome: 1 succeeded, 2 failed.
     */
    public MutableLiveData<Integer> count;
    public MutableLiveData<IeoUserWinningResult> userWinningResult;
    public MutableLiveData<List> winningNumbers;

    /**
     * count is null until this has run once, so an observer of count can only register after the
     * first call. setValue, as in LiveData generally, must run on the main thread.
     */
    public void setCount(int state) {
        if (count == null) {
            count = new MutableLiveData<>();
        }
        count.setValue(state);
    }
}
