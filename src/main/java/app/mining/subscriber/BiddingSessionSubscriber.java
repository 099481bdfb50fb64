/*
 * Prepares a bidding session for display. It builds the list of bid prices, capped at the
 * session's maximum price, attaches that list to the session and publishes the session through the
 * auction view model's selectedSession LiveData.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.data.SessionItemData;
import com.zentatix.android.mining.presenter.BiddingPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.mvp.BasePresenterObserver;
import app.util2.NumberUtil;

/**
 * 竞拍场次订阅器
 */
public class BiddingSessionSubscriber extends BasePresenterObserver {

    public final BiddingPresenter presenter;

    public BiddingSessionSubscriber(BiddingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        SessionItemData sessionItemData = (SessionItemData) data;
        if (sessionItemData != null) {
            String maxPrice = sessionItemData.getMax_price();
            String currentPrice = sessionItemData.getCurrent_price();
            List<String> riseUpPrices = sessionItemData.getRise_up_prices();
            ArrayList<String> markupList = new ArrayList<>();
            sessionItemData.setMarkupList(markupList);
            // Each entry is the current price plus one rise-up amount; any sum above the max is
            // replaced by the max, and duplicates are skipped. Example: current 10, steps 1, 5 and
            // 10, max 18 gives 11, 15 and 18.
            for (int i = 0; i < riseUpPrices.size(); i++) {
                String markupPrice = NumberUtil.add(riseUpPrices.get(i), currentPrice);
                if (NumberUtil.greaterThan(markupPrice, maxPrice)) {
                    if (!markupList.contains(maxPrice)) {
                        markupList.add(maxPrice);
                    }
                } else if (!markupList.contains(markupPrice)) {
                    markupList.add(markupPrice);
                }
            }
            AuctionViewModel auctionViewModel = presenter.auctionViewModel;
            // selectedSession is created when unset, and setValue must be called on the main
            // thread.
            if (auctionViewModel.selectedSession == null) {
                auctionViewModel.selectedSession = new MutableLiveData<>();
            }
            auctionViewModel.selectedSession.setValue(sessionItemData);
        }
    }
}
