/*
 * Handles one page of open options positions returned for the presenter. A non-empty page is
 * shown, appended to presenter.items and passed to the adapter as a list of symbols to subscribe
 * to. The page's length then decides whether paging continues. A null or empty result only calls
 * setRefreshing(true) and leaves the item list and page counter unchanged.
 */
package app.options.callbacks;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.derivatives.options.data.OptionsOPTResult;
import com.zentatix.android.derivatives.options.presenter.OptionsOpenPositionsOrderPresenter;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class OpenPositionsLoadSubscriber extends BasePresenterObserver {

    public final OptionsOpenPositionsOrderPresenter presenter;

    public OpenPositionsLoadSubscriber(OptionsOpenPositionsOrderPresenter presenter, IViewModel viewModel,
                                       int retryIdentifier) {
        super(viewModel, retryIdentifier);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        OptionsOPTResult data = (OptionsOPTResult) response;
        // A null result and an empty item list take the same path.
        if (data == null || !AppUtils.isListNotEmpty(data.getItems())) {
            presenter.view.setRefreshing(true);
        } else {
            presenter.view.showItems(data.getItems(), true);
            // Items accumulate across pages; nothing in this class clears the list.
            presenter.items.addAll(data.getItems());
            OptionsSubscriptionManager symbolListener = presenter.adapter;
            // The adapter may be absent, in which case the rows are shown but no symbol
            // subscription is made.
            if (symbolListener != null) {
                symbolListener.subscribe(FragmentUtils.toSymbolList(data.getItems()));
            }

            // A full page means more rows may exist, so page advances; with pageSize 20, a page of
            // 20 items moves page from 1 to 2 and calls setLoading, while 15 items leave page at 1
            // and call setRefreshing.
            if (presenter.pageSize <= data.getItems().size()) {
                presenter.page++;
                presenter.view.setLoading(true);
            } else {
                presenter.view.setRefreshing(true);
            }
        }
    }
}
