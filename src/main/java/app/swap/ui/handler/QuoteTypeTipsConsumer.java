/*
 * Shows a TipsStyle2Dialog in the buy layout's context, titled with the quote type's name and with
 * its intro string as the body.
 */
package app.swap.ui.handler;

import app.common.util.AppUtils;

import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;
import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.spot.data.QuoteTypeParams;

import java.util.function.Consumer;

public final class QuoteTypeTipsConsumer implements Consumer<QuoteTypeParams> {
    public final SwapBuyLayout buyLayout;

    public QuoteTypeTipsConsumer(SwapBuyLayout buyLayout) {
        this.buyLayout = buyLayout;
    }

    @Override
    public final void accept(QuoteTypeParams params) {
        // getIntroString must return a valid string resource id, because it is resolved through
        // AppUtils.getString.
        TipsStyle2Dialog.newInstance(params.getName(), AppUtils.getString(params.getIntroString()))
                .showDialog(buyLayout.getContext());
    }
}
