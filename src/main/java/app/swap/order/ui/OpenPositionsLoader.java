/*
 * Acts as a step in an Rx chain: it takes a loaded list of open positions, shows it, and returns
 * the source of the open-orders count. A non-empty list has its volumes formatted, is shown, and
 * has its symbols subscribed through the position helper. An empty or null list clears the view
 * and triggers updatePositionList. The count comes from the server when refreshFromServer is set;
 * otherwise it is the list's size.
 */
package app.swap.order.ui;

import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import com.zentatix.android.derivatives.swap.data.SwapOPCount;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class OpenPositionsLoader implements Function<List, ObservableSource<SwapOPCount>> {
    public final SwapOpenPositionsOrderPresenter presenter;
    public final boolean refreshFromServer;

    public OpenPositionsLoader(SwapOpenPositionsOrderPresenter presenter, boolean refreshFromServer) {
        this.presenter = presenter;
        this.refreshFromServer = refreshFromServer;
    }

    @Override
    public final ObservableSource<SwapOPCount> apply(List items) throws Exception {
        if (AppUtils.isListNotEmpty(items)) {
            presenter.formatVolumes(items);
            presenter.view.showItems(items, false);
            // The helper's subscribe is called before the item symbols are handed to it.
            presenter.positionHelper.subscribe();
            presenter.positionHelper.subscribeSymbols(items);
        } else {
            presenter.view.showItems(null, false);
            presenter.updatePositionList();
        }

        Observable<SwapOPCount> observable;
        if (refreshFromServer) {
            SwapApiClient positionRepository = presenter.positionRepository;
            // Server count: the request goes to the repository's own host.
            observable = positionRepository.service.getOpsCount(positionRepository.getHost());
        } else {
            // Local count: a list of 5 items yields SwapOPCount(5), and a null list yields 0.
            int total = items != null ? items.size() : 0;
            observable = Observable.just(new SwapOPCount(total));
        }
        return observable;
    }

}
