/*
 * Router-registered IMessageService whose fetchMessages creates its MessageApiHolder on the first
 * call and reuses it afterwards, asking for the unread page for the app's channel; init does
 * nothing.
 */
package com.zentatix.android.message.service;

import android.content.Context;

import com.zentatix.android.message.api.data.MessageResult;
import com.zentatix.android.message.api.i.IMessageService;
import com.zentatix.android.router.annotation.Router;

import f.d.a.p.api.MessageApiHolder;
import app.network.ApiPaths;

import io.reactivex.Observable;

@Router(path = "/message/service")
public class IMessageServiceImpl implements IMessageService {
    public MessageApiHolder service;

    @Override
    public void init(Context context) {

    }

    @Override
    public Observable<MessageResult> fetchMessages() {
        if (service == null) {
            service = new MessageApiHolder();
        }
        return service.api.getUnreadPage(ApiPaths.CHANNEL, 1, 10);
    }
}
