/*
 * Applies a page of orders, delivered as a key-value pair, to the list adapter. It then asks the
 * IM SDK for conversations, with a ConversationUnreadListener bound to the presenter, so unread
 * markers can follow the new rows.
 */
package app.otc.order.observer;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;
import app.otc.callback.ConversationUnreadListener;
import com.zentatix.android.otc.ac.OTCOrderListActivity;
import com.zentatix.android.otc.presenter.OTCOrderListPresenter;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Collection;
import java.util.List;

public final class OrderListChangeObserver implements Observer {
    public final OTCOrderListActivity activity;

    public OrderListChangeObserver(OTCOrderListActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object pageUpdate) {
        OTCOrderListActivity activity = this.activity;
        KeyValuePair pair = (KeyValuePair) pageUpdate;
        // Nothing is applied while the adapter is missing or the pair is null, but the
        // conversation query below still runs.
        if (activity.adapter != null && pair != null) {
            // key tells whether the page is appended or replaces the list
            if ((Boolean) pair.first) {
                activity.adapter.addData((Collection) pair.second);
            } else {
                activity.adapter.setList((List) pair.second);
            }
        }
        OTCOrderListPresenter presenter = activity.presenter;
        // reload the IM conversations to refresh the unread markers
        V2TIMManager.getConversationManager().getConversationList(0L, 50, new ConversationUnreadListener(presenter));
    }
}
