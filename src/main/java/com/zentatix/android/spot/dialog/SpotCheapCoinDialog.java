/*
 * Shows a notice about a market whose pair code carries a size suffix, filling the text from a
 * SpotMarketInfo passed under "market". Tapping the open button appends the market's quote asset
 * to a comma-separated list stored under "spot_cheap_coin_isshow". Every button then dismisses the
 * dialog.
 */
package com.zentatix.android.spot.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.spot.data.SpotMarketInfo;

import app.common.util.AppUtils;
import app.util2.KeyValueStore;

public class SpotCheapCoinDialog extends BaseDialog implements View.OnClickListener {

  /**
   * A single shared instance, created when the class loads.
   */
  public static SpotCheapCoinDialog instance = new SpotCheapCoinDialog();

  public SpotMarketInfo marketInfo;

  public SpotCheapCoinDialog() {
  }

  @Override public int getLayoutId(boolean fullscreen) {

    return R.layout.dialog_spot_cheap_coin;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    ImageView close = view.findViewById(R.id.coin_close);
    TextView openCoin = view.findViewById(R.id.tv_open_coin);
    TextView cancel = view.findViewById(R.id.cheap_coin_cancel);
    TextView content = view.findViewById(R.id.desc);

    openCoin.setOnClickListener(this);
    cancel.setOnClickListener(this);

    close.setOnClickListener(this);

    marketInfo = (SpotMarketInfo) getArguments().getSerializable("market");
    if (marketInfo != null) {
      String baseAsset = AppUtils.splitPairSymbol(marketInfo.getCode())[0];
      // The suffixes are tested in the order "-K", "-M", "-B", so a code containing more than one
      // takes the first match. A code with no suffix gives an empty unit.
      String kOrM = marketInfo.getCode().contains("-K") ? "1000"
          : marketInfo.getCode().contains("-M") ? AppUtils.getStringById(R.string.text_unit_W)
              : marketInfo.getCode().contains("-B") ? AppUtils.getStringById(R.string.text_unit_hundred) : "";

      // The format receives the base asset, the unit, and then the spot base symbol four times.
      content.setText(AppUtils.getStringWithArgs(R.string.text_tip_open_cheap_coin2, baseAsset,
          kOrM, AppUtils.getSpotBaseSymbol(marketInfo), AppUtils.getSpotBaseSymbol(marketInfo),
          AppUtils.getSpotBaseSymbol(marketInfo), AppUtils.getSpotBaseSymbol(marketInfo)));
    }
  }

  @Override public void onClick(View view) {

    int id = view.getId();
    if (id == R.id.tv_open_coin) {

      String quoteCoin = marketInfo.getQuote_asset();

      KeyValueStore keyValueStore = KeyValueStore.createDefault();
      // The current value is read through a second default store, and the new entry is appended
      // after a comma. For example, "A" with quote "USDT" becomes "A,USDT".
      String shows = KeyValueStore.createDefault().getString("spot_cheap_coin_isshow");
      shows += ("," + quoteCoin);
      // The longer list is written only when the store reports it is available; otherwise the tap
      // stores nothing.
      if (keyValueStore.isAvailable()) {
        keyValueStore.mmkv.putString("spot_cheap_coin_isshow", shows);
      }
    }

    // Reached for the close, cancel and open buttons alike.
    dismissDialog2();
  }
}
