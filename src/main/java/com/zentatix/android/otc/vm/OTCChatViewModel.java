/*
 * Holds two LiveData for an order chat: the message list and the latest single message. Only
 * incomingMessage is created here, lazily on its first publish.
 */
package com.zentatix.android.otc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * The chat history of an OTC order and each message sent or received after it.
 */
public class OTCChatViewModel extends ViewModel {

    public MutableLiveData<List<V2TIMMessage>> messageList;
    public MutableLiveData<V2TIMMessage> incomingMessage;

    /**
     * The IM SDK calls back on the main thread, so the value is set directly.
     */
    public void publishMessage(V2TIMMessage message) {
        if (incomingMessage == null) {
            incomingMessage = new MutableLiveData<>();
        }
        // setValue delivers at once to active observers and must run on the main thread.
        incomingMessage.setValue(message);
    }
}
