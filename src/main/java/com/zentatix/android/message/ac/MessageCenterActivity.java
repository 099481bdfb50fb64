/*
 * Runs the message list screen. It wires a refreshable RecyclerView and adapter, builds a
 * MessageCenterPresenter, and observes ListViewModel and IViewModel LiveData through separate
 * observer classes that each receive this activity. The first load and every pull-to-refresh call
 * presenter.loadMessages. reload fetches the previous-page URL taken from the presenter's current
 * page. The title action sends a mark-all-read request when the list has items, and the other
 * bound view finishes the activity.
 */
package com.zentatix.android.message.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.message.R;
import com.zentatix.android.message.R2;
import com.zentatix.android.message.adapter.MessageCenterAdapter;
import com.zentatix.android.message.api.data.MPageInfo;
import com.zentatix.android.message.presenter.MessageCenterPresenter;
import com.zentatix.android.router.annotation.Router;

import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;
import f.d.a.p.presenter.MessageListSubscriber;
import f.d.a.p.presenter.MarkReadConsumer;
import app.launch.AppBootstrap;
import f.d.a.p.listener.MessageListObserver;
import f.d.a.p.listener.LoadMoreObserver;
import f.d.a.p.listener.NoMoreDataObserver;
import f.d.a.p.listener.LoadStateObserver;
import f.d.a.p.listener.MessageItemClickListener;

/**
 * 消息中心
 */
@Router(path = "/message/center")
public class MessageCenterActivity extends BaseActivity implements LifecycleContext, OnRefreshListener,
        Reloadable {

    @BindView(R2.id.messageRv)
    public RefreshRecyclerView messageRv;
    public MessageCenterAdapter adapter;
    public MessageCenterPresenter presenter;

    @Override
    public void reload() {
        // Read once so the request chain below uses a single presenter reference.
        MessageCenterPresenter presenter = this.presenter;
        MPageInfo pageInfo = presenter.currentPage;
        // load the previous page only while the server still reports one
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            // as(presenter.bindToLifecycle()) ties the request to the presenter's lifecycle.
            // MessageListSubscriber receives the presenter, its view model and the constant 102.
            presenter.messageApi.fetchByUrl(ApiPaths.toPath(presenter.currentPage.getPrev()))
                    .as(presenter.bindToLifecycle())
                    .subscribe(new MessageListSubscriber(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.activity_message_center, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Created before the observers and the first load, because loadMessages at the end of this
        // method and the later reload and onClick calls all read this field.
        presenter = new MessageCenterPresenter(this);

        // The adapter starts with a null list, and the NoDataView set next is its empty view
        // showing the no-message prompt.
        adapter = new MessageCenterAdapter(null);
        NoDataView emptyView = new NoDataView(this);
        emptyView.setPromptResource(R.string.no_message);
        adapter.setEmptyView(emptyView);
        messageRv.setAdapter(adapter);
        messageRv.setOnRefreshListener(this);
        messageRv.setOnLoadMoreListener(this);
        adapter.onItemClickListener = new MessageItemClickListener(this);

        // ListViewModel comes from the owner-scoped provider and IViewModel from the
        // activity-scoped one. Every observer is registered with this activity as lifecycle owner,
        // so LiveData removes it when the activity is destroyed.
        ListViewModel listViewModel = AppBootstrap.viewModelProviderForOwner(this).get(ListViewModel.class);
        listViewModel.listLiveData.observe(this, new MessageListObserver(this));
        listViewModel.refreshing.observe(this, new LoadMoreObserver(this));
        listViewModel.noMore.observe(this, new NoMoreDataObserver(this));

        IViewModel iViewModel = AppBootstrap.viewModelProviderForActivity(this).get(IViewModel.class);
        iViewModel.stateLiveData.observe(this, new LoadStateObserver(this));

        // The first page load, which onRefresh repeats on every pull-to-refresh.
        presenter.loadMessages();
    }


    @Override
    public void onRefresh() {
        presenter.loadMessages();
    }

    @OnClick({R2.id.titleBackIV, R2.id.titleActionTV})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.titleActionTV) {
            // With an empty list, no mark-all request is sent.
            if (!adapter.data.isEmpty()) {
                // 全部已读
                MessageCenterPresenter presenter = this.presenter;
                // The value 1 goes both to the markRead request and to MarkReadConsumer, which
                // also receives the presenter.
                presenter.messageApi.markRead(ApiPaths.markReadPath, 1, "").subscribe(new MarkReadConsumer(presenter, 1));
            }
        } else {
            // The only other bound id is titleBackIV, so this branch closes the screen.
            finish();
        }
    }


    @Override
    public Context getContext() {
        return this;
    }
}
