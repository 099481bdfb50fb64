/*
 * Fills one referral row from a RebateListData: the referral id, the registration count, the
 * formatted fee discount and the BTC and USDT commission totals with their labels. The btc and
 * usdt values come from RebateListData.setBTCAndUSDT. If that method has not run, or found no
 * matching symbol, the row shows "0.00" and the default symbol. The commission view gets a
 * listener built from this row's data, and a second view is passed to the adapter's own click
 * handling.
 */
package com.zentatix.android.rebate.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.rebate.data.RebateCommissionData;
import com.zentatix.android.rebate.data.RebateListData;

import app.common.util.AppUtils;
import f.d.a.rebate.click.RebateCommissionClickListener;

import java.util.List;

public class SuperRebateAdapter extends BaseQuickAdapter {

    public SuperRebateAdapter(@Nullable List<RebateListData> data) {
        super(2131558789, null);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder baseViewHolder, Object objects) {
        RebateListData listData = (RebateListData) objects;
        baseViewHolder.setText(2131363681, listData.getReferral_id());
        baseViewHolder.setText(2131362662, listData.getReg_nums());
        // The fee discount is passed through AppUtils.formatLocalizedValue, while the other fields
        // are shown as stored strings.
        baseViewHolder.setText(2131362333, AppUtils.formatLocalizedValue(listData.getFee_discount()));

        RebateCommissionData usdt = listData.getUsdt();
        // A missing USDT entry shows "0.00", and its label is built from the same format string
        // with "USDT" as the argument.
        baseViewHolder.setText(2131362348, usdt != null ? usdt.getVolume() : "0.00");
        baseViewHolder.setText(2131362349, AppUtils.getStringWithArgs(2131820926, usdt != null ? usdt.getSymbol() : "USDT"));

        RebateCommissionData btc = listData.getBtc();
        // The BTC entry follows the same null fallback, with "BTC" as the default label argument.
        baseViewHolder.setText(2131362346, btc != null ? btc.getVolume() : "0.00");

        baseViewHolder.setText(2131362347, AppUtils.getStringWithArgs(2131820926, btc != null ? btc.getSymbol() : "BTC"));

        // The listener receives this row's data and holder, so it acts on the row that was
        // clicked.
        baseViewHolder.setOnClickListener(2131362724, new RebateCommissionClickListener(listData, baseViewHolder));

        // This view gets no listener here; its clicks go through the adapter-level handling.
        baseViewHolder.addOnClickListener(2131362661);
    }
}
