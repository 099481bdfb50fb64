/*
 * List fragment that inflates a shared list layout, binds it to a RefreshPresenter made in the
 * constructor, and refreshes whenever BaseFragment decides the page should load. Because
 * onVisibleLoad calls startRefresh, autoRefresh runs on the first visible resume. It runs again on
 * each later one when reloadOnVisible is set. Each helper checks refreshView for null and
 * otherwise does nothing, so calls made before binding are ignored.
 */
package com.zentatix.android.base.component.activity.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.R;

import app.page.layout.PageListener;
import app.page.layout.RefreshPresenter;

import java.util.Objects;

/**
 * List Fragment with pull or refresh list.
 */
public abstract class BaseListFragment extends BaseFragmentWrapper implements PageListener {

    public RefreshPresenter listHelper;

    public BaseListFragment() {
        listHelper = new RefreshPresenter(this);
    }

    @Override
    public void loadMoreData() {
        // by default, nothing to do
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(listHelper);
        return inflater.inflate(R.layout.base_commonlist_layout, null);
    }

    public void startRefresh() {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.autoRefresh();
        }
    }

    public void stopRefresh() {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.finishLoadMore();
        }
    }

    public RecyclerView getListRecyclerView() {
        // Returns null instead of throwing while the presenter has no refreshView.
        return listHelper.refreshView == null ? null : listHelper.refreshView.getRecyclerView();
    }

    public void setListAdapter(RecyclerView.Adapter adapter) {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.setAdapter(adapter);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.setEnableLoadMore(enabled);
        }
    }

    public void setNoMoreData(boolean hideLoadMore) {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.setNoMoreData(hideLoadMore);
        }
    }

    @Override
    public void onVisibleLoad() {
        startRefresh();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Called from onCreateView or onViewCreated depending on lazyInit. Either way this happens
        // before onVisibleLoad can run, so the presenter is bound before the first refresh.
        listHelper.bindView(contentView);
    }
}
