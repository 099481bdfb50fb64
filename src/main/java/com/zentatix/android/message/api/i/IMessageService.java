/*
 * Router provider contract exposing one call that returns a page of messages as an RxJava
 * Observable.
 */
package com.zentatix.android.message.api.i;

import com.zentatix.android.message.api.data.MessageResult;
import com.zentatix.android.router.template.IProvider;

import io.reactivex.Observable;

public interface IMessageService extends IProvider {
    Observable<MessageResult> fetchMessages();
}
