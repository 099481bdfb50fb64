/*
 * Links a chat screen to one order. It gets OTCChatViewModel from the lifecycle owner and keeps
 * the order info. It registers an OTCChatMessageListener with the V2TIM message manager in the
 * constructor, so messages reach the listener from construction on.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.vm.OTCChatViewModel;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;

import f.d.a.context.LifecycleContext;
import app.otc.callback.OTCChatMessageListener;
import app.core.base.vm.ViewModelUtils;

public class OTCChatPresenter extends RxLifecyclePresenter {
    public OTCChatViewModel chatViewModel;
    public OTCOrderInfoData orderInfo;
    public String logTag = "IM-OTCChatPresenter";

    public V2TIMAdvancedMsgListener messageListener;

    public OTCChatPresenter(LifecycleContext lc, OTCOrderInfoData orderInfo) {
        super(lc);
        chatViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(OTCChatViewModel.class);
        this.orderInfo = orderInfo;
        messageListener = new OTCChatMessageListener(this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }


    // 聊天室ID
    public final String getChatRoomKey() {
        // Requires a non-null orderInfo. The key is read straight from the order each time.
        return orderInfo.getChat_room_key();
    }
}
