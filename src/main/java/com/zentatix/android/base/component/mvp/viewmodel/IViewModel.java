package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.cxt.data.StateData;

import java.util.List;

public class IViewModel extends ViewModel {

    public MutableLiveData<StateData> stateLiveData = new MutableLiveData<>();

    /**
     * setValue requires the main thread. The replaced instance goes back to the pool here, once
     * stateLiveData can no longer deliver it.
     */
    public void postState(StateData.State state, Object data) {
        // 优先复用对象池中的实例
        List<StateData> pool = StateData.instances;
        StateData stateData = null;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Takes from the end so removal costs no shifting.
                stateData = pool.remove(size - 1);
                stateData.state = state;
                stateData.data = data;
            }
        }
        if (stateData == null) {
            stateData = new StateData(state, data);
        }
        StateData old = stateLiveData.getValue();
        stateLiveData.setValue(stateData);
        // 回收到对象池
        if (old != null) {
            synchronized (pool) {
                // The pool is capped at 10000.
                if (pool.size() < 10000) {
                    pool.add(old);
                }
            }
        }
    }
}
