/*
 * Rebuilds the pair switcher's market list from a grouped market response. It walks each spot
 * group and its secondary groups, keeping the first market seen for each code and applying that
 * market's quote to it. The list is then posted to the view model and handed to the quotes
 * subscriber under the presenter's hash code. marketList and selectedCodes are shared presenter
 * state that is reset for every response with spot groups. A response with no spot groups, or with
 * no usable markets, makes the presenter show its empty state.
 */
package spot.callback;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.SecondaryGroupData;
import com.zentatix.android.spot.presenter.TradePairSwitchPresenter;

import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * 现货交易对切换结果处理观察者
 */
public final class TradePairSwitchConsumer implements Consumer<MarketGroupMaps> {
    public final TradePairSwitchPresenter presenter;

    public TradePairSwitchConsumer(TradePairSwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(MarketGroupMaps response) {
        TradePairSwitchPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        if (response != null && AppUtils.isListNotEmpty(response.getSpot())) {
            // Both collections are cleared together so the code set always matches the list it
            // guards.
            presenter.marketList.clear();
            presenter.selectedCodes.clear();
            boolean hasGroupItems = false;
            for (MarketGroupData group : response.getSpot()) {
                List<SecondaryGroupData> secondaryGroups = group.getItems();
                if (AppUtils.isListNotEmpty(secondaryGroups)) {
                    for (SecondaryGroupData secondaryGroup : secondaryGroups) {
                        // Null secondary groups and ones without items are skipped and do not set
                        // hasGroupItems.
                        if (secondaryGroup != null && AppUtils.isListNotEmpty(secondaryGroup.getItems())) {
                            List<MarketData> markets = secondaryGroup.getItems();
                            if (markets != null) {
                                int size = markets.size();
                                for (int index = 0; index < size; index++) {
                                    MarketData market = markets.get(index);
                                    // 按交易对代码去重
                                    if (market != null && !presenter.selectedCodes.contains(market.getCode())) {
                                        // Each kept market has its own quote applied to it before
                                        // it is listed.
                                        market.apply(market.getQuote());
                                        presenter.selectedCodes.add(market.getCode());
                                        presenter.marketList.add(market);
                                    }
                                }
                            }
                            // Set for any secondary group with items, even if every market in it
                            // was a duplicate or null.
                            hasGroupItems = true;
                        }
                    }
                }
            }
            // For example, one secondary group holding only null markets sets hasGroupItems, but
            // the list stays empty, so empty is still shown.
            if (!hasGroupItems || presenter.marketList.isEmpty()) {
                presenter.showEmpty(true);
            }
            if (!presenter.marketList.isEmpty()) {
                // Posted with the false flag whenever at least one market survived.
                presenter.viewModel23.postListResult(presenter.marketList, false);
                List<MarketData> marketList = presenter.marketList;
                MarketManager manager = MarketManager.instance;
                int hashCode = presenter.hashCode();
                // The presenter's own list object and the presenter itself are passed, with its
                // hash code as the key.
                manager.quotesSubscriber.updateMarketItems(marketList, hashCode, presenter);
            }
        } else {
            // Here the earlier marketList and selectedCodes are left as they were; only the empty
            // state is shown.
            presenter.showEmpty(true);
        }
    }
}
