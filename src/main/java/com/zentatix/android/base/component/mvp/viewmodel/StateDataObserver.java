package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.cxt.data.StateData;

import java.util.List;

public abstract class StateDataObserver implements Observer {

    @Override
    public void onChanged(@Nullable Object o) {
        // A null value is not checked and throws here.
        StateData stateData = (StateData) o;
        StateData.State state = stateData.state;
        Object data = stateData.data;
        // 回收到对象池
        List<StateData> pool = StateData.instances;
        synchronized (pool) {
            // Pooled before the callback, so the callback must not keep the StateData; the pool is
            // capped at 10000.
            if (pool.size() < 10000) {
                pool.add(stateData);
            }
        }
        onStateResult(state, data);
    }

    public abstract void onStateResult(StateData.State state, Object data);
}
