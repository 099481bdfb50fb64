/*
 * Runs the OTC buy or sell input screen. The user types an amount or a quantity, the presenter
 * checks it, and a commit either submits an order or first fetches accounts or payment methods
 * through observers that carry the input along. The presenter's priceFormatter holds the screen
 * state: direction, amount or quantity mode, coin label, price, balance and precision. updateView
 * draws that state into the bound views. onAttach creates the presenter that the input, commit and
 * render methods read, and it registers observers on activity-scoped and fragment-scoped view
 * models that feed direction changes, refreshes, prices and messages back into this fragment.
 */
package com.zentatix.android.otc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.data.SaleModelData;
import com.zentatix.android.otc.presenter.OTCBuyPresenter;
import com.zentatix.android.otc.vm.SaleModelViewModel;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

import lib.core.app.base.BaseApp;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.otc.buy.listener.BuyLoginObserver;
import app.otc.buy.listener.BuyRefreshObserver;
import app.otc.buy.listener.GuideSetPaymentObserver;
import app.otc.buy.listener.SaleDirectionObserver;
import app.otc.callback.BuyAccountObserver;
import app.otc.callback.BuyBalanceObserver;
import app.otc.callback.BuyBusinessInfoObserver;
import app.otc.callback.BuyTradeListObserver;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

public class OTCBuyFragment extends MultipleFragment implements LifecycleContext {
  /**
   * Size for an empty input, applied by the binding's text watcher through setTextSize(float),
   * which Android reads as scaled pixels.
   */
  public float emptyTextSize = 17.0F;
  /**
   * Kept in pixels because the watcher applies it with COMPLEX_UNIT_PX and compares it against
   * getTextSize(), which returns pixels.
   */
  public float filledTextSize = AppUtils.dpToPx(28.0F);

  @BindView(R2.id.availableBalanceTV)
  public TextView availableBalanceTV;
  @BindView(R2.id.inputET)
  public DecimalEditTextView inputET;
  @BindView(R2.id.volUnitTV)
  public TextView volUnitTV;
  @BindView(R2.id.curencySymbolIV)
  public ImageView curencySymbolIV;
  @BindView(R2.id.amountTV)
  public TextView amountTV;
  @BindView(R2.id.inputDividerV)
  public View inputDividerV;
  @BindView(R2.id.exRateConversionTV)
  public TextView exRateConversionTV;
  @BindView(R2.id.converterTV)
  public TextView converterTV;
  @BindView(R2.id.inputErrorTV)
  public TextView inputErrorTV;
  @BindView(R2.id.commitTV)
  public TextView commitTV;
  @BindView(R2.id.riskWarningLayout)
  public ConstraintLayout riskWarningLayout;

  /**
   * Created in onAttach from the fragment arguments; it holds priceFormatter, repository and
   * viewModel, which every screen action here goes through.
   */
  public OTCBuyPresenter presenter;

  @OnClick(R2.id.commitTV)
  public void clickCommit() {
    // A false result from the login check ends the commit before any input is read or validated.
    if (!UserService.getInstance().checkLoginState(getContext())) {
      return;
    }

    String input = TextUtil.getTrimmedText(inputET);
    boolean isValid = false;
    // If no error view is bound, isValid stays false, so the commit stops below without validating
    // or submitting.
    if (inputErrorTV != null) {
      if (TextUtils.isEmpty(input)) {
        // Empty input: show the hint matching the current mode as the error
        inputErrorTV.setText(presenter.priceFormatter.isAmountMode()
            ? AppUtils.getString(presenter.priceFormatter.isBuying() ? R.string.otc_input_buy_amount_hint
                : R.string.otc_input_sell_amount_hint)
            : AppUtils.getString(presenter.priceFormatter.isBuying() ? R.string.otc_input_buy_qty_hint
                : R.string.otc_input_sell_qty_hint));
        inputErrorTV.setVisibility(View.VISIBLE);
      } else {
        // Non-empty input goes to the presenter together with the error view; the boolean result
        // decides both whether the conversion line shows and whether anything is submitted.
        isValid = presenter.validateAmount(inputErrorTV, input);
      }
    }
    // The conversion line shows only for valid input, so an empty or rejected entry hides it.
    ViewUtil.setVisible(exRateConversionTV, isValid);

    if (TextUtils.isEmpty(input)) {
      // A red divider marks empty input; a later focus change or updateView sets it back to blue
      // or neutral.
      inputDividerV.setBackgroundColor(AppUtils.getColor2(R.color.color_e94747));
    }

    if (!isValid) {
      return;
    }

    if (presenter.priceFormatter.isBuying()) {
      // A buyer who is not logged in or lacks identity verification gets an account-asset request instead
      // of an order; BuyAccountObserver then handles that case with the same input.
      if (!UserService.getInstance().isLoggedIn()
          || !UserService.getInstance().isRealNameAuthed()) {
        FragmentUtils.requestPayAccounts("0").as(presenter.bindToLifecycle())
            .subscribe(new BuyAccountObserver(presenter, presenter.viewModel, 666, input));
      } else {
        presenter.submitOrder(input);
      }
    } else {
      // Selling always fetches the OTC payment methods before anything else, and
      // BuyTradeListObserver receives the same input to continue from there.
      presenter.repository.api.getPaymentMethods(ApiPaths.OTC, "").as(presenter.bindToLifecycle())
          .subscribe(new BuyTradeListObserver(presenter, presenter.viewModel, 666, input));
    }
  }

  @OnClick(R2.id.converterTV)
  public void clickModeSwitch() {
    // The activity-scoped view model is the same instance that onAttach observes, so publishing a
    // value here reaches SaleDirectionObserver rather than updating views directly.
    SaleModelViewModel saleModelViewModel = BaseApp.viewModelProviderForActivity(getActivity())
        .get(SaleModelViewModel.class);
    SaleModelData saleModelData = presenter.priceFormatter.saleModel.negateTheWay();
    // Created lazily here as in onAttach, so the LiveData exists whichever of the two runs first.
    if (saleModelViewModel.saleModelLiveData == null) {
      saleModelViewModel.saleModelLiveData = new MutableLiveData<>();
    }
    saleModelViewModel.saleModelLiveData.setValue(saleModelData);
  }

  @Override
  public void onSupportInvisible() {
    // Hides the keyboard and drops focus when the fragment leaves view.
    AppUtils.hideKeyboardAndClearFocus(getContext(), inputET);
    inputET.clearFocus();
    // Set explicitly because a red empty-input divider may be showing even when the field had no
    // focus to lose.
    inputDividerV.setBackgroundColor(AppUtils.getColor2(R.color.color_1a676f81));
  }

  @OnFocusChange(R2.id.inputET)
  public void onInputFocusChange(boolean focused) {
    // Blue while focused, neutral otherwise; this also replaces the red color that an empty commit
    // sets.
    inputDividerV.setBackgroundColor(
        AppUtils.getColor2(focused ? R.color.color_1665e3 : R.color.color_1a676f81));
  }

  @Override
  public void initViews(@Nullable Bundle savedInstanceState) {
    // Business info is requested only when the repository gives a non-null stream for this label
    // and currency.
    if (presenter.repository.getBusinessInfo(presenter.priceFormatter.label,
        presenter.priceFormatter.getCurrency()) != null) {
      presenter.repository.getBusinessInfo(presenter.priceFormatter.label,
          presenter.priceFormatter.getCurrency()).as(presenter.bindToLifecycle())
          .subscribe(new BuyBusinessInfoObserver(presenter));
    }
    // The balance is fetched only when selling with a bound mobile, since only the sell screen shows an
    // available balance.
    if (!presenter.priceFormatter.isBuying() && UserService.getInstance().isPhoneBound()
        && FragmentUtils.getAssetBalance("spot", presenter.priceFormatter.label) != null) {
      FragmentUtils.getAssetBalance("spot", presenter.priceFormatter.label).as(presenter.bindToLifecycle())
          .subscribe(new BuyBalanceObserver(presenter));
    }
    // The commit label depends on phone binding and direction; updateView calls this again after
    // any state change.
    updateCommitText();
  }

  @Override
  public void onContentViewCreated(View rootView) {
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Reads the "java_object" and "asset" arguments, so the fragment must be created with an
    // arguments bundle or getArguments() returns null and this throws.
    presenter = new OTCBuyPresenter(this,
        (SaleModelData) getArguments().getSerializable("java_object"),
        getArguments().getString("asset"));

    // Activity scope lets clickModeSwitch, and any other fragment in the same activity, publish
    // direction or mode changes that this observer picks up.
    SaleModelViewModel saleModelViewModel = BaseApp.viewModelProviderForActivity(getActivity())
        .get(SaleModelViewModel.class);

    if (saleModelViewModel.saleModelLiveData == null) {
      saleModelViewModel.saleModelLiveData = new MutableLiveData<>();
    }
    saleModelViewModel.saleModelLiveData.observe(this, new SaleDirectionObserver(this));

    // Fragment scope keeps these loading, price and message streams private to this screen; each
    // one is created lazily before an observer is attached.
    SaleTransactionViewModel vm = BaseApp.viewModelProviderForFragment(this)
        .get(SaleTransactionViewModel.class);

    if (vm.loadingLiveData == null) {
      vm.loadingLiveData = new MutableLiveData<>();
    }
    vm.loadingLiveData.observe(this, new BuyRefreshObserver(this));

    if (vm.priceLiveData == null) {
      vm.priceLiveData = new MutableLiveData<>();
    }
    vm.priceLiveData.observe(this, new GuideSetPaymentObserver(this));

    if (vm.messageLiveData == null) {
      vm.messageLiveData = new MutableLiveData<>();
    }
    vm.messageLiveData.observe(this, new BuyLoginObserver(this));
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are not applied by this call.
    return inflater.inflate(R.layout.fragment_otc_buy_layout, null);
  }

  public final void updateCommitText() {
    if (UserService.getInstance().isPhoneBound()) {
      // Bound users see a buy or sell label that includes the coin label; unbound users see a
      // login prompt instead.
      commitTV.setText(AppUtils.getStringWithArgs(presenter.priceFormatter.isBuying() ? R.string.otc_buy_x
              : R.string.otc_sell_x, presenter.priceFormatter.label));
    } else {
      commitTV.setText(AppUtils.getString(R.string.otc_transaction_after_login));
    }
  }

  /**
   * Redraws the whole screen from priceFormatter. For example, amount mode shows the currency
   * symbol, hides the unit text and offers switching to quantity, while quantity mode does the
   * reverse.
   */
  public final void updateView() {
    boolean isAmountMode = presenter.priceFormatter.isAmountMode();
    amountTV.setText(AppUtils.getString(isAmountMode ? R.string.otc_amount
        : R.string.otc_quantity));
    curencySymbolIV.setVisibility(isAmountMode ? View.VISIBLE : View.GONE);
    volUnitTV.setVisibility(!isAmountMode ? View.VISIBLE : View.GONE);
    String coinLabel = presenter.priceFormatter.label;
    volUnitTV.setText(coinLabel);
    converterTV.setText(AppUtils.getString(isAmountMode ?
        (presenter.priceFormatter.isBuying() ? R.string.otc_buy_by_quantity
            : R.string.otc_sell_by_quantity)
        : (presenter.priceFormatter.isBuying() ? R.string.otc_buy_by_amount
            : R.string.otc_sell_by_amount)));

    if (!presenter.priceFormatter.isBuying()) {
      availableBalanceTV.setVisibility(View.VISIBLE);
      // A user without a bound mobile sees "--", and a balance that is not numeric shows as "0".
      availableBalanceTV.setText(AppUtils.getStringWithArgs(R.string.otc_avai_balance,
          !UserService.getInstance().isPhoneBound() ? "--"
              : NumberUtil.isNumeric(presenter.priceFormatter.availableBalance)
                  ? NumberUtil.formatDecimal(presenter.priceFormatter.availableBalance,
                      presenter.priceFormatter.precision)
                  : "0",
          presenter.priceFormatter.label));
      // The risk warning is hidden only when selling; this method leaves its visibility as it was
      // when buying.
      riskWarningLayout.setVisibility(View.GONE);
    }
    String price = presenter.priceFormatter.getPrice();
    if (TextUtils.isEmpty(price)) {
      // With no price yet, "--" stands in for the conversion line.
      exRateConversionTV.setText("--");
    } else {
      // The format gets 1, the coin label, the unit price and the currency, so it shows the price
      // of a single coin.
      exRateConversionTV.setText(
          AppUtils.getStringWithArgs(R.string.otc_exrate_conversion, 1, coinLabel, price,
              presenter.priceFormatter.getCurrency()));
    }

    updateCommitText();
    inputDividerV.setBackgroundColor(AppUtils.getColor2(R.color.color_1a676f81));
    // The hint shows the allowed price range from the formatter.
    inputET.setHint(presenter.priceFormatter.getPriceRange());
    inputET.setMaxLength(10);
    // Amount mode allows 2 decimal digits and quantity mode allows 5, each with 5 integer digits,
    // and the total length is capped at 10 characters.
    inputET.setDecimalDigits(isAmountMode ? 2 : 5);
    inputET.setIntegerDigits(5);
    // Clearing the text fires the binding's watcher, which resets the text size and validates the
    // now-empty input.
    inputET.setText("");
  }

  @OnClick({R2.id.riskWarningTV2, R2.id.riskWarningTV4})
  public void clickPrecautionsAndGuide(View v) {
    // One handler serves both risk-warning links and picks the page from the app config by the
    // clicked view's id.
    if (v.getId() == R.id.riskWarningTV2) {
      AppUtils.openWebActivity(getContext(),
          UserService.getInstance().getAppConfig().getOtc_precautions());
    } else if (v.getId() == R.id.riskWarningTV4) {
      AppUtils.openWebActivity(getContext(),
          UserService.getInstance().getAppConfig().getOtc_guide());
    }
  }
}
