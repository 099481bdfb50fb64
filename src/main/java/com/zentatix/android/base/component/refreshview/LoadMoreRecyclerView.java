/*
 * A SmartRefreshLayout that inflates its own RecyclerView and disables pull-to-refresh, leaving
 * only load-more through a ClassicsFooter. The caller sets the adapter and a Reloadable, which is
 * run on each load-more. After data changes, notifyRangeChanged picks a targeted or full adapter
 * update depending on whether the start position is on screen. The footer labels are static fields
 * shared by every ClassicsFooter, so this class overwrites them for all footers in the process.
 */
package com.zentatix.android.base.component.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;
import app.ui.callback.Reloadable;

public class LoadMoreRecyclerView extends SmartRefreshLayout {

    public RecyclerView recyclerView;

    static {
        // Runs once, when the class is first loaded, so the labels are set before any footer of
        // this class is built.
        ClassicsFooter.REFRESH_FOOTER_PULLING = AppUtils.getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = AppUtils.getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = AppUtils.getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = AppUtils.getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = AppUtils.getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = AppUtils.getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = AppUtils.getString(R.string.footer_nothing);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set again per instance so the current string resources win even if other code changed
        // the shared labels since class load.
        ClassicsFooter.REFRESH_FOOTER_PULLING = AppUtils.getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = AppUtils.getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = AppUtils.getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = AppUtils.getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = AppUtils.getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = AppUtils.getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = AppUtils.getString(R.string.footer_nothing);

        LayoutInflater.from(context).inflate(R.layout.base_loadmore_recyclerview_layout, this);
        recyclerView = findViewById(R.id.inner_recyclerview);
        // Sets the field directly as well as through the setter below.
        this.mEnableRefresh = false;

        this.setEnableRefresh(false);
        this.setRefreshFooter(new ClassicsFooter(getContext(), null));

    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any exception thrown by the parent layout pass is caught and dropped here.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setOnILoadMoreListener(final Reloadable listener) {
        // Wraps the app's Reloadable as a library listener; passing null removes the current
        // listener.
        setOnLoadMoreListener(listener == null ? null : new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listener.reload();
            }
        });
    }

    public void notifyRangeChanged(int postion, int count) {
        if (recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
            // A count of zero or less means "to the end": with 20 items and position 5, count
            // becomes 15. At or past the end it stays non-positive and the method returns.
            if (count <= 0) {
                count = recyclerView.getAdapter().getItemCount() - postion;
            }
            if (count <= 0) {
                return;
            }

            int startPosition = FragmentUtils.findFirstVisiblePosition(recyclerView.getLayoutManager());
            int endPosition = FragmentUtils.findLastVisiblePosition(recyclerView.getLayoutManager());

            // Only a start position inside the visible range gets a ranged update. With rows 3 to
            // 10 visible, position 5 qualifies, while 12 or -1 fall through to a full data-set
            // refresh.
            if (postion >= 0 && startPosition <= postion && postion <= endPosition) {
                try {
                    recyclerView.getAdapter().notifyItemRangeChanged(postion, count);
                } catch (Exception e) {
                    try {
                        // Retries with only the visible span from the position: position 5, last
                        // visible 10 gives a count of 5.
                        recyclerView.getAdapter().notifyItemRangeChanged(postion, Math.abs(endPosition - postion));
                    } catch (Exception ee) {
                    }
                }
            } else {
                if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.isComputingLayout()) {
                    return;
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }


}
