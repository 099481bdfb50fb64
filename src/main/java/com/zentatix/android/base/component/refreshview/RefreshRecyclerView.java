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
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import f.k.a.b.b.b.f_2;
import f.k.a.b.b.d.e_2;

/**
 * ConstraintLayout holding a SmartRefreshLayout with a vertical linear RecyclerView, a
 * ZentatixHeader and a ClassicsFooter. Load-more starts disabled.
 */
public class RefreshRecyclerView extends ConstraintLayout {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;

    static {
        // Footer texts are static and shared by all ClassicsFooter instances. They are set at
        // class load and again for every new view.
        ClassicsFooter.y = AppUtils.getString(R.string.footer_pulling);
        ClassicsFooter.z = AppUtils.getString(R.string.footer_release);
        ClassicsFooter.B = AppUtils.getString(R.string.footer_refreshing);
        ClassicsFooter.A = AppUtils.getString(R.string.footer_loading);
        ClassicsFooter.C = AppUtils.getString(R.string.footer_finish);
        ClassicsFooter.D = AppUtils.getString(R.string.footer_failed);
        ClassicsFooter.E = AppUtils.getString(R.string.footer_nothing);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by both constructors. It is final, so no subclass can override it while construction
     * is still running.
     */
    public final void initView(Context context) {
        ClassicsFooter.y = AppUtils.getString(R.string.footer_pulling);
        ClassicsFooter.z = AppUtils.getString(R.string.footer_release);
        ClassicsFooter.B = AppUtils.getString(R.string.footer_refreshing);
        ClassicsFooter.A = AppUtils.getString(R.string.footer_loading);
        ClassicsFooter.C = AppUtils.getString(R.string.footer_finish);
        ClassicsFooter.D = AppUtils.getString(R.string.footer_failed);
        ClassicsFooter.E = AppUtils.getString(R.string.footer_nothing);

        LayoutInflater.from(context).inflate(R.layout.base_refresh_recyclerview_layout, this);
        smartRefreshLayout = findViewById(R.id.refresh_smartrefreshlayout);
        recyclerView = findViewById(R.id.inner_recyclerview);
        // The layout manager is set here, so callers only need to supply an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        smartRefreshLayout.x(new ZentatixHeader(getContext(), null));
        smartRefreshLayout.w(new ClassicsFooter(getContext(), null));

        smartRefreshLayout.Q = true;
        // The cast assumes one concrete type; any other type throws ClassCastException.
        if (smartRefreshLayout.w0!=null){
            ((f.k.a.b.b.g.a_2)smartRefreshLayout.w0)
                    .i.c = true;
        }
        // This runs after inflation, so smartRefreshLayout is non-null and the guard in
        // setEnableLoadMore passes.
        setEnableLoadMore(false);

    }

    /**
     * Skipped while the RecyclerView is computing layout, because notifying at that moment throws
     * IllegalStateException.
     */
    public void notifyDataChanged() {
        if (recyclerView != null && recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same range rules as the load-more variant, except that a position outside the visible window
     * does nothing instead of rebinding everything.
     */
    public void notifyRangeChanged(int position, int itemCount) {
        if (recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
            if (itemCount <= 0) {
                itemCount = recyclerView.getAdapter().getItemCount() - position;
            }
            if (itemCount <= 0) {
                return;
            }
            int startPosition = FragmentUtils.findFirstVisiblePosition(recyclerView.getLayoutManager());
            int endPosition = FragmentUtils.findLastVisiblePosition(recyclerView.getLayoutManager());

            if (position >= 0 && startPosition <= position && position <= endPosition) {
                try {
                    recyclerView.getAdapter().notifyItemRangeChanged(position, itemCount);
                } catch (Exception e) {
                    try {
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
     * Scrolls to the top, then starts a refresh only when the layout state is None and the check
     * on B passes. The start is immediate or delayed by 400 ms.
     */
    public void autoRefresh() {
        if (smartRefreshLayout == null) {
            return;
        }
        // Only smartRefreshLayout is null-checked; recyclerView is assumed present.
        recyclerView.scrollToPosition(0);
        SmartRefreshLayout layout = smartRefreshLayout;
        int delay;
        if (layout.F0) {
            delay = 0;
        } else {
            delay = 400;
        }
        int duration = layout.f_3;
        float dragRate = layout.p0 / 2.0F + 0.5F;
        int headerHeight = layout.j0;
        // With a non-zero header height this reduces to dragRate; for example, p0 of 1.0 gives 1.0
        // / 2 + 0.5 = 1.0. A zero height avoids division by zero and yields 0.
        float dragRatio = dragRate * headerHeight * 1.0F / (headerHeight == 0 ? 1 : headerHeight);
        if (layout.A0 == RefreshState.None && layout.n(layout.B)) {
            f.k.a.b.b.a_2 refreshAction = new f.k.a.b.b.a_2(layout, dragRatio, duration, false);
            // The vice state becomes Refreshing before the action is posted or run.
            layout.setViceState(RefreshState.Refreshing);
            // Start the refresh animation right away or after the delay
            if (delay > 0) {
                layout.y0.postDelayed(refreshAction, delay);
            } else {
                refreshAction.run();
            }
        }
    }

    public void finishRefresh() {
        if (smartRefreshLayout == null) {
            return;
        }
        smartRefreshLayout.h();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.W = true;
            smartRefreshLayout.C = enableLoadMore;
        }
    }

    public void setEnableRefresh(boolean enableRefresh) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.B = enableRefresh;
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.u(noMoreData);
        }
    }

    public void setOnLoadMoreListener(final Reloadable listener) {
        if (smartRefreshLayout != null) {
            // A null listener clears the load-more handler.
            smartRefreshLayout.v(listener == null ? null : new e_2() {

                @Override
                public void a(@NonNull f_2 refreshLayout) {
                    listener.reload();
                }
            });
        }
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        if (smartRefreshLayout != null) {
            // A null listener clears the refresh handler.
            smartRefreshLayout.c0 = listener == null ? null : new f.k.a.b.b.d.f_2() {
                @Override
                public void R(@NonNull f_2 refreshLayout) {
                    listener.onRefresh();
                }
            };
        }
    }

    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.j();
        }
    }

}
