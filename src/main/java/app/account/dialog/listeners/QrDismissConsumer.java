/*
 * Dismisses the QR code dialog whenever a String is received; the string's value is never read.
 */
package app.account.dialog.listeners;

import com.zentatix.android.account.dialog.WeixinQRcodeDialog;

import io.reactivex.functions.Consumer;

public final class QrDismissConsumer implements Consumer<String> {
    public final WeixinQRcodeDialog dialog;

    public QrDismissConsumer(WeixinQRcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void accept(String s) throws Exception {
        dialog.dismissDialog();
    }
}
