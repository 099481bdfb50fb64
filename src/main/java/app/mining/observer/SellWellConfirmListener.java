/*
 * Holds a sell dialog, an expected confirmation text and the session to sell. On confirmation it
 * posts a sell request for that session through the presenter's mining API and routes the response
 * to a SellWellErrorSubscriber.
 */
package app.mining.observer;

import android.text.TextUtils;

import com.zentatix.android.mining.data.SessionItemData;
import com.zentatix.android.mining.dialog.SellWellDialog;
import com.zentatix.android.mining.presenter.SellWellPresenter;

import f.d.a.q.api.MiningApiHolder;
import app.mining.subscriber.SellWellErrorSubscriber;
import app.network.ApiPaths;

public final class SellWellConfirmListener {
    public final SellWellDialog dialog;
    public final String text;
    public final SessionItemData session;

    public SellWellConfirmListener(SellWellDialog sellWellDialog, String text, SessionItemData sessionItemData) {
        this.dialog = sellWellDialog;
        this.text = text;
        this.session = sessionItemData;
    }

    // sells the session only when the entered text matches the expected confirmation text
    public final void confirmSell(String input) {
        // TextUtils.equals treats two nulls as equal, so a null expected text is matched by a null
        // input.
        if (TextUtils.equals(input, this.text)) {
            SellWellPresenter presenter = this.dialog.presenter;
            // A missing session means a matching input does nothing.
            if (this.session != null) {
                MiningApiHolder apiHolder = presenter.repository;
                String sessionId = this.session.getSession_id();
                apiHolder.api.sellAuction(ApiPaths.HOST, sessionId).as(presenter.autoDispose())
                        .subscribe(new SellWellErrorSubscriber(presenter, presenter.viewModel, 666));
            }
        }
    }
}
