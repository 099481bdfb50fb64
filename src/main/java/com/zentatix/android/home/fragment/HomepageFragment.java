/*
 * Drives the home screen: a pull-to-refresh list with four header views (banner, announcements,
 * beginner guide, dashboard gallery) above the coin rows. Page sections arrive through HPViewModel
 * LiveData observers registered in onCreate. Single-row updates arrive through onData, full
 * rebinds through redrawList, and the unread dot through setHasMessages. The first load waits for
 * onLazyInitView. Each later return to view retries an empty list, restarts K-line loading for the
 * coin rows and rechecks messages. EventBus registration spans onAttach to onDetach.
 */
package com.zentatix.android.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.EmptyItemview;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.refreshview.header.ZentatixFullScreenHeader;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.home.R;
import com.zentatix.android.home.ac.SearchCoinActivity;
import com.zentatix.android.home.adapter.HomepageListAdapter;
import com.zentatix.android.home.data.HomepageCoinData;
import com.zentatix.android.home.data.ListGroup;
import com.zentatix.android.home.presenter.HomepagePresenter;
import com.zentatix.android.home.view.DashboardGalleryView;
import com.zentatix.android.home.view.HomepageAnnouncementBanner;
import com.zentatix.android.home.view.HomepageBeginnerGuideLayout;
import com.zentatix.android.home.view.HomepageHeaderView;
import com.zentatix.android.home.vm.HPViewModel;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.market.api2.i.IMarketService;
import com.zentatix.android.market.api2.i.INetObserverService;
import com.zentatix.android.message.api.data.MessageResult;
import com.zentatix.android.message.api.i.IMessageService;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.util.BannerLifecycleObserverAdapter;

import app.util3.FragmentUtils;

import app.util2.ViewUtil;
import app.account.state.BinaryState;
import home.observer.HomepageItemChildClickListener;
import home.observer.HomepageLongClickListener;
import home.observer.ObserveBannerCallback;
import home.observer.ObserveCoinCallback;
import home.observer.ObserveFastPayCallback;
import home.observer.ObserveFundCallback;
import home.observer.ObserveGuideCallback;
import home.observer.ObserveMessageCallback;
import home.observer.ObserveSpotCallback;
import home.presenter.rx.MessagesConsumer;
import app.common.util.AppUtils;
import home.view.HomepageView;
import app.launch.AppBootstrap;
import app.core.common.market.network.listener.OnNetWorkStateChangedListener;
import app.router.Router2;
import app.ui.mvp.LoadingView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepageFragment extends MultipleFragment implements LoadingView, OnRefreshListener, OnNetWorkStateChangedListener, View.OnClickListener, HomepageView {

    public RefreshRecyclerView refreshRecyclerView;
    public HomepageHeaderView headerView;
    public HomepagePresenter presenter;
    public HomepageListAdapter listAdapter;
    public HomepageAnnouncementBanner announcementBanner;
    public HomepageBeginnerGuideLayout beginnerGuideLayout;
    public DashboardGalleryView dashboardGalleryView;
    public ListValidRefreshListener listRefreshListener;
    public ImageView profileInletIV;
    public ImageView msgInletIV;
    public ImageView msgCircleIV;
    public TextView searchCoinTV;
    public ProgressImageView progressImageView;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_homepage, null);
    }

    /**
     * Runs after onAttach, so the presenter built here replaces the one from onAttach, and
     * onContentViewCreated and every later callback use this one.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hiddenOnCreate = false;
        lazyEnabled = true;
        presenter = new HomepagePresenter(this);
        // Each observer receives the fragment so it can write into the fragment's views. Observing
        // with the fragment as owner removes the observers when the fragment is destroyed.
        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new ObserveMessageCallback(this));
        HPViewModel hpViewModel = AppBootstrap.viewModelProviderForFragment(this).get(HPViewModel.class);
        // The ViewModel can outlive the fragment, so each LiveData is created only when absent. A
        // re-created fragment then observes the existing instance and receives its last value, not
        // a fresh empty one.
        if (hpViewModel.bannerData == null) {
            hpViewModel.bannerData = new MutableLiveData<>();
        }
        hpViewModel.bannerData.observe(this, new ObserveBannerCallback(this));
        if (hpViewModel.fundData == null) {
            hpViewModel.fundData = new MutableLiveData<>();
        }
        hpViewModel.fundData.observe(this, new ObserveFundCallback(this));
        if (hpViewModel.spotLiveData == null) {
            hpViewModel.spotLiveData = new MutableLiveData<>();
        }
        hpViewModel.spotLiveData.observe(this, new ObserveSpotCallback(this));
        if (hpViewModel.coinData == null) {
            hpViewModel.coinData = new MutableLiveData<>();
        }
        hpViewModel.coinData.observe(this, new ObserveCoinCallback(this));
        if (hpViewModel.guideData == null) {
            hpViewModel.guideData = new MutableLiveData<>();
        }
        hpViewModel.guideData.observe(this, new ObserveGuideCallback(this));
        if (hpViewModel.fastPayInfo == null) {
            hpViewModel.fastPayInfo = new MutableLiveData<>();
        }
        hpViewModel.fastPayInfo.observe(this, new ObserveFastPayCallback(this));
        // The network service is optional. When the route resolves to nothing, network-state
        // callbacks are never registered for this fragment.
        INetObserverService netObserverService = (INetObserverService) Router2.getInstance().buildPostcard("/market/netservice").navigate();
        if(netObserverService != null) {
            netObserverService.onNetworkChanged(this, this);
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Retries only after the lazy first load has started, only while the presenter reports not
        // loaded, and only if the adapter holds no rows. This avoids reloading a page that already
        // has content.
        if(lazyInitDone && !presenter.loaded) {
            if(listAdapter != null && (listAdapter.getData() == null || listAdapter.getData().isEmpty())) {
                onRefresh(refreshRecyclerView.getSmartRefreshLayout());
            }
        }

        if(presenter != null) {
            // The adapter data mixes row types. Every element must implement ListGroup or the cast
            // below throws, and only HomepageCoinData rows are collected. With an empty or missing
            // list, coinDatas stays null and that null is what loadKLines receives.
            List data = listAdapter != null ? listAdapter.getData() : null;
            List<HomepageCoinData> coinDatas = null;
            if(AppUtils.isListNotEmpty(data)) {
                int size = data.size();
                coinDatas = new ArrayList<>();
                for(int i = 0; i < size; i++) {
                    ListGroup group = (ListGroup) data.get(i);
                    if (group instanceof HomepageCoinData) {
                        coinDatas.add((HomepageCoinData) group);
                    }
                }
            }
            MarketCacheManageApi cacheApi = MarketCacheManageApi.getInstance();
            // The presenter's hashCode is the key that ties these K-line requests to this
            // presenter; the presenter is also the callback.
            int hashCode = presenter.hashCode();
            if (cacheApi.isServiceAvailable()) {
                cacheApi.getService().loadKLines(coinDatas, hashCode, presenter);
            }

            // 仅登录用户查询消息，服务不可用时使用空结果
            if (UserService.getInstance().isLogin()) {
                // A logged-in user with no message service still gets an empty MessageResult
                // through the same consumer. Binding to the presenter's lifecycle stops the
                // subscription along with it.
                IMessageService messageService = (IMessageService) Router2.getInstance().buildPostcard("/message/service").navigate();
                (messageService != null ? messageService.fetchMessages() : Observable.just(new MessageResult()))
                        .as(presenter.bindToLifecycle())
                        .subscribe(new MessagesConsumer(presenter));
            }
        }
    }

    /**
     * On hiding, the presenter re-registers its cache listener instead of taking K-line callbacks.
     */
    @Override
    public void onSupportInvisible() {
        if(presenter != null) {
            presenter.registerCacheListener();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Setting this flag first lets onSupportVisible retry an empty page from now on. The call
        // passes false, the same as pull-to-refresh.
        lazyInitDone = true;
        progressImageView.show();
        presenter.loadHomepage(false);
    }

    @Override
    public void onContentViewCreated(View view) {
        progressImageView = view.findViewById(R.id.progressImageView);
        refreshRecyclerView = view.findViewById(R.id.homepageRefreshLayout);
        profileInletIV = view.findViewById(R.id.homepageProfileInletIV);
        msgInletIV = view.findViewById(R.id.homepageMsgInletIV);
        // The fragment itself is the refresh listener, so a pull runs onRefresh.
        refreshRecyclerView.getSmartRefreshLayout().setRefreshHeader(new ZentatixFullScreenHeader(getContext()));
        refreshRecyclerView.getSmartRefreshLayout().setOnRefreshListener(this);

        // Needs the presenter from onCreate. The adapter starts with no data.
        listAdapter = new HomepageListAdapter(presenter, null);
        FragmentUtils.applyRecyclerDefaults(refreshRecyclerView.getRecyclerView());
        headerView = new HomepageHeaderView(getContext());
        // Headers appear in the order they are added, above every data row. onData offsets row
        // indexes by their count.
        listAdapter.addHeaderView(headerView);
        if (headerView.banner != null) {
            // Ties the banner's lifecycle callbacks to the fragment's. The announcement banner
            // below gets the same treatment.
            getLifecycle().addObserver(new BannerLifecycleObserverAdapter(this, headerView.banner));
        }
        announcementBanner = new HomepageAnnouncementBanner(getContext());
        listAdapter.addHeaderView(announcementBanner);
        if (announcementBanner.banner != null) {
            getLifecycle().addObserver(new BannerLifecycleObserverAdapter(this, announcementBanner.banner));
        }

        beginnerGuideLayout = new HomepageBeginnerGuideLayout(getContext());
        listAdapter.addHeaderView(beginnerGuideLayout);
        dashboardGalleryView = new DashboardGalleryView(getContext());
        listAdapter.addHeaderView(dashboardGalleryView);
        listAdapter.addFooterView(new EmptyItemview(getContext()));
        refreshRecyclerView.getRecyclerView().setAdapter(listAdapter);
        // Supplies the idle flag that onData checks before updating a row.
        listRefreshListener = ListValidRefreshListener.attach(refreshRecyclerView.getRecyclerView());
        profileInletIV.setOnClickListener(this);
        profileInletIV.setOnLongClickListener(new HomepageLongClickListener(this));
        msgInletIV.setOnClickListener(this);
        listAdapter.onItemClickListener = new HomepageItemChildClickListener(this);

        msgCircleIV = view.findViewById(R.id.imgMsgCircle);
        searchCoinTV = view.findViewById(R.id.tvSearchCoin);
        searchCoinTV.setOnClickListener(this);
    }

    @Override
    public void initImmersionBar() {
        // ImmersionBar.with(this) works on the host activity, so it is skipped when the activity
        // is gone or finishing.
        if(getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .titleBar(R.id.titleContentLayout)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Delivered on the main thread, so the reload can touch views. Every non-null state except
     * value 2 forces a reload by passing true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangedEvent(BinaryState accountStateEvent) {
        if (accountStateEvent != null && accountStateEvent.value != 2) {
            if (presenter != null) {
                presenter.loadHomepage(true);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration here is paired with unregistering in onDetach. Registering twice without it
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        presenter = new HomepagePresenter(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before dispatching.
        if(ViewUtil.isFastClick()) {
            return;
        }

        if(v == profileInletIV) {
            Context context = getContext();
            // The profile icon asks the market service to initialize the market with the current
            // context; nothing happens when the route resolves to nothing.
            IMarketService marketService = (IMarketService) Router2.getInstance().buildPostcard("/market2/service").navigate();
            if(marketService != null) {
                marketService.initMarket(context);
            }
        } else if(v == msgInletIV) {
            // 点击了消息按钮
            if (UserService.getInstance().checkLogin(getContext())) {
                Context context = getContext();
                Router2.getInstance().buildPostcard("/message/center").navigateIn(context);
            }
        } else if(v == searchCoinTV) {
            Router2.getInstance().newPostcard(SearchCoinActivity.class).navigateIn(getContext());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件回调
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh loads without the forced flag that account changes use.
        presenter.loadHomepage(false);
    }

    @Override
    public void onData(int id, Object data) {
        // id is the data index of the changed row. A negative id, or a fragment that is no longer
        // alive, is ignored.
        if(!FragmentUtils.isFragmentAlive(this) || id < 0) {
            return;
        }

        if(listAdapter != null) {
            // Converts the data index to an adapter position by skipping the headers. For example,
            // with a header count of 1, id 3 becomes position 4.
            int position = listAdapter.getHeaderLayoutCount() + id;
            // 仅在轮播和列表都静止时刷新对应条目
            if(headerView != null && (headerView.pageIdle || !headerView.isAttachedToWindow())
                    && announcementBanner != null && (announcementBanner.pageIdle || !announcementBanner.isAttachedToWindow())
                    && listRefreshListener != null && listRefreshListener.idle) {
                refreshRecyclerView.notifyRangeChanged(position, 1);
            }
        }

    }

    @Override
    public void redrawList() {
        if (listAdapter != null) {
            // Rebinds every row and header. Use it when rows are added, removed or reordered.
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHasMessages(boolean hasMessages) {
        // INVISIBLE rather than GONE keeps the dot's space, so the toolbar layout does not shift.
        // This needs msgCircleIV, so it must not run before onContentViewCreated.
        msgCircleIV.setVisibility(hasMessages ? View.VISIBLE : View.INVISIBLE);
    }

}
