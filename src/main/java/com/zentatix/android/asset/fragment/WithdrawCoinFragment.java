/*
 * Drives a coin withdrawal screen: it shows the coin's balances, lets the user pick a chain, enter
 * an address, an optional memo and a quantity, and submits an address check once the quantity
 * passes limit checks. WithdrawPresenter holds the shared state (coinType, coinCode, chainData,
 * withdrawParams, withdrawCondition), so onCreate must create it before any view callback or
 * setCoin runs. Server results and ViewModel LiveData reach the fragment through observer objects
 * that are built with this fragment or its presenter. QR scans and address-book picks arrive as
 * EventBus events, which are received from onCreate until onDestroy.
 */
package com.zentatix.android.asset.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.adapter.MainChainAdapter;
import com.zentatix.android.asset.data.ChainData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.data.WithdrawParams;
import com.zentatix.android.asset.dialog.IncreaseLimitDialog;
import com.zentatix.android.asset.dialog.SelectAddressDialog;
import com.zentatix.android.asset.presenter.WithdrawPresenter;
import com.zentatix.android.asset.qrcode.QRCodeScannerActivity;
import com.zentatix.android.asset.view.CleanableDecimalCEditTextView;
import com.zentatix.android.asset.view.NoWithdrawView;
import com.zentatix.android.asset.vm.WithdrawResultViewModel;
import com.zentatix.android.asset.vm.WithdrawViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.TipsStyle1Dialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CommonTipsView;

import app.asset.observer.WithdrawCoinQrAddressTagObserver;
import app.asset.observer.WithdrawCoinQrExtractObserver;
import app.asset.observer.WithdrawCoinTipObserver;
import app.asset.observer.WithdrawCoinConditionObserver;
import app.asset.observer.WithdrawCoinConditionDataObserver;
import app.asset.observer.WithdrawCoinAuthObserver;
import app.asset.observer.WithdrawCoinPasswordResultObserver;
import app.asset.callback.WithdrawBalanceConsumer;
import app.asset.callback.WithdrawConditionConsumer;
import app.asset.callback.WithdrawConditionObserver2;
import app.asset.callback.WithdrawCheckResultObserver;
import app.asset.callback.WithdrawAddressValidObserver;
import app.asset.callback.WithdrawMemoCheckObserver;
import app.asset.callback.AssetTipObserver;
import asset.tuple.IndexedText;
import app.asset.chain.ChainAddressItem;
import app.ui.input.EditTextWatcher;
import app.ui.filter.DecimalDigitsKeyListener;
import app.base.textwatch.SimpleTextWatcher;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.launch.AppBootstrap;
import app.router.Router2;
import app.router.RouteBuilder;
import app.network.ApiPaths;
import app.util3.FragmentUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseQuickAdapter.OnItemClickListener so that taps in the chain list, registered in
 * onContentViewCreated, reach onItemClick.
 */
public class WithdrawCoinFragment extends MultipleFragment implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.extractCoinET)
    public AppCompatEditText extractCoinET;
    @BindView(R2.id.commitTV)
    public CommitButton commitTV;
    @BindView(R2.id.coinIcon)
    public ImageView coinIcon;
    @BindView(R2.id.coinSimpleNameTV)
    public TextView coinSimpleNameTV;
    /**
     * Horizontal list of the chains the coin can be withdrawn on; its layout manager and adapter
     * are set in onContentViewCreated.
     */
    @BindView(2593)
    public RecyclerView chainRecyclerView;
    @BindView(R2.id.coinTotalTV)
    public TextView coinTotalTV;
    @BindView(R2.id.coinAvailableTV)
    public TextView coinAvailableTV;
    @BindView(R2.id.coinFreezeTV)
    public TextView coinFreezeTV;
    @BindView(R2.id.addressTagLayout)
    public FrameLayout addressTagLayout;
    @BindView(R2.id.addressTagET)
    public AppCompatEditText addressTagET;
    @BindView(R2.id.withdrawQuantityET)
    public CleanableDecimalCEditTextView withdrawQuantityET;
    @BindView(R2.id.withdrawMinQuantityTV)
    public TextView withdrawMinQuantityTV;
    @BindView(R2.id.withdrawMaxQuantityTV)
    public TextView withdrawMaxQuantityTV;
    @BindView(R2.id.withdrawToAccountTV)
    public TextView withdrawToAccountTV;
    @BindView(R2.id.withdrawFeesTV)
    public TextView withdrawFeesTV;
    @BindView(R2.id.commonTipsView)
    public CommonTipsView commonTipsView;
    @BindView(R2.id.noWithdrawView)
    public NoWithdrawView noWithdrawView;
    /**
     * Its visibility is chosen on every onSupportVisible, and tapping it opens the limit dialog.
     */
    @BindView(R2.id.needToIncreaseIV)
    public TextView needToIncreaseIV;
    @BindView(R2.id.addressTagTitle2)
    public TextView addressTagTitle2;
    @BindView(R2.id.addressTagQRCodeIV)
    public ImageView addressTagQRCodeIV;

    /**
     * Created in onCreate; most handlers dereference it without a null check, so they rely on
     * onCreate having run first.
     */
    public WithdrawPresenter withdrawPresenter;
    /**
     * Created with no data in onContentViewCreated; clickExtractCoinAddress null-checks it because
     * a tap could come before that.
     */
    public MainChainAdapter chainAdapter;
    /**
     * Mirrors the selected chain's isNeed_memo flag and is only written in onItemClick.
     */
    public boolean needMemo;

    /**
     * Set when the limit dialog opens; onStart refetches the withdraw condition while it is true,
     * then clears it.
     */
    public boolean needRefreshLimit;

    public static final int defaultFlag = 0;

    // Enables the commit button once both an address and a quantity are entered.
    public EditTextWatcher inputWatcher = new EditTextWatcher() {
        @Override
        public void onTextUpdated() {
            // Also attached to addressTagET when a chain needs a memo, but the enable rule ignores
            // the memo, so memo edits only re-run this check.
            String address = TextUtil.getTrimmedText(extractCoinET);
            String quantity = TextUtil.getTrimmedText(withdrawQuantityET);
            boolean enable = !TextUtils.isEmpty(address) && !TextUtils.isEmpty(quantity);

            commitTV.setEnabled(enable);
        }
    };

    /**
     * Decimal places the quantity field accepts, taken from the selected chain's precision; before
     * any chain is selected it is 8.
     */
    public DecimalDigitsKeyListener.LengthProvider digitsListener = new DecimalDigitsKeyListener.LengthProvider() {
        @Override
        public int getLength() {
            if (withdrawPresenter != null && withdrawPresenter.chainData != null) {
                return withdrawPresenter.chainData.getPrecision();
            }
            return 8;
        }
    };

    @OnClick(2273)
    public void clickAllQuantity() {
        // Uses the same digit count as the key listener, so the filled-in text fits the field;
        // with no chain selected the balance is cut to 8 places.
        String text = NumberUtil.truncate(withdrawPresenter.getAvailableBalance(), digitsListener.getLength());

        withdrawQuantityET.setText(text);
    }

    @OnClick(R2.id.commitTV)
    public void clickCommit() {

        String address = TextUtil.getTrimmedText(extractCoinET);
        String quantity = TextUtil.getTrimmedText(withdrawQuantityET);
        // The memo is read even when its field is hidden; clearInputs has emptied it in that case.
        String memo = TextUtil.getTrimmedText(addressTagET);

        WithdrawPresenter presenter = withdrawPresenter;
        WithdrawConditionData condition = presenter.withdrawCondition;

        // The quantity has to respect the minimum, the daily limits and the available balance.
        boolean valid = false;
        // The checks run in order (minimum, remaining daily amount, daily maximum, available
        // balance), and the first one that fails shows its toast and stops the rest. Example: a
        // min_amount of "10" and a quantity of "5" compare greater, so only the minimum-quantity
        // toast appears.
        if (NumberUtil.compare(condition != null ? condition.getMin_amount() : "0", quantity) > 0) {
            AppUtils.showToast(AppUtils.getString(R.string.withdraw_quantity_limit_hint2));
        } else {
            // With no condition loaded every bound defaults to "0", so any quantity above zero
            // fails this check and the toast shows "0" as the remaining amount.
            String dayRemainAmount = condition != null ? condition.getDay_remain_amount() : "0";
            if (NumberUtil.compare(quantity, dayRemainAmount) > 0) {
                AppUtils.showToast(AppUtils.getStringWithArgs(R.string.withdraw_quantity_limit_hint4, dayRemainAmount));
            } else {
                String dayMaxAmount = condition != null ? condition.getDay_max_amount() : "0";
                if (NumberUtil.compare(quantity, dayMaxAmount) > 0) {
                    AppUtils.showToast(AppUtils.getStringWithArgs(R.string.withdraw_quantity_limit_hint3, dayMaxAmount));
                } else if (NumberUtil.compare(quantity, presenter.getAvailableBalance()) > 0) {
                    AppUtils.showToast(AppUtils.getString(R.string.withdraw_quantity_limit_hint1));
                } else {
                    valid = true;
                }
            }
        }

        // Nothing is sent to the server until every local check passes; the address check is bound
        // to the presenter's lifecycle, and its result goes to WithdrawCheckResultObserver along
        // with the address, memo and quantity.
        if (valid) {
            WithdrawParams params = presenter.withdrawParams;
            presenter.repository.checkAddress(params.getAsset(), params.getChain(), address, params.getType())
                    .as(presenter.bindLifecycle())
                    .subscribe(new WithdrawCheckResultObserver(presenter, presenter.view, 666, address, memo, quantity));
        }
    }

    @OnClick(2395)
    public void clickExtractCoinAddress() {
        CoinType coinType = withdrawPresenter.coinType;

        // A coin is only known after setCoin, so taps before that do nothing.
        if (coinType == null) {
            return;
        }

        // If the coin carries no chain list, it is filled from the loaded condition; it stays null
        // if the condition has not arrived yet.
        if (coinType.getChains() == null) {
            WithdrawConditionData withdrawCondition = withdrawPresenter.withdrawCondition;
            coinType.setChains(withdrawCondition == null ? null : withdrawCondition.getChains());
        }

        final MainChainAdapter adapter = chainAdapter;

        if (adapter != null) {
            // The currently selected chain is passed to the dialog by its display code so the
            // dialog can preselect it.
            final ChainData selected = adapter.selectedChain;
            if (selected != null) {
                coinType.setSelectChain(selected.getDisplay_code());
            }
        }

        // Index 1 is the value onSelectAddressBookResultEvent checks before filling the address
        // and memo fields.
        SelectAddressDialog dialog2 = SelectAddressDialog.newInstance(1, coinType);
        dialog2.showDialog(getContext());
    }

    @OnClick(2402)
    public void clickFeesTips() {
        // A tap that follows the previous one too quickly is dropped, so repeated taps cannot
        // stack several dialogs.
        if (ViewUtil.isRapidClick()) {
            return;
        }

        TipsStyle1Dialog dialog = new TipsStyle1Dialog();
        dialog.message = AppUtils.getString(R.string.withdrawal_fees_tips);
        dialog.showDialog(getContext());
    }

    @OnClick(R2.id.needToIncreaseIV)
    public void clickNeedToIncrease() {
        if (ViewUtil.isRapidClick()) {
            return;
        }

        WithdrawConditionData condition = withdrawPresenter.withdrawCondition;

        if (condition != null) {
            // The next-day amount is stored under the "type" key and the coin code under "asset";
            // any arguments the dialog already has are kept.
            String quantity = condition.getDay_next_amount();
            String asset = withdrawPresenter.coinCode;

            IncreaseLimitDialog dialog = new IncreaseLimitDialog();
            Bundle arguments = dialog.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("asset", asset);
            arguments.putString("type", quantity);
            dialog.setArguments(arguments);
            // Not cancelable, so the user has to close the dialog from its own controls.
            dialog.setCancelable(false);
            dialog.showDialog(getContext());

            // The raised limit is not applied here; onStart refetches the condition the next time
            // it runs.
            needRefreshLimit = true;
        }
    }

    @OnClick({R2.id.extractCoinQRCodeIV, R2.id.addressTagQRCodeIV})
    public void clickQRCode(View v) {
        // Scans started within one second of the last one are ignored.
        if (ViewUtil.isRapidClickWithin(1000L)) {
            return;
        }

        if (v.getId() == R.id.extractCoinQRCodeIV) {
            RouteBuilder builder = Router2.getInstance().newPostcard(QRCodeScannerActivity.class);
            // 101 marks an address scan and 102 a memo scan; onQRCodeResultEvent switches on the
            // same two values to decide which check to run.
            builder.extras.putInt("qrcode_from", 101);
            builder.navigateIn(getContext());

        } else if (v.getId() == R.id.addressTagQRCodeIV) {
            RouteBuilder builder = Router2.getInstance().newPostcard(QRCodeScannerActivity.class);
            builder.extras.putInt("qrcode_from", 102);
            builder.navigateIn(getContext());

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // selectChain is called even if the item is null; only the updates below are guarded.
        ChainData chain = (ChainData) adapter.getItem(position);
        chainAdapter.selectChain(chain);

        if (chain != null) {
            // The presenter's chain drives the field's precision, the fee used in the
            // received-amount line, and the chain code later sent with address and memo checks.
            withdrawPresenter.chainData = chain;
            withdrawPresenter.withdrawParams.setChain(chain.getCode());
            needMemo = chain.isNeed_memo();
            // The fee text is the chain's fee amount followed by the coin code, formatted with the
            // merge_string resource.
            String feeText = AppUtils.getStringWithArgs(R.string.merge_string, chain.getFee_amount(), withdrawPresenter.coinCode);
            withdrawFeesTV.setText(feeText);

            // Showing the memo field also attaches the enable watcher, and hiding it removes that
            // watcher, so the two always change together.
            if (chain.isNeed_memo()) {
                addressTagLayout.setVisibility(View.VISIBLE);
                addressTagET.setVisibility(View.VISIBLE);
                addressTagQRCodeIV.setVisibility(View.VISIBLE);
                addressTagTitle2.setVisibility(View.VISIBLE);
                addressTagET.addTextChangedListener(inputWatcher);
            } else {
                addressTagLayout.setVisibility(View.GONE);
                addressTagET.setVisibility(View.GONE);
                addressTagQRCodeIV.setVisibility(View.GONE);
                addressTagTitle2.setVisibility(View.GONE);
                addressTagET.removeTextChangedListener(inputWatcher);
            }

            if (commonTipsView != null) {
                commonTipsView.setMessage(withdrawPresenter.getWithdrawTip(chain.getDisplay_code()));
            }

            // Address, memo and quantity belong to the previous chain, so they are cleared and the
            // received-amount line goes back to zero.
            clearInputs();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {

        // The account is refreshed (without a change event) on this screen's first lazy load.
        UserService.getInstance().getService().refreshAccount(false);

        WithdrawPresenter p = withdrawPresenter;
        if (p != null) {
            // Loads the coin's spot-account balance, bound to the presenter's lifecycle;
            // WithdrawBalanceConsumer handles the result.
            p.repository.api.getAccountBalance(ApiPaths.baseUrl, "spot", p.coinCode)
                    .as(p.bindLifecycle())
                    .subscribe(new WithdrawBalanceConsumer(p));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The limit hint stays visible until the identity is verified and at least two other checks are done.
        int finishedCount = 0;

        // Email, phone and Google binding each add one. Example: real-name verified with email and
        // phone bound gives 2, so the hint hides; verified with only Google bound gives 1, so it
        // stays visible; without real-name verification it is always visible.
        boolean emailBound = UserService.getInstance().hasBoundEmail();
        if (emailBound) {
            finishedCount++;
        }

        boolean phoneBound = UserService.getInstance().isPhoneBound();
        if (phoneBound) {
            finishedCount++;
        }

        boolean googleBound = UserService.getInstance().isGoogleBound();
        if (googleBound) {
            finishedCount++;
        }

        boolean realNameAuthed = UserService.getInstance().isRealNameAuthed();

        if (realNameAuthed && finishedCount >= 2) {
            needToIncreaseIV.setVisibility(View.GONE);
        } else {
            needToIncreaseIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // The enable watcher goes on the address and quantity fields before setCoin runs.
        extractCoinET.addTextChangedListener(inputWatcher);
        withdrawQuantityET.addTextChangedListener(inputWatcher);

        chainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        chainAdapter = new MainChainAdapter(null);
        chainRecyclerView.setAdapter(chainAdapter);
        chainAdapter.onItemClickListener = this;

        // setCoin reads and writes the presenter, so this step depends on onCreate having created
        // it.
        if (getArguments() != null) {
            setCoin((CoinType) getArguments().getSerializable("coin_type"));
        }

        // Keeps the received-amount line in step with the quantity field. Empty text or exactly
        // "0" shows a zero line, while "0.0" takes the other branch. The fee is "0" until a chain
        // is selected.
        withdrawQuantityET.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String qt = s == null ? null : s.toString();

                if (TextUtils.isEmpty(qt) || TextUtils.equals("0", qt)) {
                    withdrawToAccountTV.setText(FragmentUtils.formatAssetLine("0", "0", withdrawPresenter.coinCode));

                } else {
                    withdrawToAccountTV.setText(FragmentUtils.formatAssetLine(
                            qt,
                            withdrawPresenter.chainData != null ? withdrawPresenter.chainData.getFee_amount() : "0",
                            withdrawPresenter.coinCode));
                }
            }
        });

        // The field reads its allowed decimal count from digitsListener each time, so it follows
        // chain changes without being set again.
        withdrawQuantityET.setDynamicDigitsListener(digitsListener);

        commitTV.bind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // gone; the address-book handler null-checks its views for that reason.
        EventBus.getDefault().register(this);

        // The presenter must exist before the observers below, which are given this fragment.
        withdrawPresenter = new WithdrawPresenter(this);

        // Each LiveData is created on first use if it is still null and then observed with this
        // fragment as the lifecycle owner, so observers stop at destruction.
        WithdrawViewModel vm = AppBootstrap.obtainViewModelContainer(this).get(WithdrawViewModel.class);

        if (vm.conditionData == null) {
            vm.conditionData = new MutableLiveData<>();
        }
        vm.conditionData.observe(this, new WithdrawCoinConditionDataObserver(this));

        if (vm.coinType == null) {
            vm.coinType = new MutableLiveData<>();
        }
        // Every new coin value refreshes the three balance fields.
        vm.coinType.observe(WithdrawCoinFragment.this, coinType -> {
            updateBalanceView(coinType);
        });

        if (vm.checkResult == null) {
            vm.checkResult = new MutableLiveData<>();
        }
        vm.checkResult.observe(this, new WithdrawCoinAuthObserver(this));

        // Taken from the container for the context, not this fragment's, so the password result is
        // shared at that scope.
        WithdrawResultViewModel vm2 = AppBootstrap.obtainViewModelContainerFromContext(getContext()).get(WithdrawResultViewModel.class);

        if (vm2.resultCode == null) {
            vm2.resultCode = new MutableLiveData<>();
        }
        vm2.resultCode.observe(this, new WithdrawCoinPasswordResultObserver(this));

        if (vm.address == null) {
            vm.address = new MutableLiveData<>();
        }
        vm.address.observe(this, new WithdrawCoinQrExtractObserver(this));

        if (vm.memo == null) {
            vm.memo = new MutableLiveData<>();
        }
        vm.memo.observe(this, new WithdrawCoinQrAddressTagObserver(this));

        if (vm.limitData == null) {
            vm.limitData = new MutableLiveData<>();
        }
        vm.limitData.observe(this, new WithdrawCoinConditionObserver(this));

        if (vm.tipResult == null) {
            vm.tipResult = new MutableLiveData<>();
        }
        vm.tipResult.observe(this, new WithdrawCoinTipObserver(this));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no further events reach the handlers.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeResultEvent(IndexedText indexedText) {
        // A null event is ignored.
        if (indexedText == null) {
            return;
        }

        switch (indexedText.index) {
            case 101: {
                WithdrawPresenter p = withdrawPresenter;
                // If no presenter exists, the return leaves the whole method, not just this case.
                if (p == null) return;

                String address = indexedText.text;
                WithdrawParams params = p.withdrawParams;
                if (params != null) {
                    // The scanned text is checked against the current asset, chain and type before
                    // WithdrawAddressValidObserver gets it along with the address.
                    p.repository.checkAddress(params.getAsset(), params.getChain(), address, params.getType())
                            .subscribe(new WithdrawAddressValidObserver(p, address));
                }
                break;
            }
            case 102: {
                WithdrawPresenter p = withdrawPresenter;
                if (p == null) return;

                String memo = indexedText.text;
                WithdrawParams params = p.withdrawParams;
                if (params != null) {
                    // Same flow for a scanned memo, using checkMemo and WithdrawMemoCheckObserver.
                    p.repository.checkMemo(params.getAsset(), params.getChain(), memo, params.getType())
                            .subscribe(new WithdrawMemoCheckObserver(p, memo));
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressBookResultEvent(ChainAddressItem event) {
        if (event == null) return;

        // Only picks opened by clickExtractCoinAddress, which uses index 1, are applied; an item
        // without a chainAddress clears both fields.
        if (event.index == 1) {
            if (extractCoinET != null) {
                extractCoinET.setText(event.chainAddress == null ? "" : event.chainAddress.getAddress());
            }

            if (addressTagET != null) {
                addressTagET.setText(event.chainAddress == null ? "" : event.chainAddress.getMemo());
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs after the limit dialog was opened; the flag is only cleared when a presenter
        // exists, so the refetch is retried otherwise.
        if (needRefreshLimit) {
            final WithdrawPresenter p = withdrawPresenter;
            if (p != null) {
                p.repository.api.getWithdrawCondition(ApiPaths.baseUrl, p.coinCode)
                        .as(p.bindLifecycle())
                        .subscribe(new WithdrawConditionConsumer(p));

                needRefreshLimit = false;
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied
        // here.
        return layoutInflater.inflate(R.layout.fragment_withdraw_coin_layout, null);
    }

    public final void updateBalanceView(CoinType coinType) {
        if (coinType == null || coinType.getBalance() == null) {
            return;
        }

        String total = coinType.getBalance().getTotal();
        String availableDisplay = coinType.getBalance().getAvailable();
        String freeDisplay = coinType.getBalance().getFrozen();

        // A zero value shows "0.00"; any other value is cut to the coin's asset precision, so with
        // precision 4 a total of "1.234567" is shown at four places.
        String totalDisplay = NumberUtil.isZero(total) ? "0.00" : NumberUtil.truncate(total, coinType.getAssetPrecision());
        String availableDisplay2 = NumberUtil.isZero(availableDisplay) ? "0.00" : NumberUtil.truncate(availableDisplay, coinType.getAssetPrecision());
        String freeDisplay2 = NumberUtil.isZero(freeDisplay) ? "0.00" : NumberUtil.truncate(freeDisplay, coinType.getAssetPrecision());

        coinTotalTV.setText(totalDisplay);
        coinAvailableTV.setText(availableDisplay2);
        coinFreezeTV.setText(freeDisplay2);
    }

    /**
     * A null coin is ignored. Otherwise the coin and its code go to the presenter and the withdraw
     * parameters, the header and balances are drawn, and the condition and tips are requested. The
     * condition is fetched even when the code is null, but tips only when it is not.
     */
    public void setCoin(CoinType coinType) {
        if (coinType == null) {
            return;
        }

        WithdrawPresenter presenter = withdrawPresenter;
        presenter.coinType = coinType;
        String code = presenter.coinCode = coinType.getCode();
        presenter.withdrawParams.setAsset(code);

        Glide.with(this)
                .load(coinType.getIcon())
                .into(coinIcon);

        coinSimpleNameTV.setText(coinType.getCode());

        updateBalanceView(coinType);

        presenter.repository.api.getWithdrawCondition(ApiPaths.baseUrl, presenter.coinCode)
                .as(presenter.bindLifecycle())
                .subscribe(new WithdrawConditionObserver2(presenter));

        if (presenter.coinCode != null) {
            presenter.repository.api.getWithdrawTips(ApiPaths.baseUrl, presenter.coinCode)
                    .as(presenter.bindLifecycle())
                    .subscribe(new AssetTipObserver(presenter));
        }
    }

    /**
     * Each view is null-checked so the method is harmless before binding. Emptying the fields
     * makes the enable watcher turn the commit button off.
     */
    public final void clearInputs() {
        if (extractCoinET != null) {
            extractCoinET.setText("");
        }

        if (withdrawQuantityET != null) {
            withdrawQuantityET.setText("");
        }

        if (addressTagET != null) {
            addressTagET.setText("");
        }

        if (withdrawToAccountTV != null) {
            // Sets the zero line directly, so the reset does not depend on the quantity watcher
            // having fired.
            withdrawToAccountTV.setText(FragmentUtils.formatAssetLine("0", "0", withdrawPresenter.coinCode));
        }
    }
}
