/*
 * Shows the introduce dialog when the symbol icon is clicked, passing the symbol's max return rate
 * under the "asset" argument key. Nothing happens on a fast click, before a symbol is set, or when
 * the rate is null or empty.
 */
package app.calrerex.detail.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util2.ViewUtil;

import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexIntroduceDialog;

public final class IntroduceClickListener implements View.OnClickListener {

    public final CalreRexDetailHolder presenter;

    public IntroduceClickListener(CalreRexDetailHolder holder) {
        super();
        presenter = holder;
    }

    @Override
    public final void onClick(View v) {
        CalreRexDetailHolder holder = presenter;
        if (!ViewUtil.isFastClick()) {
            CalreRexSymbolData symbolData = holder.symbolData;
            if (symbolData != null) {
                String max_return_rate = symbolData.getMax_return_rate();
                if (!TextUtils.isEmpty(max_return_rate)) {
                    CalreRexIntroduceDialog dialog = new CalreRexIntroduceDialog();
                    // If the dialog already has arguments, that bundle is reused and "asset" is
                    // added to it instead of replacing it.
                    Bundle arguments = dialog.getArguments();
                    if (arguments == null) {
                        arguments = new Bundle();
                    }
                    arguments.putString("asset", max_return_rate);
                    dialog.setArguments(arguments);
                    dialog.showDialog(v.getContext());
                }
            }
        }
    }
}
