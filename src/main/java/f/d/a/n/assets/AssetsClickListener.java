/*
 * Handles the header buttons of the assets page: each tap passes a fast-click guard and is then
 * routed by view id. Every handled button needs a logged-in account and otherwise opens the login
 * flow through the account manager. Records and transfer open their screens through the router,
 * while deposit and withdraw open coin selection with different arguments. Withdrawal adds a
 * second check: without a trade password it opens the prompt to set one instead. Unknown ids do
 * nothing.
 */
package f.d.a.n.assets;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zentatix.android.account.ac.SetMoneyPasswordPromptActivity;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.AssetHistoryActivity;
import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;
import com.zentatix.android.main.fragment.AssetsFragment;

import app.account.manager.AccountManager;
import app.util2.ViewUtil;
import app.router.Router2;

/**
 * 资产页按钮点击回调，未登录时跳转登录(Fragment)
 */
public final class AssetsClickListener implements View.OnClickListener {
    public final AssetsFragment fragment;

    public AssetsClickListener(AssetsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        // Fast clicks are dropped before the id switch, so no button reacts to them.
        if (!ViewUtil.isFastClick()) {
            switch (view.getId()) {
                // The four buttons of the assets header (records, deposit, transfer, withdraw); each
                // goes to its screen only when logged in, otherwise to login.
                case R.id.text_view_search:
                    if (AccountManager.getInstance().isLoggedIn()) {
                        Router2.getInstance().newPostcard(AssetHistoryActivity.class).navigateIn(host.getContext());
                        break;
                    }
                    AccountManager.getInstance().openLogin(host.getContext());
                    break;
                case R.id.text_view_topup:
                    if (AccountManager.getInstance().isLoggedIn()) {
                        // Deposit opens coin selection with the arguments 1 and 1, and withdrawal
                        // below uses 2 and 2; the two calls differ only in these values.
                        SelectCoinActivity.start(host.getContext(), 1, 1);
                        break;
                    }
                    AccountManager.getInstance().openLogin(host.getContext());
                    break;
                case R.id.text_view_convert:
                    if (AccountManager.getInstance().isLoggedIn()) {
                        Router2.getInstance().newPostcard(FundTransferActivity.class).navigateIn(host.getContext());
                        break;
                    }
                    AccountManager.getInstance().openLogin(host.getContext());
                    break;
                case R.id.text_view_withdraw:
                    if (AccountManager.getInstance().isLoggedIn()) {
                        // The trade password is checked only after login; a logged-in user without
                        // one is sent to the set-password prompt instead of coin selection.
                        if (AccountManager.getInstance().isTradePasswordSet()) {
                            SelectCoinActivity.start(host.getContext(), 2, 2);
                            break;
                        }
                        Router2.getInstance().newPostcard(SetMoneyPasswordPromptActivity.class).navigateIn(host.getContext());
                        break;
                    }
                    AccountManager.getInstance().openLogin(host.getContext());
                    break;
                default:
                    break;
            }
        }
    }
}
