/*
 * Lets the user pick a payment method for an OTC order and then submit it. The order is rebuilt
 * from an OTCOrderParams that arrives serialized in the intent, and the presenter owns it together
 * with the repository. The screen shows the order amount and the reference price. It registers
 * observers on view-model live data for the pay-type list, the quote and fund-password
 * verification, and those observers drive later updates. On commit, the selected type is written
 * into the order params. A buy places the order at once, while a sell opens the account service's
 * verification dialog instead.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.i.IAccountService;
import com.zentatix.android.account.api.vm.InputFundPasswordViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.adapter.SelectPaytypeAdapter;
import com.zentatix.android.otc.data.OTCOrderParams;
import com.zentatix.android.otc.data.SelectPayTypeData;
import com.zentatix.android.otc.presenter.OTCSelectPayTypePresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;
import com.gyf.immersionbar.ImmersionBar;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.otc.callback.PaycoinOrderFinishObserver;
import app.otc.order.observer.PayTypeListObserver;
import app.otc.order.observer.SelectPayTypeQuoteObserver;
import app.otc.order.observer.VerifyPasswordObserver;
import app.router.Router2;
import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class OTCSelectPayTypeActivity extends BaseActivityWrapper implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.currentPriceTV)
    public TextView         currentPriceTV;
    @BindView(R2.id.refPriceTV)
    public TextView         refPriceTV;
    @BindView(R2.id.refVolTV)
    public TextView         refVolTV;
    @BindView(R2.id.recyclerView)
    public RecyclerView     recyclerView;
    @BindView(R2.id.commitTV)
    public CommitButton     commitTV;
    public OTCSelectPayTypePresenter presenter;

    public SelectPaytypeAdapter payTypeAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_otc_paytype_layout, null);
    }

    @Override
    public void onContentViewCreated(View containerView) {
        getLayout().setBackgroundColor(AppUtils.getColor(R.color.color_f5f5f6));
        // The presenter must exist before anything below, because the title, refreshPriceTexts and
        // the commit text all read presenter.isBuy() or the order params.
        presenter = new OTCSelectPayTypePresenter(this, (OTCOrderParams) this.getIntent().getSerializableExtra("java_object"));
        setTitleRes(presenter.isBuy() ? R.string.otc_select_buy_type : R.string.otc_select_sell_type);
        ViewModelProvider provider = AppBootstrap.viewModelProviderForActivity(this);
        SaleTransactionViewModel model = provider.get(SaleTransactionViewModel.class);
        // A newly created view model may hold null live-data fields, so each one is created before
        // observe is called; a retained model keeps its existing instance and its pending value.
        if (model.payTypeListLiveData == null) {
            model.payTypeListLiveData = new MutableLiveData<>();
        }
        model.payTypeListLiveData.observe(this, new PayTypeListObserver(this));
        if (model.selectPayTypeQuoteLiveData == null) {
            model.selectPayTypeQuoteLiveData = new MutableLiveData<>();
        }
        model.selectPayTypeQuoteLiveData.observe(this, new SelectPayTypeQuoteObserver(this));
        InputFundPasswordViewModel idModel = AppBootstrap.viewModelProviderForActivity(this).get(InputFundPasswordViewModel.class);
        if (idModel.verifyParams == null) {
            idModel.verifyParams = new MutableLiveData<>();
        }
        idModel.verifyParams.observe(this, new VerifyPasswordObserver(this));
        refreshPriceTexts();
        // The adapter starts with null data, so clickCommit returns early until a list has been
        // set on it.
        payTypeAdapter = new SelectPaytypeAdapter(null);
        recyclerView.setAdapter(payTypeAdapter);
        payTypeAdapter.onItemClickListener = this;
        commitTV.bind(this);
        commitTV.setCommitTextTV(AppUtils.getString(presenter.isBuy() ? R.string.otc_confirm_buy : R.string.otc_confirm_sell));
        presenter.subscribeCoinPrice();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f5f5f6).navigationBarColor(com.zentatix.android.base.component.R.color.colorPrimary).statusBarDarkFont(true).init();
    }

    /**
     * Computes the amount shown at the top and writes it back into the order params, so the order
     * that is later placed carries the displayed value.
     */
    public final void refreshPriceTexts() {
        // Price type 2 means the amount was entered directly; otherwise it is price * volume
        String amount = presenter.orderParams == null || presenter.orderParams.getPrice_type() == 2 ? presenter.getOrderParams().getAmount() : NumberUtil.multiplyScaled(presenter.getOrderParams().getPrice(), presenter.getOrderParams().getVolume(), 2);
        // Amounts above 1000 lose their decimals, while smaller ones keep two; for example, price
        // 6.5 and volume 200 give 1300.00, which becomes 1300, but 999.99 is kept as is.
        if (NumberUtil.isGreaterThan(amount, "1000")) {
            amount = NumberUtil.truncate(amount, 0);
        }
        presenter.getOrderParams().setAmount(amount);
        currentPriceTV.setText(AppUtils.getStringWithArgs(R.string.otc_currency_symbol, amount));
        refPriceTV.setText(AppUtils.getStringWithArgs(R.string.otc_ref_up, presenter.getOrderParams().getRefUnitPrice(), presenter.getOrderParams().getCurrency(), presenter.getOrderParams().getCoin()));
        refVolTV.setText(AppUtils.getStringWithArgs(R.string.merge_string, presenter.getOrderParams().getVolume(), presenter.getOrderParams().getCoin()));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item, an add-payment entry and an entry with no merchant online all leave the
        // current selection untouched.
        SelectPayTypeData item = (SelectPayTypeData) adapter.getItem(position);
        if (item == null) return;
        if (item.isAddAction()) {
            //添加支付方式
            Router2.getInstance().newPostcard(OTCSetPaymentMethodActivity.class).navigateIn(this);
            return;
        }
        if (item.isNoMerchantOnline()) {
            return;
        }
        // Clears every other item's flag so at most one entry is selected, then redraws the list
        // and enables commit.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ((SelectPayTypeData) adapter.getItem(i)).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        commitTV.setEnabled(true);
    }

    @OnClick({R2.id.commitTV})
    public void clickCommit(View view) {
        // Returns when payTypeAdapter.data is empty.
        if (!AppUtils.isListNotEmpty(payTypeAdapter.data)) return;

        // Copies the first selected item's type; if nothing is selected, the paytype already in
        // the order params is left unchanged.
        for (int i = 0; i < payTypeAdapter.getItemCount(); i++) {
            SelectPayTypeData item = (SelectPayTypeData) payTypeAdapter.getItem(i);
            if (item.isSelected()) {
                presenter.getOrderParams().setPaytype(item.getType());
                break;
            }
        }
        // A buy needs no password, so the order is placed immediately and bound to the presenter's
        // lifecycle. A sell instead asks the account service, looked up by route path, to show its
        // verification dialog; if that lookup returns null, the click does nothing.
        if (presenter.isBuy()) {
            presenter.repository.placeOrder(presenter.orderParams).as(presenter.bindToLifecycle()).subscribe(new PaycoinOrderFinishObserver(presenter, presenter.viewModel, 666));
        } else {
            IAccountService accountService = (IAccountService) Router2.getInstance().buildPostcard("/account/iservice").navigate();
            if (accountService != null) {
                accountService.showVerifyDialog(this, 12, 1);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only the sell flow re-subscribes to the coin price when the screen returns to the
        // foreground.
        if (!presenter.isBuy()) {
            presenter.subscribeCoinPrice();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
