/*
 * Confirms a reverse open position order. onCreate builds a SwapReverseOpenPresenter from the
 * dialog arguments, and onViewCreated binds the views and fills them from the presenter's order
 * params. Commit places the order through the presenter's repository once the volume is non-empty.
 * The result is delayed, brought back to the main thread and handed to ReverseOpenObserver, with
 * the subscription tied to the presenter's lifecycle. The presenter calls showReverseOpenDialog to
 * close the dialog.
 */
package com.zentatix.android.derivatives.swap.dialog;

import com.uber.autodispose.ObservableSubscribeProxy;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapReverseOpenPresenter;

import app.swap.order.ui.LiquidateNoticeConsumer;
import app.swap.order.ui.ReverseOpenObserver;
import swap.settings.util.SwapUiUtils;
import app.common.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 【反向开仓】弹框
 */
public class SwapReverseOpenPositionDialog extends BaseDialog implements SwapReverseOpenPresenter.ReverseOpenView {


  @BindView(R.id.commit_view)
  public CommitButton commitTV;
  @BindView(R.id.contract_direction_text)
  public TextView contractDirection;
  @BindView(R.id.contract_leverage_text)
  public TextView contractLeverage;
  @BindView(R.id.contract_name_text)
  public TextView contractName;
  @BindView(R.id.tv_volume_value)
  public TextView tvVolumeValue;
  /**
   * Holds the ButterKnife binding created in onViewCreated.
   */
  public Unbinder unbinder;
  /**
   * Created in onCreate, so it exists before onViewCreated and the click handlers use it.
   */
  public SwapReverseOpenPresenter presenter;

  @OnClick({R.id.cancel_view})
  public void clickCancel() {
    dismissDialog();
  }

  @OnClick({R.id.commit_view})
  public void clickCommit() {
    // 数量为空时只提示，不提交
    if (TextUtils.isEmpty(this.presenter.orderParams.getVolume())) {
      // Shows a toast built from the presenter's multiple and the underlying asset, or an empty
      // asset when there are no order params, and places no order.
      String multiple = presenter.multiple;
      SwapPlaceOrderParams orderParams = presenter.orderParams;
      SwapUiUtils.showVolumeToast(multiple, orderParams != null ? orderParams.getUnderlyingAsset() : "");
      return;
    }
    ((ObservableSubscribeProxy) this.presenter.repository.placeOrder(this.presenter.orderParams)
        .doOnNext(LiquidateNoticeConsumer.INSTANCE)
        .delay(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .as(this.presenter.bindToLifecycle()))
        .subscribe(new ReverseOpenObserver(this.presenter, this.presenter.viewModel, 666));
  }

  @OnClick({R.id.introduce_text})
  public void clickIntroduce() {
    // Opens a separate explanation dialog with the same animation and an empty argument bundle.
    // This dialog stays open.
    SwapReverseIntroduceDialog dialog = new SwapReverseIntroduceDialog();
    dialog.animationStyle = R.style.BaseDialogAnim;
    dialog.setArguments(new Bundle());
    dialog.showDialog(getContext());
  }

  @Override
  public void dismissDialog() {
    // Hides the keyboard while the view still exists, before the base class dismisses.
    AppUtils.hideSoftKeyboard(this.getView());
    super.dismissDialog();
  }

  @Override
  public int getLayoutId(boolean b) {
    return R.layout.swap_dialog_reverse_open_position;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built from the dialog arguments before the view exists, so onViewCreated can read
    // orderParams and multiple.
    this.presenter = new SwapReverseOpenPresenter(this, this.getArguments());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding must come before commitTV.bind, because ButterKnife assigns commitTV.
    this.unbinder = ButterKnife.bind(this, view);
    this.commitTV.bind(this);

    SwapPlaceOrderParams orderParams = this.presenter.orderParams;
    if (orderParams != null) {
      this.contractName.setText(AppUtils.formatTwoArgString(orderParams.getTypeName(),
          AppUtils.getString(R.string.contract)));
      boolean isOpenLong = orderParams.isOpenLong();
      String direction = "";
      int directionType = orderParams.getDirection();
      // Direction 1 shows the open long label and 2 shows the short label. Any other value leaves
      // the text empty.
      if (directionType == 1) {
        direction = AppUtils.getString(R.string.swap_open_long);
      } else if (directionType == 2) {
        direction = AppUtils.getString(R.string.short_text);
      }
      this.contractDirection.setText(direction);
      // Open long uses swap_dark_down and everything else uses swap_dark_up.
      this.contractDirection.setTextColor(AppUtils.getColor(isOpenLong ? R.color.swap_dark_down : R.color.swap_dark_up));
      // A leverage of 20 is shown as "20X".
      this.contractLeverage.setText(String.format("%sX", orderParams.getLeverage()));

      // The volume is formatted with the presenter's multiple and shown in a template together
      // with the unit label for the underlying asset.
      String volumeText = SwapUiUtils.formatVolume(orderParams.getVolume(), this.presenter.multiple);
      this.tvVolumeValue.setText(AppUtils.getStringWithArgs(R.string.swap_open_reverse_position,
          volumeText,
          SwapUiUtils.getVolUnitLabel(this.presenter.orderParams != null ? this.presenter.orderParams.getUnderlyingAsset() : "")));
    }
  }

  /**
   * Called by the presenter. It closes the dialog through dismissDialog, which also hides the
   * keyboard.
   */
  @Override
  public void showReverseOpenDialog() {
    dismissDialog();
  }
}
