/*
 * Page callbacks for view creation, pull-to-refresh and loading more data.
 */
package app.page.layout;

import android.view.View;

public interface PageListener {


    void onViewCreated(View view);

    /**
     * 下拉刷新时触发
     */
    void onRefreshRequested();

    /**
     * 加载更多时触发
     */
    void loadMoreData();

}
