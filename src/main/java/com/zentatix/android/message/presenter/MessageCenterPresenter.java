/*
 * Requests a page of messages and posts the outcome into a ListViewModel that the owner's screen
 * shares. The ListViewModel is taken from the owner's view-model provider in the constructor. The
 * request is bound to the presenter's lifecycle, and each response's page info is kept in
 * currentPage.
 */
package com.zentatix.android.message.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.message.api.data.MPageInfo;
import com.zentatix.android.message.api.data.MessageResult;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import f.d.a.p.api.MessageApi;
import app.ui.mvp.BasePresenterObserver;
import app.network.ApiPaths;
import app.network.ServiceFactory;

public class MessageCenterPresenter extends RxLifecyclePresenter {
    /**
     * Cursor and size sent with every listAll call made by loadMessages.
     */
    public String pageCursor = "first";
    public int pageSize = 20;
    public MPageInfo currentPage;
    public MessageApi messageApi = ServiceFactory.create(MessageApi.class);
    public ListViewModel listViewModel;

    public MessageCenterPresenter(LifecycleContext context) {
        super(context);
        listViewModel = AppBootstrap.viewModelProviderForOwner(context).get(ListViewModel.class);
    }

    public void loadMessages() {
        messageApi.listAll(ApiPaths.CHANNEL, pageCursor, pageSize)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<MessageResult>(viewModel, 101) {
                    @Override
                    public void onNext(MessageResult value) {
                        // A non-empty item list is posted first. Then a page whose isPrevNull is
                        // false posts refreshing, and a missing page or isPrevNull true posts
                        // no-more. A null result or an empty list posts a null list.
                        if (value != null && AppUtils.isListNotEmpty(value.getItems())) {
                            listViewModel.postListResult(value.getItems(), false);
                            if (value.getPage() != null && !value.getPage().isPrevNull()) {
                                listViewModel.postRefreshing(true);
                            } else {
                                listViewModel.postNoMore(true);
                            }
                        } else
                            listViewModel.postListResult(null, false);
                        // A null response leaves the previous currentPage in place rather than
                        // clearing it.
                        currentPage = value != null ? value.getPage() : currentPage;
                    }
                });
    }
}
