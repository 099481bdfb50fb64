/*
 * Tracks whether a RecyclerView has stopped scrolling: attach registers a fresh listener that
 * updates idle on each scroll state change, and isIdle reports false for a null listener.
 */
package com.zentatix.android.base.component.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听有效刷新
 * 列表滚动停止（空闲）时视为有效
 */
public class ListValidRefreshListener extends RecyclerView.OnScrollListener {


    // 是否空闲
    public boolean idle = true;

    public static boolean isIdle(ListValidRefreshListener listener) {
        return listener != null && listener.idle;
    }

    public static ListValidRefreshListener attach(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        ListValidRefreshListener refreshListener = new ListValidRefreshListener();
        recyclerView.addOnScrollListener(refreshListener);
        return refreshListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and settling both clear the flag until
        // scrolling stops.
        idle = (newState == 0);
    }
}
