/*
 * Fills the help-document presenter with values derived from an interval description. These are a
 * contract amount, the price jump for the quote asset, a jump rate, and two prices stepped away
 * from the strike. Results go straight into presenter fields, and the description is then posted
 * to the document view model.
 */
package app.options.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.derivatives.options.data.OptionsIntervalDescription;
import com.zentatix.android.derivatives.options.presenter.OptionsHelpDocDialogPresenter;
import com.zentatix.android.derivatives.options.vm.OptionsDocViewModel;

import app.ui.mvp.BasePresenterObserver;
import app.util2.NumberUtil;

public class OptionsHelpDocObserver extends BasePresenterObserver {
    
    public final OptionsHelpDocDialogPresenter presenter;
    
    public OptionsHelpDocObserver(OptionsHelpDocDialogPresenter p) {
        presenter = p;
    }
    
    @Override
    public void onNext(Object o) {
        OptionsIntervalDescription intervalDescription = (OptionsIntervalDescription) o;
        // Nothing is computed without a price jump table and options info.
        if (intervalDescription != null && intervalDescription.getPrice_jump() != null && presenter.optionsInfo != null) {
            // Contract amount is the interval amount times the option multiple.
            presenter.contractAmount = NumberUtil.multiply(intervalDescription.getAmount(), presenter.optionsInfo.getMultiple());
            String priceJump = presenter.priceJump = (String) intervalDescription.getPrice_jump().get(presenter.optionsInfo.getQuote_asset());
            try {
                // Example: a jump of 5 gives 5 x 2 x 0.01 = 0.1 before formatting.
                presenter.priceJumpRate = NumberUtil.multiply(priceJump, "2");
                presenter.priceJumpRate = NumberUtil.multiply(presenter.priceJumpRate, "0.01");
                presenter.priceJumpRate = NumberUtil.format(presenter.priceJumpRate);
                // 依次按跳价计算两档价格
                presenter.firstPrice = presenter.isCall() ? NumberUtil.add(presenter.strikePrice, presenter.priceJump) : NumberUtil.subtract(presenter.strikePrice, presenter.priceJump);
                presenter.secondPrice = presenter.isCall() ? NumberUtil.add(presenter.firstPrice, presenter.priceJump) : NumberUtil.subtract(presenter.firstPrice, presenter.priceJump);
                OptionsDocViewModel docViewModel = presenter.docViewModel;
                if (docViewModel.intervalDescription == null) {
                    docViewModel.intervalDescription = new MutableLiveData<>();
                }
                // Posted only after every calculation succeeds; an exception skips it, while
                // amount and jump are already set.
                docViewModel.intervalDescription.setValue(intervalDescription);
            } catch (Exception e) {
                // 数值计算失败时不更新
            }
        }
    }
}
