/*
 * Filters the select-coin list by the typed search text after each edit, using the coin result the
 * presenter already holds; until that result exists, typing does nothing. An empty query
 * republishes the whole result through the view model's coinTypeResult LiveData. A non-empty query
 * rebuilds the presenter's shared filteredCoins list and publishes it through coinTypes. Both
 * LiveData fields are created on first use, and the same list instance is cleared and refilled on
 * each non-empty edit.
 */
package app.asset.coinselect;

import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;

import com.zentatix.android.asset.ac.SelectCoinActivity;
import com.zentatix.android.asset.data.AssetCoinTypeResult;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.SelectCoinListPresenter;
import com.zentatix.android.asset.vm.SelectCoinViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCoinSearchWatcher extends SimpleTextWatcher {
    public final SelectCoinActivity activity;

    public SelectCoinSearchWatcher(SelectCoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        SelectCoinListPresenter presenter = this.activity.presenter;
        // A null Editable is treated like empty input.
        String inputWord = s != null ? s.toString() : null;
        if (presenter.assetCoinTypeResult != null) {
            if (TextUtils.isEmpty(inputWord)) {
                // Empty input: show the full coin list again
                SelectCoinViewModel viewModel = presenter.viewModel;
                if (viewModel != null) {
                    AssetCoinTypeResult coinTypeResult = presenter.assetCoinTypeResult;
                    if (viewModel.coinTypeResult == null) {
                        viewModel.coinTypeResult = new MutableLiveData<>();
                    }
                    viewModel.coinTypeResult.setValue(coinTypeResult);
                }
            } else {
                List<CoinType> filteredCoins = presenter.filteredCoins;
                if (filteredCoins == null) {
                    presenter.filteredCoins = new ArrayList<>();
                } else {
                    filteredCoins.clear();
                }
                String upperWord = inputWord.toUpperCase();
                List<CoinType> allCoins = presenter.assetCoinTypeResult.getAll();
                if (AppUtils.isListNotEmpty(allCoins)) {
                    // Match the code against the input in both directions, as typed and upper-cased
                    for (CoinType type : allCoins) {
                        // A coin matches when its code contains the query or the query contains
                        // the code, checked both as typed and upper-cased. For example, input "bt"
                        // becomes "BT", so "BTC" matches by containing it and "B" matches by being
                        // contained in it. Null codes are skipped.
                        if (type.getCode() != null && (type.getCode().contains(inputWord) || type.getCode().contains(upperWord)
                                || inputWord.contains(type.getCode()) || upperWord.contains(type.getCode()))) {
                            presenter.filteredCoins.add(type);
                        }
                    }
                }
                // An empty list is still published when nothing matches.
                SelectCoinViewModel viewModel = presenter.viewModel;
                if (viewModel != null) {
                    List<CoinType> result = presenter.filteredCoins;
                    if (viewModel.coinTypes == null) {
                        viewModel.coinTypes = new MutableLiveData<>();
                    }
                    viewModel.coinTypes.setValue(result);
                }
            }
        }
    }
}
