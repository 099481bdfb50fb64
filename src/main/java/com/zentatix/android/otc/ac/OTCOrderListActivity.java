/*
 * Shows the user's paged OTC order list, with a filter dialog, navigation to order detail and chat
 * screens, and per-order action dialogs. onViewCreated builds the presenter, attaches observers to
 * three view models, installs the adapter and starts the first refresh. The refresh and load-more
 * methods then query the repository with the presenter's filter values and page fields. A refresh
 * always resets the page to 1, and one also runs on every restart. Row clicks open detail screens,
 * while child views are dispatched by id for chat or by an integer tag for order actions.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.basic.BaseListActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.adapter.OTCOrderListAdapter;
import com.zentatix.android.otc.data.OTCOrderFilterParams;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.dialog.OTCOrderAppealDialog;
import com.zentatix.android.otc.dialog.OTCOrderCancelDialog;
import com.zentatix.android.otc.dialog.OTCOrderFilterDialog;
import com.zentatix.android.otc.dialog.OTCPaycoinDialog;
import com.zentatix.android.otc.dialog.OTCPaymentDialog;
import com.zentatix.android.otc.presenter.OTCOrderListPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMManager;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.otc.order.observer.LoadingStateObserver;
import app.otc.order.observer.OrderFilterObserver;
import app.otc.order.observer.OrderInfoRefreshObserver;
import app.otc.order.observer.OrderInfoUpdateObserver;
import app.otc.order.observer.OrderListChangeObserver;
import app.otc.order.observer.OrderListRefreshObserver;
import app.otc.order.observer.OrderListStateObserver;
import app.otc.order.observer.OrderListUpdateObserver;
import app.otc.order.observer.OrderStateObserver;
import app.otc.order.observer.RefreshStateObserver;
import app.otc.order.observer.UnreadConversationObserver;
import app.otc.callback.ConversationChangeListener;
import app.otc.callback.OrderListLoadMoreObserver;
import app.otc.callback.OrderReminderObserver;
import app.router.RouteBuilder;
import app.router.Router2;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.util2.ViewUtil;

@Router(path = "/otc/OrderListActivity")
public class OTCOrderListActivity extends BaseListActivity implements LifecycleContext, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Passed as 0 for the top, right and bottom drawables of the title action, which means no
     * drawable on those sides.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the filter params, page fields and repository that the refresh, load-more and action
     * handlers read.
     */
    public OTCOrderListPresenter presenter;
    public OTCOrderListAdapter adapter;

    @Override
    public void initStatusBar() {
        // Status bar and navigation bar colors are set at window level, and
        // fitsSystemWindows(true) keeps the content from drawing under the bars.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(com.zentatix.android.base.component.R.color.color_f5f5f6)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onViewCreated(View content) {
        getLayout().setBackgroundColor(AppUtils.getColor(R.color.color_f5f5f6));

        setTitleRes(R.string.otc_order_record);
        // title无背景
        ((TitlebarView) getTitleBar()).setBackgroundColor(AppUtils.getColor(R.color.transparent));
        ((TitlebarView) getTitleBar()).getActionView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.bwic_option_orders_filter, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
        // 标题上的操作
        ((TitlebarView) getTitleBar()).setOnClickListener(this);

        // Created before any observer is attached or the first refresh starts, since
        // onRefreshRequested reads its filter and page fields.
        presenter = new OTCOrderListPresenter(this);

        IViewModel baseviewModel = AppBootstrap.viewModelProviderForActivity(this).get(IViewModel.class);
        baseviewModel.stateLiveData.observe(this, new OrderListStateObserver(this));

        ListViewModel listModel = AppBootstrap.viewModelProviderForActivity(this).get(ListViewModel.class);
        listModel.listLiveData.observe(this, new OrderListChangeObserver(this));
        listModel.refreshing.observe(this, new LoadingStateObserver(this));
        listModel.noMore.observe(this, new RefreshStateObserver(this));

        OTCOrderInfoViewModel viewModel = AppBootstrap.viewModelProviderForContext(this).get(OTCOrderInfoViewModel.class);
        // Created lazily so observe is never called on a null LiveData; the same guard is repeated
        // for conversationsLiveData below.
        if (viewModel.filterParamsLiveData == null) {
            viewModel.filterParamsLiveData = new MutableLiveData<>();
        }
        viewModel.filterParamsLiveData.observe(this, new OrderFilterObserver(this));
        viewModel.getPendingOrdersLiveData().observe(this, new OrderInfoUpdateObserver(this));
        viewModel.getReleasedOrdersLiveData().observe(this, OrderListUpdateObserver.of(this));
        viewModel.getAppealOrdersLiveData().observe(this, new OrderStateObserver(this));
        viewModel.getCompletedOrdersLiveData().observe(this, OrderListRefreshObserver.of(this));
        viewModel.getUpdatedOrderLiveData().observe(this, new OrderInfoRefreshObserver(this));
        if (viewModel.conversationsLiveData == null) {
            viewModel.conversationsLiveData = new MutableLiveData<>();
        }
        viewModel.conversationsLiveData.observe(this, new UnreadConversationObserver(this));

        // 列表适配器
        adapter = new OTCOrderListAdapter(null);
        NoDataView noDataView = new NoDataView(this);
        noDataView.setIconResource(R.drawable.bwic_otc_noorder_prompt);
        noDataView.setPrompt(AppUtils.getString(R.string.otc_otc_no_order));
        int promptColor = AppUtils.getColor(R.color.color_676f81);
        TextView promptView = noDataView.promptView;
        if (promptView != null) {
            promptView.setTextColor(promptColor);
        }
        // The adapter shows this when the list is empty; the prompt color is applied only if the
        // view exposes a promptView.
        adapter.setEmptyView(noDataView);

        // Listeners are assigned before the adapter is installed and the first refresh starts, so
        // rows of the first page already respond to taps.
        adapter.onItemClickListener = this;
        adapter.onItemChildClickListener = this;

        setListAdapter(adapter);
        startRefresh();

        // Conversation changes from the IM SDK are passed to the presenter, which was created
        // earlier in this method.
        V2TIMManager.getConversationManager().setConversationListener(new ConversationChangeListener(presenter));
    }

    /**
     * Resets to page 1 and then queries with the four filter values. Observer code 1 marks this as
     * a refresh; load-more sends the same query with code 2.
     */
    @Override
    public void onRefreshRequested() {
        presenter.pageNumber = 1;
        presenter.repository.getOrders(presenter.filterParams.getDateType(), presenter.filterParams.getType(), presenter.filterParams.getState(), presenter.filterParams.getCoin(), presenter.pageNumber, presenter.pageSize)
                .as(presenter.bindToLifecycle()).subscribe(new app.otc.callback.OrderListRefreshObserver(presenter, presenter.viewModel, 1));
    }

    @Override
    public void loadMoreData() {
        // This method does not change pageNumber, so the page that loads depends on its current
        // value.
        presenter.repository.getOrders(presenter.filterParams.getDateType(), presenter.filterParams.getType(), presenter.filterParams.getState(), presenter.filterParams.getCoin(), presenter.pageNumber, presenter.pageSize)
                .as(presenter.bindToLifecycle()).subscribe(new OrderListLoadMoreObserver(presenter, presenter.viewModel, 2));
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so that only one filter dialog opens.
        if (ViewUtil.isRapidClick()) {
            return;
        }

        OTCOrderFilterParams filterParams = presenter.filterParams;
        OTCOrderFilterDialog dialog = new OTCOrderFilterDialog();
        // Reuses any existing arguments bundle. A null filter is replaced with a fresh
        // OTCOrderFilterParams, so the dialog always gets an object under "java_object".
        Bundle bundle = dialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (filterParams == null) {
            filterParams = new OTCOrderFilterParams();
        }
        bundle.putSerializable("java_object", filterParams);
        dialog.setArguments(bundle);
        dialog.showDialog(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OTCOrderInfoData item = (OTCOrderInfoData) adapter.getItem(position);
        if (item != null) {
            // Buying-direction orders open the buy detail screen and all others open the sell
            // screen. Both receive the order number under "_id" and the unread flag under "type".
            if (item.isBuyingDirection()) {
                RouteBuilder builder = Router2.getInstance().newPostcard(OTCBuyOrdersActivity.class);
                builder.extras.putString("_id", item.getOrder_sn());
                builder.extras.putBoolean("type", item.isUnread());
                builder.navigateIn(this);
            } else {
                RouteBuilder builder = Router2.getInstance().newPostcard(OTCSellOrdersActivity.class);
                builder.extras.putString("_id", item.getOrder_sn());
                builder.extras.putBoolean("type", item.isUnread());
                builder.navigateIn(this);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ViewUtil.isRapidClick()) {
            return;
        }

        // The chat button is matched by id before any tag is read, so a chat view with a tag still
        // opens chat.
        if (view.getId() == R.id.tvChat) {
            OTCOrderInfoData item = (OTCOrderInfoData) adapter.getItem(position);
            if (item == null) {
                return;
            }
            RouteBuilder builder = Router2.getInstance().newPostcard(OTCChatActivity.class);
            // Chat receives the whole order object, while the detail screens get only the order
            // number.
            builder.extras.putSerializable("_id", item);
            builder.navigateIn(this);
            // 如果开启了聊天，则点击后调用取消通知提示
            if (item.isUnread()){
                // Clears the unread mark locally and redraws every row; nothing is sent to the
                // server here.
                item.setUnread(false);
                this.adapter.notifyDataSetChanged();
            }
        } else if (view.getTag() != null) {
            OTCOrderInfoData item = (OTCOrderInfoData) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // The tag must be an Integer, since the cast unboxes it. Values outside 1 to 5 fall to
            // the default and do nothing.
            int tag = (int) view.getTag();
            switch (tag) {
                case 1:
                    // 取消订单
                    OTCOrderCancelDialog dialog = OTCOrderCancelDialog.newInstance(item.getOrder_sn());
                    dialog.showDialog(this);
                    break;
                case 2:
                    // 已经付款
                    OTCPaymentDialog paymentDialog = OTCPaymentDialog.newInstance(item.getOrder_sn());
                    paymentDialog.showDialog(this);
                    break;
                case 3:
                    // 确认收款
                    OTCPaycoinDialog paycoinDialog = OTCPaycoinDialog.newInstance(item.getOrder_sn());
                    paycoinDialog.showDialog(this);
                    break;
                case 4:
                    // 申诉
                    OTCOrderAppealDialog appealDialog = OTCOrderAppealDialog.newInstance(item.getOrder_sn());
                    appealDialog.showDialog(this);
                    break;
                case 5:
                    // 提醒商家
                    presenter.repository.api.sendVoice(ApiPaths.basePath, item.getOrder_sn())
                            .as(presenter.bindToLifecycle()).subscribe(new OrderReminderObserver(presenter));

                    break;
                default:
            }
        }

    }

    @Override
    public void onRestart() {
        // Since onRefreshRequested sets pageNumber to 1, coming back reloads from the first page
        // with the current filter.
        super.onRestart();
        // 非首次进入、恢复后强制刷新
        onRefreshRequested();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the LifecycleContext context.
        return this;
    }
}
