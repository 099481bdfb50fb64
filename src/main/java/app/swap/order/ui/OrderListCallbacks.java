package app.swap.order.ui;

/**
 * 订单列表交互回调
 */
public interface OrderListCallbacks {
    // 加载中
    void showLoading();

    // 加载结束
    void hideLoading();

    // 空态
    void showEmpty();

    // 出错
    void showError();

    // 点击撤单
    void onCancel();

    // 下拉刷新
    void onRefresh();
}
