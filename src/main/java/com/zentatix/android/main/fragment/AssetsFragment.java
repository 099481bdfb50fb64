/*
 * Shows the user's asset overview: three balance figures, their total and its converted value,
 * plus a refreshable coin list with search, top-up, convert and withdraw actions. onAttach
 * registers for EventBus, creates the AssetsPresenter and subscribes observers to the view model's
 * LiveData. onContentViewCreated starts the progress image and hands the empty-state stub to
 * viewHelper, and onLazyInitView then finds the widgets in viewHelper's view and binds listeners
 * and the adapter. Visibility changes start or stop data work through the presenter's trackers,
 * and refreshAssetsDisplay turns the trackers' AssetInfo values into text.
 */
package com.zentatix.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.adapter.AssetsListCoinAdapter;
import com.zentatix.android.asset.data.AssetInfo;
import com.zentatix.android.asset.presenter.AssetsPresenter;
import com.zentatix.android.asset.view.AssetExpandLayout;
import com.zentatix.android.asset.view.ConvertWELLView;
import com.zentatix.android.asset.view.HiddenAssetsView;
import com.zentatix.android.asset.vm.AssetsViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.main.R;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.gyf.immersionbar.ImmersionBar;

import app.account.state.BinaryState;
import app.account.manager.AccountInfoSubscriber;
import app.account.manager.AccountManager;
import app.asset.balance.AssetHolder;
import app.asset.balance.AssetTotalTracker;
import app.asset.balance.AssetTradeTracker;
import app.asset.balance.TradePriceSubscriber;
import app.asset.ui.ExpandToggleHolder;
import app.ui.mvp.LoadingView;
import app.base.textwatch.ViewStubHolder;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import f.d.a.n.assets.AssetBalanceListObserver;
import f.d.a.n.assets.AssetItemClickListener;
import f.d.a.n.assets.AssetListObserver;
import f.d.a.n.assets.AssetQuantityObserver;
import f.d.a.n.assets.AssetStateObserver;
import f.d.a.n.assets.AssetsClickListener;
import f.d.a.n.assets.CheckChangeListener;
import f.d.a.n.assets.CheckedRefreshObserver;
import f.d.a.n.assets.CheckedStateObserver;
import f.d.a.n.assets.ProgressObserver;
import f.d.a.n.assets.RefreshListener;
import app.ws.client.IMManager;
import app.ws.client.WsRequest;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.base.util.CommonUtils;
import app.util3.FragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssetsFragment extends MultipleFragment implements LoadingView {

    /**
     * Progress indicator found in onContentViewCreated and shown straight away.
     */
    public ProgressImageView progressImage;

    /**
     * Holds the empty-state ViewStub, and onLazyInitView looks up every asset widget in the view
     * it returns.
     */
    public ViewStubHolder viewHelper = new ViewStubHolder();

    /**
     * Created in onAttach. Its balanceCallback, priceCallback and fiatCallback trackers feed the
     * three amount rows in refreshAssetsDisplay.
     */
    public AssetsPresenter presenter;
    public RefreshRecyclerView assetsRecyclerView;
    public AssetsListCoinAdapter assetsAdapter;

    public TextView unitText;
    /**
     * These three fields show, in order, the quantities of balanceCallback, priceCallback and
     * fiatCallback.
     */
    public TextView primaryAmountText;
    public TextView secondaryAmountText;
    public TextView tertiaryAmountText;
    public TextView totalAmountText;// 总量
    public TextView convertedValueText;//总量折合

    /**
     * The account-change event sets this box to checked.
     */
    public CheckBox hideAssetsCheckBox;

    public ViewStub emptyViewStub;

    /**
     * The expandHelper toggle animates this layout, and arrowImage is its indicator.
     */
    public AssetExpandLayout assetExpandLayout;
    public ExpandToggleHolder expandHelper;
    public ImageView arrowImage;

    /**
     * Shown only when the app config has a non-empty exchange link; the check runs in
     * onSupportVisible.
     */
    public ConvertWELLView convertWellView;

    public HiddenAssetsView hiddenAssetsView;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // If onContentViewCreated has not run yet, emptyViewStub is still null, so it is called
        // here with the fragment's view. That way viewHelper has its stub before getView is used
        // below.
        lazyInitDone = true;
        if (emptyViewStub == null) {
            onContentViewCreated(getView());
        }
        View placeholder = viewHelper.getView();
        TextView headerText = placeholder.findViewById(R.id.text_header_title_text);
        hideAssetsCheckBox = placeholder.findViewById(R.id.check_box_hide_assets);
        totalAmountText = placeholder.findViewById(R.id.text_assets_total);
        unitText = placeholder.findViewById(R.id.text_assets_unit);
        convertedValueText = placeholder.findViewById(R.id.text_assets_cnt_value);

        assetsRecyclerView = placeholder.findViewById(R.id.assets_recycler_view);

        convertWellView = placeholder.findViewById(R.id.convert_well_view);

        hiddenAssetsView = placeholder.findViewById(R.id.hidden_assets_view);

        primaryAmountText = placeholder.findViewById(R.id.text_assets_avail);
        secondaryAmountText = placeholder.findViewById(R.id.text_assets_frozen);
        tertiaryAmountText = placeholder.findViewById(R.id.text_assets_loaned);
        assetExpandLayout = placeholder.findViewById(R.id.assets_expand_layout);
        arrowImage = placeholder.findViewById(R.id.assets_expand_arrow);

        // Every widget lookup below must find its view: the listeners and adapter are attached
        // without null checks.
        CheckBox hideAssetsCheckBox = this.hideAssetsCheckBox;
        CheckChangeListener listener = new CheckChangeListener(this);
        hideAssetsCheckBox.setOnCheckedChangeListener(listener);
        RefreshRecyclerView assetsRecyclerView = this.assetsRecyclerView;
        RefreshListener refreshListener = new RefreshListener(this);
        assetsRecyclerView.setOnRefreshListener(refreshListener);
        View $viewSearch = placeholder.findViewById(R.id.text_view_search);
        // The search, top-up, convert and withdraw views each get their own AssetsClickListener
        // bound to this fragment.
        $viewSearch.setOnClickListener(new AssetsClickListener(this));
        placeholder.findViewById(R.id.text_view_topup).setOnClickListener(new AssetsClickListener(this));
        placeholder.findViewById(R.id.text_view_convert).setOnClickListener(new AssetsClickListener(this));
        placeholder.findViewById(R.id.text_view_withdraw).setOnClickListener(new AssetsClickListener(this));
        this.expandHelper = new ExpandToggleHolder(assetExpandLayout, arrowImage);
        HiddenAssetsView hiddenAssetsView = this.hiddenAssetsView;
        AssetsPresenter assetsPresenter = this.presenter;
        // The hidden-assets view shares the presenter created in onAttach, so onAttach must run
        // first.
        hiddenAssetsView.setAssetsPresenter(assetsPresenter);
        // The adapter starts with no data and shows a NoDataView until the list observers supply
        // items.
        AssetsListCoinAdapter assetsListCoinAdapter = new AssetsListCoinAdapter(null);
        assetsListCoinAdapter.setEmptyView(new NoDataView(getContext()));
        assetsAdapter = assetsListCoinAdapter;
        assetsRecyclerView.setAdapter(assetsAdapter);
        assetsAdapter.onItemClickListener = new AssetItemClickListener(this);
        ExpandToggleHolder expandHelper = this.expandHelper;
        if (expandHelper != null) {
            AssetExpandLayout expandLayout = expandHelper.layout;
            if (expandLayout != null) {
                // The measured height is kept as the layout's expand height. The expand animation
                // runs only if the layout has already been measured, because before layout the
                // height is 0 and there is nothing to animate.
                int measureHeight = expandLayout.getMeasuredHeight();
                expandLayout.expandHeight = measureHeight;
                if (measureHeight > 0) {
                    expandLayout.animateExpand(true);
                }
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        AssetsPresenter presenter = this.presenter;
        if (presenter != null) {
            // Each tracker is passed to MarketCacheManageApi.loadTransactions only when the market
            // cache service reports itself available.
            AssetTotalTracker balanceCallback = presenter.balanceCallback;
            if (balanceCallback != null) {
                MarketCacheManageApi api = MarketCacheManageApi.getInstance();
                if (api.isServiceAvailable()) {
                    api.loadTransactions(balanceCallback);
                }
            }
            AssetTradeTracker priceCallback = presenter.priceCallback;
            if (priceCallback != null) {
                MarketCacheManageApi api = MarketCacheManageApi.getInstance();
                if (api.isServiceAvailable()) {
                    api.loadTransactions(priceCallback);
                }
                TradePriceSubscriber priceSubscriber = priceCallback.subscriber;
                if (priceSubscriber != null) {
                    // Symbols come from the price tracker's balances. If there are none, no
                    // request is sent.
                    List<String> symbols = FragmentUtils.getSymbols(priceCallback.balances);
                    if (AppUtils.isNotEmpty(symbols)) {
                        // 取消期权行情订阅
                        WsRequest request = IMManager.getInstance().newRequest();
                        // Sends an "unsub" request of type "option" for those symbols, with the
                        // subscriber's hash code as the request id. The reply goes to the
                        // subscriber's price callback.
                        request.body.setAction("unsub");
                        request.body.setType("option");
                        request.requestId = String.valueOf(priceSubscriber.hashCode());
                        request.body.setSymbol(symbols);
                        request.send(priceSubscriber.priceCallback);
                    }
                }
            }
        }
        HiddenAssetsView hiddenAssetsView = this.hiddenAssetsView;
        if (hiddenAssetsView != null) {
            // Leaving the page clears any search in progress and ends a pending load-more on the
            // list.
            hiddenAssetsView.clearSearch();
        }
        RefreshRecyclerView assetsRecyclerView = this.assetsRecyclerView;
        if (assetsRecyclerView != null) {
            assetsRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The hidden-assets title is refreshed only once the presenter exists, that is after
        // onAttach.
        if (presenter != null) {
            HiddenAssetsView hiddenAssetsView = this.hiddenAssetsView;
            if (hiddenAssetsView != null) {
                hiddenAssetsView.refreshTitle();
            }
        }
        ConvertWELLView convertWellView = this.convertWellView;
        if (convertWellView != null) {
            // An empty or missing exchange link hides the convert view. Visibility is changed only
            // when it differs from the current state.
            boolean hide = TextUtils.isEmpty(UserService.getInstance().getAppConfig().getExchange_link());
            int visibility = hide ? View.GONE : View.VISIBLE;
            if (visibility != convertWellView.getVisibility()) {
                convertWellView.setVisibility(visibility);
            }
        }
        // Asset data is refreshed only for a logged-in user.
        if (AccountManager.getInstance().isLoggedIn()) {
            if (this.presenter != null) {
                this.presenter.refreshAssets();
            }
            /* 如果未设置交易密码 */
            if (!AccountManager.getInstance().isTradePasswordSet()) {
                AccountManager manager = AccountManager.getInstance();
                if (manager.isLoggedIn()) {
                    // When no trade password is set, the account info is fetched again with "0" as
                    // the second argument, and AccountInfoSubscriber handles the result.
                    manager.accountService.api.getAccountInfo(ApiPaths.ACCOUNT_INFO, "0")
                            .subscribe(new AccountInfoSubscriber(manager));
                }
            }
        }
    }

    @Override
    public void onData(int index, Object data) {
        // A negative index is ignored.
        if (index >= 0) {
            BaseQuickAdapter assetsListCoinAdapter = assetsAdapter;
            if (assetsListCoinAdapter != null) {
                RefreshRecyclerView recyclerView = assetsRecyclerView;
                if (recyclerView != null) {
                    // 需要自己算一下adapter中的位置
                    int top = assetsListCoinAdapter.getHeaderLayoutCount() + index;
                    recyclerView.notifyRangeChanged(top, 1);
                }
            }
        }
    }

    @Override
    public void redrawList() {
        if (this.assetsRecyclerView != null) {
            // Unlike onData, this redraws the whole list, not a single item.
            this.assetsRecyclerView.notifyDataChanged();
        }
    }

    @Override
    public void initImmersionBar() {
        // The view with id assets_title_bar gets the status-bar offset. The status bar uses the
        // asset toolbar color with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.asset_toolbar_bg)
                .titleBar(R.id.assets_title_bar)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent, so it has no container layout params when
        // inflated.
        return layoutInflater.inflate(R.layout.asset_main_layout, null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering here is paired with unregistering in onDetach, so the fragment gets events
        // only while attached.
        EventBus.getDefault().register(this);
        this.presenter = new AssetsPresenter(this);

        IViewModel viewModel1 = AppBootstrap.viewModelProviderForFragment(this)
                .get(IViewModel.class);
        // Every observer below is tied to this fragment's lifecycle and receives the fragment so
        // it can update its views.
        viewModel1.stateLiveData.observe(this, new AssetStateObserver(this));

        AssetsViewModel viewModel2 = AppBootstrap.viewModelProviderForFragment(this)
                .get(AssetsViewModel.class);

        // Each LiveData field of the view model is created on first use before it is observed, so
        // observe is never called on null. A field that already holds a value is reused across
        // attaches.
        if (viewModel2.selectedAsset == null) {
            viewModel2.selectedAsset = new MutableLiveData<>();
        }
        viewModel2.selectedAsset.observe(this, new AssetQuantityObserver(this));

        if (viewModel2.previousAsset == null) {
            viewModel2.previousAsset = new MutableLiveData<>();
        }
        viewModel2.previousAsset.observe(this, new CheckedRefreshObserver(this));

        if (viewModel2.defaultAsset == null) {
            viewModel2.defaultAsset = new MutableLiveData<>();
        }
        viewModel2.defaultAsset.observe(this, new CheckedStateObserver(this));

        // listLiveData has no null check here, unlike the fields around it.
        viewModel2.listLiveData.observe(this, new AssetBalanceListObserver(this));

        if (viewModel2.balanceList == null) {
            viewModel2.balanceList = new MutableLiveData<>();
        }
        viewModel2.balanceList.observe(this, new AssetListObserver(this));

        if (viewModel2.loading2 == null) {
            viewModel2.loading2 = new MutableLiveData<>();
        }
        viewModel2.loading2.observe(this, new ProgressObserver(this));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        progressImage = contentView.findViewById(R.id.view_progress);
        // The stub is a placeholder whose view holds the asset widgets that onLazyInitView looks
        // up through viewHelper.
        emptyViewStub = contentView.findViewById(R.id.view_stub_empty);
        /*默认显示*/
        ProgressImageView progressImage = this.progressImage;
        progressImage.show();
        viewHelper.setStub(emptyViewStub);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState state) {
        // A null event is ignored.
        if (state == null) {
            return;
        }
        // When the account changes, the stored choice to hide small balances is reset and the
        // checkbox goes back to its default checked state.
        if (this.presenter != null) {
            /* 账号回调切换，清除记忆 */
            this.presenter.hideSmallBalances = false;
        }
        if (this.hideAssetsCheckBox != null) {
            /* ui默认勾选 */
            this.hideAssetsCheckBox.setChecked(true);
        }
        // A reload happens only when the new state is on and the page is visible to the user. The
        // presenter refresh also needs the fragment to be added, and the status bar is set up
        // again either way.
        if (state.isOn() && CommonUtils.isVisibleToUser(this)) {
            if (this.presenter != null && isAdded()) {
                this.presenter.refreshAssets();
            }
            initImmersionBar();
        }
    }

    /**
     * 刷新资产显示
     *
     * @param hideAssets 为 false 时金额以 *** 显示
     */
    public final void refreshAssetsDisplay(boolean hideAssets) {
        if (!hideAssets) {
            // Every amount is replaced by "***" and the unit stays "USDT", so no figures are
            // shown.
            String defaultDisplayText = "***";
            primaryAmountText.setText(defaultDisplayText);
            secondaryAmountText.setText(defaultDisplayText);
            tertiaryAmountText.setText(defaultDisplayText);
            totalAmountText.setText(defaultDisplayText);
            unitText.setText("USDT");
            convertedValueText.setText(String.format("\u2248 %s", "***"));
        } else {
            // Each tracker gets an empty AssetInfo when it has none, so getQuantity and
            // getTotalAssets below always have an object to read.
            AssetTotalTracker assetHolder1 = this.presenter.balanceCallback;
            if (assetHolder1.assetInfo == null) {
                assetHolder1.assetInfo = new AssetInfo();
            }
            AssetInfo assetInfo1 = assetHolder1.assetInfo;
            String stringBalance = assetInfo1.getQuantity();
            String availableText;
            // A zero quantity is shown as "--" and any other value as its own text, and the same
            // rule applies to the other rows. For example, "0" shows "--", while "12.5" shows
            // "12.5".
            if (NumberUtil.isZero(stringBalance)) {
                availableText = "--";
            } else {
                availableText = stringBalance;
            }
            primaryAmountText.setText(availableText);
            AssetTradeTracker assetHolder2 = this.presenter.priceCallback;
            if (assetHolder2.assetInfo == null) {
                assetHolder2.assetInfo = new AssetInfo();
            }
            AssetInfo assetInfo2 = assetHolder2.assetInfo;
            String stringIaccount = assetInfo2.getQuantity();
            String pledgeText;
            if (NumberUtil.isZero(stringIaccount)) {
                pledgeText = "--";
            } else {
                pledgeText = stringIaccount;
            }
            secondaryAmountText.setText(pledgeText);
            AssetHolder assetHolder3 = this.presenter.fiatCallback;
            if (assetHolder3.info == null){
                assetHolder3.info = new AssetInfo();
            }
            AssetInfo assetInfo3 = assetHolder3.info;
            String stringIpledge = assetInfo3.getQuantity();
            String loanedText;
            if (NumberUtil.isZero(stringIpledge)) {
                loanedText = "--";
            } else {
                loanedText = stringIpledge;
            }
            tertiaryAmountText.setText(loanedText);

            // The total in coin units is built from the three raw quantities with NumberUtil.add2,
            // before the zero check. It therefore uses the original strings, not the "--" shown in
            // their rows.
            String totalBalance = NumberUtil.add2(NumberUtil.add2(stringBalance, stringIaccount), stringIpledge);

            AssetTotalTracker assetHolder4 = this.presenter.balanceCallback;
            if (assetHolder4.assetInfo == null) {
                assetHolder4.assetInfo = new AssetInfo();
            }
            AssetInfo assetInfo4 = assetHolder4.assetInfo;
            // The converted value is built separately from each tracker's getTotalAssets, first
            // the balance and price trackers and then the fiat tracker.
            String stringTavailable = assetInfo4.getTotalAssets();

            AssetTradeTracker assetHolder5 = this.presenter.priceCallback;
            if (assetHolder5.assetInfo == null) {
                assetHolder5.assetInfo = new AssetInfo();
            }
            AssetInfo assetInfo5 = assetHolder5.assetInfo;

            String stringTiaccount = assetInfo5.getTotalAssets();
            String addedText = NumberUtil.add2(stringTavailable,stringTiaccount);

            AssetHolder assetHolder6 = this.presenter.fiatCallback;
            if (assetHolder6.info == null){
                assetHolder6.info = new AssetInfo();
            }
            AssetInfo assetInfo6 = assetHolder6.info;
            String stringTpledge = assetInfo6.getTotalAssets();

            String totalNormalUsd = NumberUtil.add2(addedText, stringTpledge);

            TextView totalAmountText = this.totalAmountText;
            String fixedText;
            if (NumberUtil.isZero(totalBalance)) {
                fixedText = "--";
            } else {
                fixedText = totalBalance;
            }
            totalAmountText.setText(fixedText);
            unitText.setText("USDT");
            boolean zero;
            // If totalNormalUsd cannot be checked, it is treated as non-zero and its raw text is
            // shown.
            try {
                zero = NumberUtil.isZero(totalNormalUsd);
            } catch (Exception e) {
                zero = false;
            }
            String valueStr = "--";
            if (!zero) {
                valueStr = totalNormalUsd;
            }
            String coinSign = AccountManager.getInstance().getCurrencySymbol();
            // The text is "≈ " followed by the account's currency symbol and the value. For
            // example, with symbol "$" and value "120.5" it reads "≈ $120.5", and with a zero
            // total it reads "≈ $--".
            String excStr = String.format("\u2248 %s%s", coinSign, valueStr);
            convertedValueText.setText(excStr);
        }
    }
}
