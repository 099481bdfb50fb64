/*
 * Wraps a SmartRefreshLayout and its RecyclerView behind one view, so callers set the adapter,
 * refresh and load-more callbacks, and flags through methods that forward to smartRefreshLayout.
 * The app's own OnRefreshListener and Reloadable are adapted into the library listeners, and
 * callers end each cycle with finishRefresh or finishLoadMore. autoRefresh starts a refresh from
 * code. notifyDataChanged and notifyRangeChanged update rows while avoiding calls during a layout
 * computation. Footer labels are process-wide static fields, reset here on class load and on every
 * construction.
 */
package com.zentatix.android.base.component.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.refreshview.header.ZentatixHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;

/**
 * ConstraintLayout holding a SmartRefreshLayout with a vertical linear RecyclerView, a
 * ZentatixHeader and a ClassicsFooter. Load-more starts disabled.
 */
public class RefreshRecyclerView extends ConstraintLayout {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;

    static {
        // Runs once, on first use of the class, before any instance builds its footer.
        ClassicsFooter.REFRESH_FOOTER_PULLING = AppUtils.getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = AppUtils.getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = AppUtils.getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = AppUtils.getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = AppUtils.getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = AppUtils.getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = AppUtils.getString(R.string.footer_nothing);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Repeated per instance so footers created below use the current string resources even if
        // the shared labels were changed elsewhere.
        ClassicsFooter.REFRESH_FOOTER_PULLING = AppUtils.getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = AppUtils.getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = AppUtils.getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = AppUtils.getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = AppUtils.getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = AppUtils.getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = AppUtils.getString(R.string.footer_nothing);

        LayoutInflater.from(context).inflate(R.layout.base_refresh_recyclerview_layout, this);
        smartRefreshLayout = findViewById(R.id.refresh_smartrefreshlayout);
        recyclerView = findViewById(R.id.inner_recyclerview);
        // Always vertical linear layout; setting another layout manager later changes which
        // visible positions notifyRangeChanged sees.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Header and footer are fresh views per instance, so several RefreshRecyclerViews do not
        // share indicator views.
        smartRefreshLayout.setRefreshHeader(new ZentatixHeader(getContext(), null));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext(), null));

        // Also passed on to the content wrapper, when there is one already.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        setEnableLoadMore(false);

    }

    public void notifyDataChanged() {
        // RecyclerView throws if notified while it computes a layout, so the call is skipped then
        // instead of being queued.
        if (recyclerView != null && recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void notifyRangeChanged(int position, int itemCount) {
        if (recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
            // A non-positive count means "to the last item": 30 items from position 10 gives 20. A
            // position at or beyond the end leaves nothing to update and returns.
            if (itemCount <= 0) {
                itemCount = recyclerView.getAdapter().getItemCount() - position;
            }
            if (itemCount <= 0) {
                return;
            }
            int startPosition = FragmentUtils.findFirstVisiblePosition(recyclerView.getLayoutManager());
            int endPosition = FragmentUtils.findLastVisiblePosition(recyclerView.getLayoutManager());

            // Unlike LoadMoreRecyclerView, a position outside the visible rows, or negative, gets
            // no notification at all here. With rows 0 to 8 visible, position 4 is updated while
            // position 15 is left as is until those rows are rebound.
            if (position >= 0 && startPosition <= position && position <= endPosition) {
                try {
                    recyclerView.getAdapter().notifyItemRangeChanged(position, itemCount);
                } catch (Exception e) {
                    try {
                        // Fallback count is the distance to the last visible row: position 4, last
                        // visible 8 gives 4.
                        recyclerView.getAdapter().notifyItemRangeChanged(position, Math.abs(endPosition - position));
                    } catch (Throwable e1) {
                    }
                } catch (OutOfMemoryError e) {
                }
            }
        }
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Scrolls to the top, then starts a refresh only when the layout state is None and refresh
     * is enabled. The start is immediate or delayed by 400 ms.
     */
    public void autoRefresh() {
        if (smartRefreshLayout == null) {
            return;
        }
        // The list is moved to its first item before the header is dragged in, so the refresh
        // starts from the top of the list.
        recyclerView.scrollToPosition(0);
        SmartRefreshLayout layout = smartRefreshLayout;
        // The layout starts at once when attached (400 ms later otherwise), dragging the header
        // to (max drag rate / 2 + 0.5) of its height, only from state None with refresh enabled.
        layout.autoRefresh();
    }

    public void finishRefresh() {
        if (smartRefreshLayout == null) {
            return;
        }
        // Ends the refreshing state started by a pull or autoRefresh; callers call this once their
        // reload finishes.
        smartRefreshLayout.finishRefresh();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Every setter here forwards only when smartRefreshLayout exists and otherwise does nothing.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(enableLoadMore);
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(enableRefresh);
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(noMoreData);
        }
    }

    /**
     * Adapts the app's Reloadable to the library's load-more listener; null clears it.
     */
    public void setOnLoadMoreListener(final Reloadable listener) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnLoadMoreListener(listener == null ? null : new OnLoadMoreListener() {

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    listener.reload();
                }
            });
        }
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        if (smartRefreshLayout != null) {
            // Fully qualified because the imported app OnRefreshListener has the same simple name;
            // each library refresh event calls the app listener's onRefresh.
            smartRefreshLayout.setOnRefreshListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    listener.onRefresh();
                }
            });
        }
    }

    /**
     * Ends the loading state of the footer after a load-more finishes.
     */
    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

}
