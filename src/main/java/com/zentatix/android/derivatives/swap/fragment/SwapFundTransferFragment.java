/*
 * Transfer form for swap assets: the user picks a coin, types or fills in a quantity and commits a
 * transfer request. A SwapFundTransferPresenter built from the "from" argument holds the selected
 * asset code, transfer mode, balance, precision and API client, and the fragment reads those
 * fields directly. Text edits drive the alert label and the commit button. A commit sends the
 * request and routes its result to an observer tied to the presenter's view model, and each
 * showing of the fragment reloads the balance.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.ac.SwapAccountAvailableCoinListActivity;
import com.zentatix.android.derivatives.swap.presenter.SwapFundTransferPresenter;
import com.zentatix.android.derivatives.swap.vm.FundTransferViewModel;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.router.RouteBuilder;
import app.router.Router2;
import app.swap.api.SwapApiClient;
import app.swap.listener.FundTransferObserver;
import app.options.animation.ViewAnimationBuilder;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

/**
 * swap划转
 */
public class SwapFundTransferFragment extends MultipleFragment implements LifecycleContext {

    @BindView(R.id.yb_fund_transfer_coin_content_layout)
    public ConstraintLayout coinContentLayout;
    @BindView(R.id.yb_fund_transfer_coin_icon)
    public ImageView coinIconIV;
    @BindView(R.id.yb_fund_transfer_coin_name)
    public TextView coinNameTV;
    @BindView(R.id.yb_fund_transfer_quantity_alert)
    public TextView quantityAlertTV;
    @BindView(R.id.yb_fund_transfer_quantity)
    public DecimalEditTextView transferQuantityET;
    @BindView(R.id.yb_fund_transfer_most_quantity)
    public TextView mostTransferQuantityTV;

    @BindView(R.id.yb_fund_transfer_commit)
    public CommitButton commitTV;
    @BindView(R.id.yb_fund_transfer_nodata_text)
    public TextView nodataTV;

    /**
     * Created in onContentViewCreated, so it is null before the view exists; reload checks for
     * that.
     */
    public SwapFundTransferPresenter presenter;

    /**
     * Runs after every change to the quantity field, including the setText calls in clickAllQty
     * and clickCommit: non-empty text shows the alert and enables commit, empty text hides it and
     * disables commit.
     */
    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(TextUtil.getEditableString(s))) {
                setQuantityAlertVisible(SwapFundTransferFragment.this, true);
                commitTV.setEnabled(true);
            } else {
                setQuantityAlertVisible(SwapFundTransferFragment.this, false);
                commitTV.setEnabled(false);
            }
        }
    };

    /**
     * Slides and fades the alert in or out over 300 ms. The current visibility is checked first,
     * so repeated calls with the same state, one per keystroke, do not restart the animation. For
     * a 40 px tall label, showing runs the top margin from -40 to 0 while alpha goes from 0 to 1.
     */
    public static void setQuantityAlertVisible(SwapFundTransferFragment fragment, boolean visible) {
        if (visible) {
            if (fragment.quantityAlertTV.getVisibility() != View.VISIBLE) {
                fragment.quantityAlertTV.setVisibility(View.VISIBLE);
                ViewAnimationBuilder builder = new ViewAnimationBuilder();
                TextView quantityAlertTV = fragment.quantityAlertTV;
                builder.target = quantityAlertTV;
                builder.topMargin(-quantityAlertTV.getHeight(), 0.0F);
                builder.alpha(0.0F, 1.0F);
                builder.duration(300L);
                builder.start();
            }
        } else if (fragment.quantityAlertTV.getVisibility() != View.GONE) {
            ViewAnimationBuilder builder = new ViewAnimationBuilder();
            TextView quantityAlertTV = fragment.quantityAlertTV;
            builder.target = quantityAlertTV;
            builder.topMargin(0.0F, -quantityAlertTV.getHeight());
            builder.alpha(1.0F, 0.0F);
            builder.duration(300L);
            builder.start();

            fragment.quantityAlertTV.setVisibility(View.GONE);
        }
    }

    /**
     * @param from 进入账户划转页面的来源
     */
    public static SwapFundTransferFragment newInstance(String from) {
        // A new fragment has no arguments yet, so a Bundle is made; onContentViewCreated reads
        // "from" back and hands it to the presenter.
        SwapFundTransferFragment fragment = new SwapFundTransferFragment();
        Bundle arg = fragment.getArguments();
        if (arg == null) {
            arg = new Bundle();
        }
        arg.putString("from", from);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.yb_fragment_fund_transfer, null);
    }

    @Override
    public void onContentViewCreated(View view) {

        // Assumes the fragment was built by newInstance; without arguments arg is null and the
        // next line throws.
        Bundle arg = getArguments();
        String from = arg.getString("from");
        presenter = new SwapFundTransferPresenter(this, from);

        DecimalEditTextView editText = transferQuantityET;
        // Allows up to 9 integer digits; the decimal digit limit comes from the presenter's asset
        // precision.
        editText.setIntegerDigits(9);
        editText.setDecimalDigits(presenter.getAssetPrecision());
        editText.addTextChangedListener(textWatcher);

        commitTV.bind(this);

        FundTransferViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
                .get(FundTransferViewModel.class);
        // The LiveData is created only when absent, so a view model that outlives this view keeps
        // its LiveData; the observer is tied to the fragment's lifecycle and stops receiving once
        // it is destroyed.
        if (viewModel.transferResult == null) {
            viewModel.transferResult = new MutableLiveData<>();
        }
        viewModel.transferResult.observe(this, new FundTransferObserver(this));
    }

    @OnClick(R.id.yb_text_all_qty)
    public void clickAllQty() {
        // Nothing happens until an asset is selected; then the field gets the available balance
        // cut to the asset precision, and the text watcher shows the alert and enables commit.
        if (ViewUtil.isRapidClick()) return;
        if (!TextUtils.isEmpty(presenter.selectedAssetCode)) {
            transferQuantityET.setText(NumberUtil.truncate(
                    presenter.getAvailableBalance(), presenter.getAssetPrecision()));
        }
    }

    @OnClick(R.id.yb_fund_transfer_commit)
    public void clickCommit() {
        // Empty input is ignored; a non-positive value such as "0" shows a toast instead of
        // sending.
        String quantity = TextUtil.getTrimmedText(transferQuantityET);
        if (TextUtils.isEmpty(quantity)) {
            return;
        }
        if (NumberUtil.isPositive(quantity)) {
            // The request carries the host, transfer mode, selected asset code and typed quantity,
            // is bound to the presenter's lifecycle, and its result goes to an observer holding
            // the presenter, its view model and the code 666.
            SwapApiClient apiClient = presenter.repository;
            apiClient.service.transferAsset(apiClient.getHost(), presenter.transferMode,
                    presenter.selectedAssetCode, quantity)
                    .as(presenter.bindToLifecycle())
                    .subscribe(new app.swap.order.ui.FundTransferObserver(presenter, presenter.viewModel, 666));
            // The field is cleared and the keyboard hidden without waiting for the response;
            // clearing fires the text watcher, which hides the alert and disables commit.
            transferQuantityET.setText("");
            AppUtils.hideKeyboardAndClearFocus(getContext(), transferQuantityET);

        } else {
            AppUtils.showToastResource(R.string.m2034);
        }
    }

    @OnClick(R.id.yb_fund_transfer_coin_select_layout)
    public void clickSelectCoinLayout() {
        if (ViewUtil.isRapidClick()) return;
        // Does nothing until the presenter has loaded personal assets.
        if (presenter.personalAssets != null) {
            org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
            SwapPersonalAssetsData personalAssetsData = presenter.personalAssets;
            // Keeps the assets data as the sticky event of its class and posts it, before the coin
            // list screen opens.
            eventBus.postSticky(personalAssetsData);

            RouteBuilder builder = Router2.getInstance().newPostcard(SwapAccountAvailableCoinListActivity.class);
            // Market is 1 when the presenter reports spot-to-swap, otherwise 4.
            builder.extras.putInt("market", presenter.isSpotToSwap() ? 1 : 4);
            builder.extras.putString("from", presenter.transferMode);
            builder.navigateIn(getContext());
        }
    }

    @Override
    public void onSupportVisible() {
        // Reloads the balance on every showing, keeping the selected asset.
        reload(presenter.selectedAssetCode);
    }

    /**
     * A null or empty assetCode keeps the previous selection; with no presenter yet the call does
     * nothing.
     */
    public void reload(String assetCode) {
        if (presenter != null) {
            if (!TextUtils.isEmpty(assetCode)) {
                presenter.selectedAssetCode = assetCode;
            }
            presenter.loadFundTransferBalance();
        }
    }
}
