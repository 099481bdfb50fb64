/*
 * Handles a tap on a currency list row by making the tapped pair the only enabled entry and saving
 * it as the selected exchange rate. The tap is ignored when ViewUtil.isFastClick reports a rapid
 * repeat or when AppUtils.checkLogin returns false. Rows are matched by pair string rather than by
 * position, and the adapter is then redrawn so each row shows its new enabled state.
 */
package app.account.observers;

import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.account.ac.CurrencyListActivity;
import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.account.presenter.CurrencyListPresenter;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;

import java.util.List;
import java.util.Objects;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.util2.ViewUtil;

public final class CurrencyListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CurrencyListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CurrencyListActivity host = activity;
        Objects.requireNonNull(host);
        if (!ViewUtil.isFastClick() && AppUtils.checkLogin(host)) {
            CurrencyListPresenter currencyListPresenter = host.presenter;
            List<ExRateData> list = baseQuickAdapter.data;
            ExRateData item = (ExRateData) baseQuickAdapter.getItem(i);
            Objects.requireNonNull(currencyListPresenter);
            if (list != null && item != null) {
                // Each row whose pair equals the tapped pair is enabled and saved, and every other
                // row is disabled. For rows A, B and C with a tap on B, A and C end up disabled
                // and B is saved. Duplicate pairs would each be enabled, with saveSelectedRate
                // called once for each.
                for (int index = 0; index < list.size(); index++) {
                    ExRateData exRateData = list.get(index);
                    if (TextUtils.equals(exRateData.getPair(), item.getPair())) {
                        exRateData.setEnable(true);
                        AccountManager.getInstance().exRateManager.saveSelectedRate(exRateData);
                    } else {
                        exRateData.setEnable(false);
                    }
                }
            }
            // Runs even when the list or the tapped item is null, so every accepted tap triggers a
            // redraw.
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    public CurrencyListItemClickListener(CurrencyListActivity activity) {
        this.activity = activity;
    }
}
