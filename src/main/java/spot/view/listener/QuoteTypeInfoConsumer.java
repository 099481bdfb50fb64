/*
 * Opens a tips dialog in the buy/sell layout's context. The quote type's name is the title and its
 * intro string, passed through AppUtils.resolveText, is the body.
 */
package spot.view.listener;

import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;
import com.zentatix.android.spot.data.QuoteTypeParams;
import com.zentatix.android.spot.view.TradingBuySellLayout;

import app.common.util.AppUtils;

import java.util.function.Consumer;

public class QuoteTypeInfoConsumer implements Consumer<QuoteTypeParams> {
  public final TradingBuySellLayout layout;

  public QuoteTypeInfoConsumer(TradingBuySellLayout layout) {
    this.layout = layout;
  }

  @Override
  public void accept(QuoteTypeParams quoteTypeParams) {
    TipsStyle2Dialog.newInstance(quoteTypeParams.getName(),
        AppUtils.resolveText(quoteTypeParams.getIntroString())).showDialog(layout.getContext());
  }
}
