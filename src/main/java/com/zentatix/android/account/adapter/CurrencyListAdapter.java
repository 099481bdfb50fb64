/*
 * Binds exchange-rate entries to rows of a currency list. Each row shows the entry's name with a
 * short code taken from its trading pair, and a checker that shows whether the entry is enabled.
 */
package com.zentatix.android.account.adapter;

import androidx.annotation.NonNull;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

public class CurrencyListAdapter extends BaseQuickAdapter {
  public CurrencyListAdapter() {
    super(R.layout.listitem_currency_set_layout, null);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, Object item) {
    // Items must be ExRateData; any other type makes this cast throw ClassCastException.
    ExRateData currency = (ExRateData) item;
    String pair = currency.getPair();
    // 取交易对 "_" 之前的部分作为简称
    String shortName = "";
    // A null pair, or one with no underscore, leaves the short name empty, so the title renders as
    // "Name ()".
    if(pair != null && pair.contains("_")) {
      shortName = pair.substring(0,  pair.indexOf("_"));
    }

    // For example, name "Dollar" and pair "USD_CNY" render as "Dollar (USD)".
    holder.setText(R.id.itemTitle, String.format("%1$s (%2$s)", currency.getName(), shortName));
    holder.setChecked(R.id.itemLanguageChecker, currency.isEnable());
  }
}
