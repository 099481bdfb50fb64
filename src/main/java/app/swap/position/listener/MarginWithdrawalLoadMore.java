/*
 * Loads the next page of margin records for the withdrawal dialog when the list asks for more.
 */
package app.swap.position.listener;

import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.derivatives.swap.dialog.MarginWithdrawalDialog;
import com.zentatix.android.derivatives.swap.presenter.MarginWithdrawalDialogPresenter;

import app.account.manager.AccountManager;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.MarginWithdrawalLoadMoreObserver;
import app.ui.callback.Reloadable;

public final class MarginWithdrawalLoadMore implements Reloadable {
    public final MarginWithdrawalDialog dialog;

    public MarginWithdrawalLoadMore(MarginWithdrawalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void reload() {
        MarginWithdrawalDialogPresenter presenter = dialog.presenter;
        // Nothing is requested for a logged-out user or when the presenter has no previous-page
        // link.
        if (AccountManager.getInstance().isLoggedIn()) {
            PageInfo pageInfo = presenter.pageInfo;
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                SwapApiClient apiClient = presenter.repository;
                String prev = presenter.pageInfo.getPrev();
                // The request follows the server's paging link rather than building a page number,
                // and it is bound to the presenter's lifecycle.
                apiClient.service.getMarginByUrl(apiClient.buildUrl(prev))
                        .as(presenter.bindToLifecycle())
                        .subscribe(new MarginWithdrawalLoadMoreObserver(presenter, presenter.viewModel, 102));
            }
        }
    }
}
