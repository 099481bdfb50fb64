/*
 * List activity that inflates a shared list layout as its content and binds it to a
 * RefreshPresenter, whose refreshView drives refresh, load-more and the adapter. The presenter is
 * made in the constructor, so it exists before onCreate, and onContentViewCreated binds it to the
 * inflated view. Each helper checks refreshView for null and does nothing when it is missing.
 * loadMoreData does nothing until a subclass overrides it.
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
 * List Activity
 */
public abstract class BaseListActivity extends BaseActivityWrapper implements PageListener {

    public RefreshPresenter listHelper;

    public BaseListActivity() {
        listHelper = new RefreshPresenter(this);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData() {
        // by default, nothing to do

    }

    /**
     * 刷新
     */
    public void startRefresh() {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.autoRefresh();
        }
    }

    /**
     * 完成加载
     */
    public void finishLoadMore() {
        if (listHelper.refreshView != null) {
            listHelper.refreshView.finishLoadMore();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(listHelper);
        // Inflating with a null root drops the layout root's layout_ attributes; BaseActivity then
        // sizes the view to match the parent.
        return inflater.inflate(R.layout.base_commonlist_layout, null);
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
    public void onContentViewCreated(View contentView) {
        listHelper.bindView(contentView);
    }


    @Override
    public abstract void onViewCreated(View view);
}
