/*
 * Opens the counter screen with the holder's symbolId as the "_id" string extra, and ignores
 * clicks that ViewUtil.isFastClick flags.
 */
package app.calrerex.detail.ui;

import android.view.View;

import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexCounterActivity;

public final class CounterClickListener implements View.OnClickListener {

    public final CalreRexDetailHolder presenter;

    public CounterClickListener(CalreRexDetailHolder holder) {
        super();
        presenter = holder;
    }

    @Override
    public final void onClick(View v) {
        CalreRexDetailHolder holder = presenter;
        if (!ViewUtil.isFastClick()) {
            RouteBuilder builder = Router2.getInstance().newPostcard(CalreRexCounterActivity.class);
            // symbolId is read when the click happens, so it reflects the latest setSymbolId or
            // refreshSymbolViews call.
            String symbolId = holder.symbolId;
            builder.extras.putString("_id", symbolId);
            builder.navigateIn(v.getContext());
        }
    }
}
