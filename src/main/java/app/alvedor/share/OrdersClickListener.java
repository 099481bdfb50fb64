/*
 * Opens the orders activity from the page, but only for a logged-in user. checkLoginOrRedirect
 * deals with the logged-out case and navigation is skipped. Rapid repeat taps are ignored.
 */
package app.alvedor.share;

import android.view.View;

import com.zentatix.android.derivatives.alvedor.ac.AlveDorOrdersActivity;

import app.account.manager.AccountManager;
import app.router.Router2;
import app.util2.ViewUtil;

public final class OrdersClickListener implements View.OnClickListener {
    public final AlveDorPageBinder owner;

    public OrdersClickListener(AlveDorPageBinder binder) {
        this.owner = binder;
    }

    @Override
    public final void onClick(View v) {
        if (!ViewUtil.isFastDoubleClick()) {
            if (AccountManager.getInstance().checkLoginOrRedirect(v.getContext())) {
                Router2.getInstance().newPostcard(AlveDorOrdersActivity.class).navigateIn(v.getContext());
            }
        }
    }
}
