/*
 * Hosts two fragments under one tab strip: a page that withdraws to a chain address and a page
 * that transfers to another account, both built from the same "coin_type" extra.
 * onContentViewCreated picks the first tab from the "type" extra and loads both fragments as roots
 * with that one visible. It checks the matching radio button and then attaches TabsListener, which
 * sends later tab picks to showTab. currentTab is the state that showTab compares against.
 * onNewIntent swaps in the new intent and pushes its coin into each page whose presenter already
 * exists.
 */
package com.zentatix.android.asset.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.fragment.InternalTransferFragment;
import com.zentatix.android.asset.fragment.WithdrawCoinFragment;
import com.zentatix.android.asset.view.BlockTabsLayout;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;

/**
 * Withdraw one coin: on chain to an address (tab 0) or to another user of the exchange (tab 1).
 * The coin comes in the "coin_type" extra, on start and again from the coin picker through
 * onNewIntent; "type" 3 opens the transfer tab first.
 */
public class WithdrawActivity extends MultipleFragmentActivity {

    public BlockTabsLayout tabsLayout;
    public WithdrawCoinFragment withdrawFragment;
    public InternalTransferFragment transferFragment;
    /**
     * Index of the visible page: 0 is the withdraw page and 1 is the transfer page. It is set
     * before the first load so that picking the start tab again changes nothing.
     */
    public int currentTab;

    /** Switches the page when a block tab is picked. */
    public static final class TabsListener implements BlockTabsLayout.OnTabChangeListener {
        public final WithdrawActivity activity;

        public TabsListener(WithdrawActivity activity) {
            this.activity = activity;
        }

        public void onTabChanged(int position) {
            activity.showTab(position);
        }
    }

    @Override
    public View createTitleBar() {
        return new TitlebarView(this, R.string.withdraw);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_withdraw_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        tabsLayout = contentView.findViewById(R.id.withdrawTabsLayout);
        // A missing extra gives null, which is stored in the arguments as it is.
        CoinType coin = (CoinType) getIntent().getSerializableExtra("coin_type");
        Bundle arguments = new Bundle();
        arguments.putSerializable("coin_type", coin);
        withdrawFragment = new WithdrawCoinFragment();
        // Each fragment gets its own copy of the arguments bundle, so a key one page puts into its
        // arguments does not appear in the other's.
        withdrawFragment.setArguments(new Bundle(arguments));
        withdrawFragment.pagerItem = false;
        transferFragment = new InternalTransferFragment();
        transferFragment.setArguments(new Bundle(arguments));
        transferFragment.pagerItem = false;
        // Any "type" other than TYPE_TRANSFER opens tab 0, and so does a missing extra, which
        // defaults to TYPE_WITHDRAW.
        int tab = getIntent().getIntExtra("type", SelectCoinActivity.TYPE_WITHDRAW) == SelectCoinActivity.TYPE_TRANSFER ? 1 : 0;
        currentTab = tab;
        // The index picks which fragment, in argument order, starts visible, so this order must
        // match showTab's mapping of 1 to transfer and 0 to withdraw.
        loadMultiRootFragment(R.id.withdrawContainer, tab, withdrawFragment, transferFragment);
        // The listener is set after the tab is checked, so the first page is only loaded once.
        ((RadioButton) tabsLayout.findViewById(tab == 1 ? R.id.rbOption2 : R.id.rbOption1)).setChecked(true);
        tabsLayout.setOnTabChangeListener(new TabsListener(this));
    }

    /** A coin picked again in the coin picker: both pages switch to it. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new coin instead of
        // the one the activity started with.
        setIntent(intent);
        CoinType coin = (CoinType) intent.getSerializableExtra("coin_type");
        // An intent without a coin leaves both pages on their current coin.
        if (coin == null) {
            return;
        }
        // A page is only updated once its presenter is set. A page whose presenter is still null
        // keeps the coin from its original arguments.
        if (withdrawFragment != null && withdrawFragment.withdrawPresenter != null) {
            withdrawFragment.setCoin(coin);
        }
        if (transferFragment != null && transferFragment.presenter != null) {
            transferFragment.applyCoinType(coin);
        }
    }

    /**
     * Called through TabsListener. Position 1 shows the transfer page and hides the withdraw page,
     * and every other value shows the withdraw page.
     */
    public void showTab(int position) {
        if (position == currentTab) {
            return;
        }
        currentTab = position;
        if (position == 1) {
            showHideFragment(transferFragment, withdrawFragment);
        } else {
            showHideFragment(withdrawFragment, transferFragment);
        }
    }
}
