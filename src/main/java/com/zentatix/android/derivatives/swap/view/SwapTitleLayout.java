/*
 * Title bar of the swap trading screen, inflated into itself and bound through ButterKnife in the
 * three-argument constructor, which the two-argument one delegates to. Tapping the contract name
 * or the change-pair control opens a SwapSwitchDialog for the current contract. The detail control
 * navigates to the market details route, and the more control opens a drop-down of configuration
 * entries. Every action reads the SwapTradingPresenter passed to setPresenter. The pair switch,
 * the details action and the name update do nothing while it is null, while clickMoreView
 * dereferences it directly.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.account.api.data.SwapConfigData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapMoreList;
import com.zentatix.android.derivatives.swap.dialog.SwapSwitchDialog;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.market.api2.data.MarketParams;

import java.util.ArrayList;
import java.util.List;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.router.RouteBuilder;
import app.router.Router2;
import app.swap.ui.handler.TitleLayoutActionConsumer;
import app.util2.ViewUtil;
import swap.config.picker.SwapConfigPopup;

/**
 * 标题
 *
 */

public class SwapTitleLayout extends ConstraintLayout {

    @BindView(R.id.contract_name)
    public TextView contractName;
    @BindView(R.id.latest_price_tv)
    public TextView latestPriceTV;

    /**
     * Source of the contract id, symbol, market info and testnet flag for every handler below.
     */
    public SwapTradingPresenter presenter;
    /**
     * Created on the first tap of the more control and reused afterwards; its entries are rebuilt
     * on every tap.
     */
    public SwapConfigPopup moreMenu;

    public SwapTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.swap_trade_title_layout, this);
        ButterKnife.bind(this);
    }

    public SwapTitleLayout(Context context, AttributeSet attrs) {
        // Passing 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }

    @OnClick({R.id.contract_name, R.id.contract_change_pair})
    public void clickChangePair() {
        // Rapid taps are dropped before the presenter is even checked.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (presenter == null) {
            return;
        }

        String code = presenter.id;
        boolean fromTestnet = presenter.fromTestnet;
        SwapSwitchDialog instance = new SwapSwitchDialog();
        // A freshly created dialog may have no arguments bundle, so one is created only in that
        // case, and any existing keys are kept.
        Bundle arguments = instance.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The dialog receives the contract id under "_id" and the testnet flag under "from".
        arguments.putString("_id", code);
        arguments.putBoolean("from", fromTestnet);
        instance.setArguments(arguments);
        instance.showDialog(getContext());
    }

    @OnClick(R.id.detail_view)
    public void clickDetails() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (this.presenter != null) {
            Context context = this.getContext();
            String symbol = this.presenter.getSymbol();
            // Symbol, market type and testnet flag go into one MarketParams, passed to the route
            // as a Serializable extra under "java_object".
            String type = this.presenter.marketInfo.getType();
            boolean fromTestnet = this.presenter.fromTestnet;
            RouteBuilder builder = Router2.getInstance().buildPostcard("/market/details");
            MarketParams params = new MarketParams(symbol, type, fromTestnet);
            builder.extras.putSerializable("java_object", params);
            builder.navigateIn(context);
        }
    }

    public void updateContractName() {
        if (presenter == null) {
            return;
        }

        // Shows the market name from the presenter's market info; without a presenter the text is
        // left as is.
        String marketName = presenter.marketInfo.getName();
        contractName.setText(marketName);
    }

    public void setPresenter(SwapTradingPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.more_view)
    public void clickMoreView(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }

        if (moreMenu == null) {
            moreMenu = new SwapConfigPopup(getContext());
        }

        // One consumer instance is shared by every entry built on this tap.
        TitleLayoutActionConsumer consumer = new TitleLayoutActionConsumer(SwapTitleLayout.this);

        // 更多配置
        SwapConfigPopup config = moreMenu;
        // Requires setPresenter to have run, since presenter is read here without a null check.
        boolean isFromTestNet = presenter.fromTestnet;
        List<SwapConfigData> swap_more_list = AccountManager.getInstance().getAppConfig().getSwap_more_list();
        ArrayList<SwapConfigData> configs = new ArrayList<>();
        if (AppUtils.isListNotEmpty(swap_more_list)) {
            // only the first funding rate entry is shown, and none in testnet mode
            for (SwapConfigData data : swap_more_list) {
                // For example, with entries [other, rate1, rate2] the list gets only rate1 outside
                // testnet and nothing in testnet; entries that are not funding rate are never
                // added.
                if (isFromTestNet && data.isFundingRate()) {
                    break;
                }
                if (data.isFundingRate()) {
                    // setConsumer changes the object held in the app config, so each tap repoints
                    // that entry at the newest consumer.
                    data.setConsumer(consumer);
                    configs.add(data);
                    break;
                }
            }
        }

        // Default tabs are appended after the funding rate entry, so that entry stays first when
        // present.
        SwapMoreList[] tabs = SwapMoreList.getDefaultTabs();
        for (SwapMoreList tab : tabs) {

            // 如果是模拟交易则不展示指数和资金记录
            if (isFromTestNet && (tab == SwapMoreList.SWAP_INDEX || tab == SwapMoreList.FUND_RECORD)) {
                continue;
            }
            // Each remaining tab becomes an entry with its icon, localized name and id, sharing
            // the same consumer.
            SwapConfigData data = new SwapConfigData(tab.getIcon(), AppUtils.getLocalizedName(tab.getName()), null, tab.getId());
            data.setConsumer(consumer);
            configs.add(data);
        }
        config.configs = configs;
        BaseQuickAdapter<SwapConfigData, BaseViewHolder> adapter = config.adapter;
        // Before the popup has built its adapter, only configs is replaced; once the adapter
        // exists it is also given the new list so the shown rows change.
        if (adapter != null) {
            adapter.setNewData(configs);
        }
        config.setBackgroundAlpha(0.5f);
        // Dims the window background to half opacity, then anchors the popup under the tapped
        // view, shifted 10 pixels down, and hides the keyboard.
        config.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
        AppUtils.hideKeyboardSafely(getContext());

    }
}
