package com.zentatix.android.asset.ac;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.fragment.InternalTransferFragment;
import com.zentatix.android.asset.fragment.WithdrawCoinFragment;
import com.zentatix.android.asset.view.BlockTabsLayout;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;

/**
 * Withdraw one coin: on chain to an address (tab 0) or to another user of the exchange (tab 1).
 * The coin comes in the "coin_type" extra, on start and again from the coin picker through
 * onNewIntent; "type" 3 opens the transfer tab first.
 */
public class WithdrawActivity extends BaseActivityWrapper {

    public BlockTabsLayout tabsLayout;
    public WithdrawCoinFragment withdrawFragment;
    public InternalTransferFragment transferFragment;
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
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_withdraw_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.withdraw);
        tabsLayout = contentView.findViewById(R.id.withdrawTabsLayout);
        tabsLayout.setOnTabChangeListener(new TabsListener(this));
        applyCoin(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        applyCoin(intent);
    }

    /** Builds both pages for the coin of the intent; pages of an earlier coin are dropped. */
    public void applyCoin(Intent intent) {
        CoinType coin = intent == null ? null : (CoinType) intent.getSerializableExtra("coin_type");
        int type = intent == null ? SelectCoinActivity.TYPE_WITHDRAW : intent.getIntExtra("type", SelectCoinActivity.TYPE_WITHDRAW);
        Bundle arguments = new Bundle();
        arguments.putSerializable("coin_type", coin);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (withdrawFragment != null) {
            transaction.remove(withdrawFragment);
        }
        if (transferFragment != null) {
            transaction.remove(transferFragment);
        }
        withdrawFragment = new WithdrawCoinFragment();
        withdrawFragment.setArguments(new Bundle(arguments));
        withdrawFragment.pagerItem = false;
        transferFragment = new InternalTransferFragment();
        transferFragment.setArguments(new Bundle(arguments));
        transferFragment.pagerItem = false;
        transaction.add(R.id.withdrawContainer, withdrawFragment);
        transaction.add(R.id.withdrawContainer, transferFragment);
        transaction.hide(withdrawFragment).hide(transferFragment);
        transaction.commitNow();
        int tab = type == SelectCoinActivity.TYPE_TRANSFER ? 1 : 0;
        RadioButton button = tabsLayout.findViewById(tab == 1 ? R.id.rbOption2 : R.id.rbOption1);
        if (button.isChecked()) {
            showTab(tab);
        } else {
            // Checking the button calls showTab through the tab listener.
            button.setChecked(true);
        }
    }

    public void showTab(int position) {
        currentTab = position;
        Fragment show = position == 1 ? transferFragment : withdrawFragment;
        Fragment hide = position == 1 ? withdrawFragment : transferFragment;
        if (show == null || hide == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(hide).show(show).commitNowAllowingStateLoss();
    }
}
