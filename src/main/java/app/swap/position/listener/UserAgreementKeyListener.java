/*
 * Shared key listener that keeps a dialog from closing on the back key.
 */
package app.swap.position.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class UserAgreementKeyListener implements DialogInterface.OnKeyListener {
    public static final UserAgreementKeyListener INSTANCE = new UserAgreementKeyListener();

    // consumes back key presses so the dialog stays open
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN, so only the press is consumed
        // and the matching release is passed on.
        return keyCode == 4 && event.getAction() == 0;
    }
}
