/*
 * Connects a RefreshRecyclerView's refresh and load-more events to a PageListener: refresh goes to
 * onRefreshRequested, and reload goes to loadMoreData.
 */
package app.page.layout;

import android.view.View;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;

/**
 * 刷新presenter
 *
 *
 */
public class RefreshPresenter implements OnRefreshListener, Reloadable {

    public PageListener listener;
    public RefreshRecyclerView refreshView;


    public RefreshPresenter(PageListener listener) {
        this.listener = listener;
    }



    @Override
    public void reload() {
        if (listener != null) {
            listener.loadMoreData();
        }
    }



    public void bindView(View root) {

        // The root must contain a view with id base_refreshRecyclerView; otherwise findViewById
        // returns null and the next line throws.
        refreshView = root.findViewById(R.id.base_refreshRecyclerView);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);

        // A null listener turns every callback in this class into a no-op.
        if (listener != null) {
            listener.onViewCreated(root);
        }
    }



    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefreshRequested();
        }
    }
}
