package com.zentatix.android.base.component.mvp.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.cxt.data.StateData;

public abstract class StateDataObserver implements Observer {

    @Override
    public void onChanged(@Nullable Object o) {
        // A null value is not checked and throws here.
        StateData stateData = (StateData) o;
        StateData.State state = stateData.state;
        Object data = stateData.data;
        // The StateData stays with the LiveData, which may deliver it again; IViewModel returns it
        // to the pool once a newer state replaces it.
        onStateResult(state, data);
    }

    public abstract void onStateResult(StateData.State state, Object data);
}
