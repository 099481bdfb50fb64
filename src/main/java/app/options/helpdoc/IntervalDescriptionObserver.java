/*
 * Fills the help-document dialog from the presenter's market data each time a new interval
 * description arrives. Title and subtitle come from the parsed option name, the price row and
 * three percent labels from the market data and presenter, and the rate line from the description
 * amount. Last, the ratio seek bar is wired to the dialog and centred.
 */
package app.options.helpdoc;

import androidx.lifecycle.Observer;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.util.StringHelper;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.data.OptionsIntervalDescription;
import com.zentatix.android.derivatives.options.dialog.OptionsHelpDocDialog;
import com.zentatix.android.market.api2.data.MarketData;

public class IntervalDescriptionObserver implements Observer<OptionsIntervalDescription> {

  public final OptionsHelpDocDialog dialog;

  public IntervalDescriptionObserver(OptionsHelpDocDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onChanged(OptionsIntervalDescription description) {
    MarketData marketData = dialog.presenter.coinData;
    // Both values are needed; if either is null, the dialog keeps whatever it showed before.
    if (marketData != null && description != null) {
      OptionsName optionsName = FragmentUtils.parseOptionsName(marketData.getName());
      String title = optionsName.getShortName() + optionsName.getDirName();
      dialog.titleText.setText(title);

      // A bullish option takes the call description and any other takes the put description, each
      // formatted with the asset.
      int subtitleRes = optionsName.isBullish() ? R.string.trade_title_info_contract_list_option_call_desc :
            R.string.trade_title_info_contract_list_option_put_desc;
      String subtitle = AppUtils.getStringWithArgs(subtitleRes, optionsName.getAsset());
      dialog.subtitleText.setText(subtitle);

      String price = marketData.getStrike_price();
      // A strike price of "100" is shown as "$100".
      dialog.priceText.setText(String.format("$%1$s", price));
      dialog.unitText.setText(StringHelper.newBuilder(" ").append(marketData.getBase_asset()).toString());
      dialog.percentLabel0.setText(dialog.presenter.strikePrice);
      dialog.percentLabel50.setText(dialog.presenter.firstPrice);
      dialog.percentLabel100.setText(dialog.presenter.secondPrice);

      dialog.rateText.setText(AppUtils.getStringWithArgs(R.string.trade_option_buy_y, description.getAmount()));

      // The listener is attached before max and progress are set, so the dialog is notified of the
      // move to the midpoint whenever the progress actually changes.
      dialog.ratioSeekBar.setOnSeekBarChangeListener(dialog);
      dialog.ratioSeekBar.setMax(100);
      dialog.ratioSeekBar.setProgress(50);
    }
  }

}
