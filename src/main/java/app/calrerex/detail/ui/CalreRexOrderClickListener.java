/*
 * Opens the order screen for the holder's current symbol. It runs only after a fast-click check
 * and a login check, and the login check may redirect to login instead. The whole
 * CalreRexSymbolData is sent as the serializable "_id" extra.
 */
package app.calrerex.detail.ui;

import android.view.View;

import app.account.manager.AccountManager;
import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.ViewUtil;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexOrderActivity;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;

public final class CalreRexOrderClickListener implements View.OnClickListener {

    public final CalreRexDetailHolder presenter;

    public CalreRexOrderClickListener(CalreRexDetailHolder holder) {
        presenter = holder;
    }

    @Override
    public final void onClick(View v) {
        CalreRexDetailHolder holder = presenter;
        // Because of short-circuit order, the login check and its possible redirect run only for
        // clicks that pass the fast-click filter.
        if (!ViewUtil.isFastClick() && AccountManager.getInstance().checkLoginOrRedirect(v.getContext())) {
            RouteBuilder builder = Router2.getInstance().newPostcard(CalreRexOrderActivity.class);
            CalreRexSymbolData symbolData = holder.symbolData;
            builder.extras.putSerializable("_id", symbolData);
            builder.navigateIn(v.getContext());
        }
    }
}
