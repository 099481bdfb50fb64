/*
 * Internal transfer screen: the user enters a recipient account id and an amount of the chosen
 * coin, and sees that coin's icon and its total, available and frozen balances. `onCreate`
 * registers with EventBus, creates the presenter and makes sure each `WithdrawViewModel` live data
 * exists before observing it. `applyCoinType`, fed by the `coin_type` argument, stores the coin on
 * the presenter and requests its transfer conditions. Those conditions set the amount's decimal
 * places and minimum. The balance is loaded on lazy init, and the conditions are reloaded each
 * time the screen becomes visible. `clickCommit` checks the amount and then asks the server to
 * verify the account. Scan and address-book results arrive as EventBus events, matched by index.
 */
package com.zentatix.android.asset.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.data.ChainAddressData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.data.WithdrawConditionData;
import com.zentatix.android.asset.data.WithdrawParams;
import com.zentatix.android.asset.dialog.SelectAddressDialog;
import com.zentatix.android.asset.presenter.InternalTransferPresenter;
import com.zentatix.android.asset.qrcode.QRCodeScannerActivity;
import com.zentatix.android.asset.view.CleanableDecimalCEditTextView;
import com.zentatix.android.asset.view.NoWithdrawView;
import com.zentatix.android.asset.vm.WithdrawResultViewModel;
import com.zentatix.android.asset.vm.WithdrawViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.CommitButton;

import app.launch.AppBootstrap;
import asset.api.AssetApiHelper;
import app.asset.chain.ChainAddressItem;
import asset.tuple.IndexedText;
import app.asset.observer.InternalTransferConditionObserver;
import app.asset.observer.InternalTransferAuthObserver;
import app.asset.observer.InternalTransferPasswordResultObserver;
import app.asset.observer.InternalTransferQrExtractObserver;
import app.asset.observer.InternalTransferQrAddressTagObserver;
import app.asset.observer.InternalTransferNoWithdrawObserver;
import app.asset.callback.WithdrawConditionObserver;
import app.asset.callback.TransferCheckObserver;
import app.asset.callback.TransferAddressObserver;
import app.asset.callback.TransferMemoObserver;
import app.asset.callback.InternalTransferBalanceConsumer;
import app.asset.callback.InternalTransferConditionConsumer;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.router.RouteBuilder;
import app.ui.input.EditTextWatcher;
import app.ui.filter.DecimalDigitsKeyListener;
import app.base.textwatch.SimpleTextWatcher;
import app.network.ApiPaths;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import com.bumptech.glide.Glide;
import app.util3.FragmentUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主要用于站内转账的界面
 *
 */
public class InternalTransferFragment extends MultipleFragment implements LifecycleContext {

  public static final int zeroIndex = 0;

  @BindView(R2.id.minNumberTV)
  public TextView minNumberTV;    //最小撤币数显示

  @BindView(R2.id.coinIcon)
  public ImageView coinIcon;

  @BindView(R2.id.coinSimpleNameTV)
  public TextView coinSimpleNameTV;

  @BindView(R2.id.coinTotalTV)
  public TextView coinTotalTV;      //总量

  @BindView(R2.id.coinAvailableTV)
  public TextView coinAvailableTV;  //可用

  @BindView(R2.id.coinFreezeTV)
  public TextView coinFreezeTV;    //冻结

  @BindView(R2.id.noWithdrawView)
  public NoWithdrawView noWithdrawView;


  /**
   * Filled from an address-book choice and emptied by `clearInputs`.
   */
  @BindView(R2.id.extractCoinET)
  public AppCompatEditText extractCoinET;


  @BindView(R2.id.addressTagET)
  public AppCompatEditText addressTagET;


  /**
   * The number of decimal places allowed while typing comes from `precisionProvider`.
   */
  @BindView(R2.id.withdrawQuantityET)
  public CleanableDecimalCEditTextView withdrawQuantityET;

  /**
   * Enabled only while both the account id and the amount are non-empty; `inputWatcher` decides
   * this.
   */
  @BindView(R2.id.commitTV)
  public CommitButton commitTV;


  @BindView(R2.id.accountIdET)
  public AppCompatEditText accountIdET;  //账号ID

  @BindView(R2.id.withdrawToAccountTV)
  public TextView withdrawToAccountTV;   //具体到账

  @BindView(R2.id.withdrawFeesTV)
  public TextView withdrawFeesTV;      //提币费用

  /**
   * Created in `onCreate` before any view callback. It holds the coin, its symbol, the withdraw
   * params, the loaded conditions and the API that every handler below uses.
   */
  public InternalTransferPresenter presenter;

  /**
   * Fragment 懒加载 [这里主要是为了加载余额的]
   */
  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    // The balance is requested for `coinSymbol` in the "spot" account; the symbol is whatever
    // `applyCoinType` last set.
    lazyInitDone = true;

    InternalTransferPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.api.service.balance(ApiPaths.BASE_URL, "spot", presenter.coinSymbol)
          .as(presenter.bindToLifecycle())
          .subscribe(new InternalTransferBalanceConsumer(presenter));
    }

  }

  /**
   * [这里主要是为了加载可提数据的]
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();

    InternalTransferPresenter presenter = this.presenter;
    if (presenter != null) {
      // Conditions are reloaded on every visible event, so the limits and precision are refreshed
      // when the user returns to this screen.
      presenter.api.service.withdrawCondition(ApiPaths.BASE_URL, presenter.coinSymbol)
          .as(presenter.bindToLifecycle())
          .subscribe(new InternalTransferConditionConsumer(presenter));
    }
  }


  @Override
  public void onContentViewCreated(View view) {
    //添加输入监听
    accountIdET.addTextChangedListener(inputWatcher);  //监听控件
    withdrawQuantityET.addTextChangedListener(inputWatcher);

    if (getArguments() != null) {
      // Runs only when arguments exist; a missing or null `coin_type` makes `applyCoinType` return
      // early and leaves no coin set.
      applyCoinType((CoinType) getArguments().getSerializable("coin_type"));
    }

    withdrawQuantityET.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String nb = null;
        if (s != null) {
          nb = s.toString();
        }

        // Empty text or exactly "0" shows a formatted zero. Any other text, such as "12.5", is
        // passed on as `formatAmount("12.5", "0", coinSymbol)`; "0.0" also takes that second
        // branch.
        if (TextUtils.isEmpty(nb) || TextUtils.equals("0", nb)) {
          withdrawToAccountTV.setText(FragmentUtils.formatAmount("0", "0", presenter.coinSymbol));
        } else {
          withdrawToAccountTV.setText(FragmentUtils.formatAmount(nb, "0", presenter.coinSymbol));
        }
      }
    });

    // The listener asks `precisionProvider` for the digit limit, so the limit follows the latest
    // loaded conditions.
    withdrawQuantityET.setDynamicDigitsListener(precisionProvider);

    commitTV.bind(this);
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //注册本Fragment到EventBus中
    EventBus.getDefault().register(this);


    //创建Presenter
    presenter = new InternalTransferPresenter(this);

    //为WithdrawViewModel 中各个参数绑定Observer
    WithdrawViewModel withdrawViewModel = AppBootstrap.viewModelProviderForOwner(this).get(WithdrawViewModel.class);

    // Each live data is created only when null before being observed, so `observe` is never called
    // on null. A value already set on the view model is kept.
    if (withdrawViewModel.conditionData == null) {
      withdrawViewModel.conditionData = new MutableLiveData<>();
    }
    withdrawViewModel.conditionData.observe(this, new InternalTransferConditionObserver(this));

    if (withdrawViewModel.coinType == null) {
      withdrawViewModel.coinType = new MutableLiveData<>();
    }
    // Every coin update re-renders the three balance texts through `showBalance`.
    withdrawViewModel.coinType.observe(this, this::showBalance);

    if (withdrawViewModel.checkResult == null) {
      withdrawViewModel.checkResult = new MutableLiveData<>();
    }
    withdrawViewModel.checkResult.observe(this, new InternalTransferAuthObserver(this));


    // This view model comes from the context-level provider rather than the owner-level one used
    // above, and its result code is observed by the password-result observer.
    WithdrawResultViewModel resultViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(WithdrawResultViewModel.class);
    if (resultViewModel.resultCode == null) {
      resultViewModel.resultCode = new MutableLiveData<>();
    }
    resultViewModel.resultCode.observe(this, new InternalTransferPasswordResultObserver(this));

    if (withdrawViewModel.address == null) {
      withdrawViewModel.address = new MutableLiveData<>();
    }
    withdrawViewModel.address.observe(this, new InternalTransferQrExtractObserver(this));

    if (withdrawViewModel.memo == null) {
      withdrawViewModel.memo = new MutableLiveData<>();
    }
    withdrawViewModel.memo.observe(this, new InternalTransferQrAddressTagObserver(this));

    if (withdrawViewModel.limitData == null) {
      withdrawViewModel.limitData = new MutableLiveData<>();
    }
    withdrawViewModel.limitData.observe(this, new InternalTransferNoWithdrawObserver(this));
  }

  @Override
  public void onDestroy() {
    // Undoes the registration made in `onCreate`; without it EventBus would keep delivering events
    // to a destroyed fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * 加载布局
   */
  @Override
  public View createContentView(LayoutInflater inflater) {
    // Inflated with no parent; the base class places the view.
    return inflater.inflate(R.layout.fragment_internal_transfer_layout, null);
  }


  /**
   * 设置币种
   * @param coinType 币种
   */
  public void applyCoinType(CoinType coinType) {
    if (coinType == null) {
      return;
    }
    presenter.coinType = coinType;
    String coinSymbol = coinType.getCode();
    presenter.coinSymbol = coinSymbol;
    // Storing the symbol in `withdrawParams` gives the later address and memo checks their asset.
    presenter.withdrawParams.setAsset(coinSymbol);
    Glide.with(this).load(coinType.getIcon()).into(coinIcon); //显示 ICON
    coinSimpleNameTV.setText(coinType.getCode());     //显示 CODE
    showBalance(coinType);

    //请求后端数据
    presenter.api.service.withdrawCondition(ApiPaths.BASE_URL, presenter.coinSymbol)
        .as(presenter.bindToLifecycle())
        .subscribe(new WithdrawConditionObserver(presenter));
  }


  /**
   * 显示币（更新 币的总量）
   * @param coinType
   */
  public final void showBalance(CoinType coinType) {
    // With no coin or no balance data the texts keep whatever they showed before.
    if (coinType == null || coinType.getBalance() == null) {
      return;
    }
    String coinTotal = coinType.getBalance().getTotal();
    String coinAvailable = coinType.getBalance().getAvailable();
    String coinFreeze = coinType.getBalance().getFrozen();

    // A zero value is shown as "0.00" whatever the precision. Other values go through
    // `NumberUtil.truncate` with the coin's asset precision, and the same rule is applied to the
    // total, available and frozen amounts.
    if (NumberUtil.isZero(coinTotal)) {
      coinTotal = "0.00";
    } else {
      coinTotal = NumberUtil.truncate(coinTotal, coinType.getAssetPrecision());
    }
    if (NumberUtil.isZero(coinAvailable)) {
      coinAvailable = "0.00";
    } else {
      coinAvailable = NumberUtil.truncate(coinAvailable, coinType.getAssetPrecision());
    }
    if (NumberUtil.isZero(coinFreeze)) {
      coinFreeze = "0.00";
    } else {
      coinFreeze = NumberUtil.truncate(coinFreeze, coinType.getAssetPrecision());
    }

    coinTotalTV.setText(coinTotal);
    coinAvailableTV.setText(coinAvailable);
    coinFreezeTV.setText(coinFreeze);
  }


/*==================================界面输入核验===============================================*/
  /**
   *
   * 获取/接受EditTextEditWatch 变化
   *  涉及到的核心View:accountIdET/withdrawQuantityET
   *
   */
  public EditTextWatcher inputWatcher = new EditTextWatcher() {
    /**
     *
     * 更新UI: 按钮能否点击
     * （核心判定依据： 基于 accountIdET/withdrawQuantityET 的状态 ）
     */
    @Override
    public void onTextUpdated() {
      // Trimmed text is used, so an input of only spaces counts as empty and keeps the button
      // disabled.
      String accountId = TextUtil.getTrimmedText(accountIdET);
      String quantity = TextUtil.getTrimmedText(withdrawQuantityET);

      boolean enable = !TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(quantity);
      commitTV.setEnabled(enable);
    }
  };



    /**
       * 点击全部提币
       */
       @OnClick(R2.id.allInternalTransferQuantityTV)
       public void clickAllQuantity() {
         // The amount field is filled with the available balance, limited to the current number of
         // decimal places.
         String availableStr = presenter.getAvailableBalance();

         withdrawQuantityET.setText(NumberUtil.truncate(availableStr, precisionProvider.getLength()));
       }

  /**
   * 校验转账数量，通过后检查转账账户
   */
       @OnClick(R2.id.commitTV)
       public void clickCommit() {

           String accountId = TextUtil.getTrimmedText(accountIdET);
           String quantity = TextUtil.getTrimmedText(withdrawQuantityET);

           TextUtil.getTrimmedText(addressTagET);

           InternalTransferPresenter presenter = this.presenter;
           boolean valid = false;
           // Checks run in this order: an amount of exactly "0" shows the zero hint; an amount
           // below the minimum transfer volume shows that minimum with the coin symbol; an amount
           // above the available balance shows the limit hint. Only an amount that passes all
           // three is valid. "0.00" is not caught by the first check.
           if (TextUtils.equals(quantity, "0")) {
               AppUtils.showToast(AppUtils.getString(R.string.transfer_quantity_zero_hint));
           } else {
               WithdrawConditionData condition = presenter.withdrawCondition;
               if (!NumberUtil.isNotLessThan(quantity, condition != null ? condition.getMin_transfer_volume() : "")) {
                   String tip = AppUtils.getString(R.string.min_withdraw_number_tip);
                   Object[] args = new Object[2];
                   WithdrawConditionData minCondition = presenter.withdrawCondition;
                   args[0] = minCondition != null ? minCondition.getMin_transfer_volume() : "";
                   args[1] = presenter.coinSymbol;
                   AppUtils.showToast(String.format(tip, args));
               } else if (NumberUtil.compare(quantity, presenter.getAvailableBalance()) > 0) {
                   AppUtils.showToast(AppUtils.getString(R.string.transfer_quantity_limit_hint));
               } else {
                   valid = true;
               }
           }
           if (valid) {
                   AssetApiHelper api = presenter.api;
                   HashMap<String, String> params = new HashMap<>();
                   if (!TextUtils.isEmpty(accountId)) {
                       params.put("account", accountId);
                   }

            // The account is checked on the server, and the account id and amount are handed to
            // `TransferCheckObserver` together with tag 666, so its handler has them.
            api.service.checkAccount(ApiPaths.BASE_URL, params).as(presenter.bindToLifecycle()).subscribe(
                    new TransferCheckObserver(presenter, presenter.viewModel,
                            666, accountId, quantity));
           }

       }


  @OnClick({R2.id.extractCoinQRCodeIV, R2.id.addressTagQRCodeIV})
  public void clickQRCode(View view) {

    // A second tap within 1000 ms of the previous one is ignored.
    if (ViewUtil.isRapidClickWithin(1000L)) {
      return;
    }

    if (view.getId() == R.id.extractCoinQRCodeIV) {
      RouteBuilder builder = Router2.getInstance().newPostcard(QRCodeScannerActivity.class);
      // 103 marks an address scan; `onQRCodeResultEvent` tests the same value to route the scanned
      // text.
      builder.extras.putInt("qrcode_from", 103);
      builder.navigateIn(getContext());
      return;
    }

    if (view.getId() == R.id.addressTagQRCodeIV) {
      RouteBuilder builder = Router2.getInstance().newPostcard(QRCodeScannerActivity.class);
      // 104 marks an address-tag scan and is matched the same way in `onQRCodeResultEvent`.
      builder.extras.putInt("qrcode_from", 104);
      builder.navigateIn(getContext());
      return;
    }
  }

  /**
   * 弹窗选择提币地址
   */
  @OnClick(R2.id.extractCoinSelectAddressIV)
  public void clickExtractCoinAddress() {
    CoinType coinType = presenter.coinType;
    if (coinType == null) {
      return;
    }
    // A coin without chains gets them from the loaded conditions, and the memo flag is copied from
    // those conditions before the dialog opens.
    if (coinType.getChains() == null) {
      coinType.setChains(presenter.withdrawCondition == null ? null : presenter.withdrawCondition.getChains());
    }

    if (presenter.withdrawCondition != null) {
      coinType.setMemo(presenter.withdrawCondition.isMemo_required());
    }

    // Index 2 opens the dialog; `onSelectAddressBookResultEvent` accepts only items with that same
    // index.
    SelectAddressDialog.newInstance(2, coinType)
        .showDialog(getContext());
  }





   //控制 withdrawQuantityET 的小数位数，默认 8 位
   public DecimalDigitsKeyListener.LengthProvider precisionProvider = new DecimalDigitsKeyListener.LengthProvider() {
      @Override
      public int getLength() {
          // The default of 8 decimal places applies until the conditions have loaded.
          if (presenter == null || presenter.withdrawCondition == null) {
            return 8;
          }
        return presenter.withdrawCondition.getPrecision();
    }
  };


  /**
   * 地址簿选择结果
   */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onSelectAddressBookResultEvent(ChainAddressItem item) {
     // Items carrying another index belong to other screens and are ignored.
     if (item == null || item.index != 2) {
      return;
    }
    ChainAddressData chainAddress = item.chainAddress;
    if (extractCoinET != null) {
      // A null chain address clears both the address and the tag fields.
      extractCoinET.setText(chainAddress != null ? chainAddress.getAddress() : "");
    }
    if (addressTagET != null) {
      addressTagET.setText(chainAddress != null ? chainAddress.getMemo() : "");
    }
  }


  /**
   *  QRCode 扫码后填充
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQRCodeResultEvent(IndexedText indexedText) {
    if (indexedText == null) {
      return;
    }
    // 103 sends the scanned text for an address check and 104 for a memo check. Both use the
    // asset, chain and type from `withdrawParams`; any other index is ignored.
    if (indexedText.index == 103) {

      if (presenter == null) {
        return;
      }
      String text = indexedText.text;
      WithdrawParams params = presenter.withdrawParams;
      if (params != null) {
        presenter.api.checkAddress(params.getAsset(), presenter.withdrawParams.getChain(), text, presenter.withdrawParams.getType())
            .subscribe(new TransferAddressObserver(presenter, text));
      }

    } else if (indexedText.index == 104) {

      if (presenter == null) {
        return;
      }
      String text = indexedText.text;
      WithdrawParams params = presenter.withdrawParams;
      if (params != null) {
        presenter.api.checkMemo(params.getAsset(), presenter.withdrawParams.getChain(), text, presenter.withdrawParams.getType())
            .subscribe(new TransferMemoObserver(presenter, text));
      }
    }
  }


  /**
   * 清除输入框内容
   */
  public final void clearInputs() {
    // Each view is null-checked. The received-amount text is reset to a formatted zero, which
    // needs `presenter` to be non-null.
    if (extractCoinET != null) {
      extractCoinET.setText("");
    }
    if (withdrawQuantityET != null) {
      withdrawQuantityET.setText("");
    }
    if (addressTagET != null) {
      addressTagET.setText("");
    }

    if (accountIdET != null) {
      accountIdET.setText("");
    }
    if (withdrawToAccountTV != null) {
      withdrawToAccountTV.setText(FragmentUtils.formatAmount("0", "0", presenter.coinSymbol));
    }
  }


}
