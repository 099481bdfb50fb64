/*
 * Turns posted load states into message-list UI actions. It chooses by the state's enum ordinal,
 * not its name, so reordering the StateData.State constants changes which states trigger what.
 */
package f.d.a.p.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.message.ac.MessageCenterActivity;

public final class LoadStateObserver implements Observer {
    public final MessageCenterActivity activity;

    public LoadStateObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        StateData data = (StateData) t;
        if (data != null) {
            StateData.State state = data.state;
            if (state != null) {
                int ordinal = state.ordinal();
                // ordinal 2 marks the adapter's flag; ordinals 0 and 4 stop refresh and load-more
                if (ordinal != 0) {
                    // Ordinal 2 returns right after setting the flag, so the refresh and load-more
                    // indicators are not stopped for that state.
                    if (ordinal == 2) {
                        BaseQuickAdapter adapter = this.activity.adapter;
                        if (adapter != null) {
                            adapter.mIsUseEmpty = true;
                        }
                        return;
                    }
                    // Ordinals other than 0, 2 and 4 do nothing.
                    if (ordinal != 4) {
                        return;
                    }
                }
                // Both finish calls run together, whichever of refresh or load-more was in
                // progress.
                this.activity.messageRv.finishRefresh();
                this.activity.messageRv.finishLoadMore();
            }
        }
    }
}
