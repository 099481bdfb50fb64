/*
 * Fetches the conversation list for the order list screen and keeps only the conversations with at
 * least one unread message. It publishes that filtered list through the order info view model's
 * conversationsLiveData. Errors are ignored, so the LiveData keeps its last value.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.otc.presenter.OTCOrderListPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ConversationUnreadListener implements V2TIMValueCallback<V2TIMConversationResult> {
    public final OTCOrderListPresenter presenter;

    public ConversationUnreadListener(OTCOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
        //获取会话列表成功，筛选出有未读消息的会话
        List<V2TIMConversation> unreadList = new ArrayList<>();
        List<V2TIMConversation> list = v2TIMConversationResult.getConversationList();
        for (V2TIMConversation v2TIMConversation: list) {
            // A count of zero drops the conversation; for example, counts of 3, 0 and 1 give a
            // list of two conversations.
            if(v2TIMConversation.getUnreadCount() > 0){
                unreadList.add(v2TIMConversation);
            }
        }
        OTCOrderInfoViewModel orderInfoRefreshViewModel = presenter.orderInfoViewModel;
        if (orderInfoRefreshViewModel.conversationsLiveData == null) {
            orderInfoRefreshViewModel.conversationsLiveData = new MutableLiveData<>();
        }
        // An empty list is still posted when nothing is unread, and it replaces any earlier value.
        orderInfoRefreshViewModel.conversationsLiveData.setValue(unreadList);
    }

    @Override
    public void onError(int code, String desc) {
        //获取会话列表失败
    }
}
