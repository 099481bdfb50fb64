/*
 * Keeps the buy panel's submit button in step with the stake field and the login state on every
 * edit.
 */
package calrerex.ui.listeners;

import android.text.Editable;

import com.zentatix.android.derivatives.bullbear.view.CalreRexBuyLayout;

import app.account.manager.AccountManager;
import app.base.textwatch.SimpleTextWatcher;
import app.util2.NumberUtil;

/**
 * Stake input of a bull/bear buy panel: a logged-in user can submit only a positive stake; a
 * logged-out user keeps the button, which leads to login.
 */
public class AmountTextWatcher extends SimpleTextWatcher {

    public final CalreRexBuyLayout layout;

    public AmountTextWatcher(CalreRexBuyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // There is nothing to update until the panel's button exists.
        if (layout.submitBtn == null) {
            return;
        }
        boolean loggedIn = AccountManager.getInstance().isLoggedIn();
        // Logged out, the button is always enabled whatever the text. Logged in, it follows
        // NumberUtil.isPositive on the trimmed text, and a null Editable passes null.
        layout.submitBtn.setEnabled(!loggedIn || NumberUtil.isPositive(s == null ? null : s.toString().trim()));
    }
}
