/*
 * Merges only the auth flags of a fetched AccountData into the account AccountManager already
 * holds.
 */
package app.account.manager;

import com.zentatix.android.account.api.data.AccountData;

import app.ui.mvp.BasePresenterObserver;

public class AccountInfoSubscriber extends BasePresenterObserver<AccountData> {
    public final AccountManager manager;

    public AccountInfoSubscriber(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(AccountData data) {
        // Skipped when either the response or the held account is null, so a manager without an
        // account is never given a partial one.
        if (data != null && this.manager.accountData != null) {
            this.manager.accountData.setAuth(data.getAuth());
        }
    }

}
