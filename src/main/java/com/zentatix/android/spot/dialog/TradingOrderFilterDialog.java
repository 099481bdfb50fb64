/*
 * Lets the user set an order filter by period and by direction, editing an OrderFilterParams
 * passed under "java_object". ButterKnife binds the option views and routes their clicks to
 * clickDateOption and clickOriOption. Each of these marks one option in its group and writes that
 * option's value into filterParams. onViewCreated replays a click for the values already in the
 * params, so the matching options show as chosen. Confirm hands filterParams to a
 * TradeOrderFilterViewModel scoped to the context; close only dismisses.
 */
package com.zentatix.android.spot.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;
import com.gyf.immersionbar.ImmersionBar;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;

/**
 * 交易订单筛选对话框
 */
public class TradingOrderFilterDialog extends BaseDialog {

  /**
   * Options and markers are paired by number: marker N is visible while option N is chosen.
   */
  @BindView(R.id.tv_date_title_option_1) public TextView dateOption1;
  @BindView(R.id.iv_date_title_chooser_1) public ImageView dateOptionMarketer1;
  @BindView(R.id.tv_date_title_option_2) public TextView dateOption2;
  @BindView(R.id.iv_date_title_chooser_2) public ImageView dateOptionMarketer2;
  @BindView(R.id.tv_date_title_option_3) public TextView dateOption3;
  @BindView(R.id.iv_date_title_chooser_3) public ImageView dateOptionMarketer3;
  @BindView(R.id.tv_date_title_option_4) public TextView dateOption4;
  @BindView(R.id.iv_date_title_chooser_4) public ImageView dateOptionMarketer4;

  @BindView(R.id.tv_order_type_title_option_1) public TextView oriOption1;
  @BindView(R.id.iv_order_type_title_chooser_1) public ImageView oriOptionMarketer1;
  @BindView(R.id.tv_order_type_title_option_2) public TextView oriOption2;
  @BindView(R.id.iv_order_type_title_chooser_2) public ImageView oriOptionMarketer2;
  @BindView(R.id.tv_order_type_title_option_3) public TextView oriOption3;
  @BindView(R.id.iv_order_type_title_chooser_3) public ImageView oriOptionMarketer3;

  /**
   * Edited in place by every option click, including the clicks replayed in onViewCreated.
   */
  public OrderFilterParams filterParams;
  public Unbinder unbinder;
  /**
   * These fields track the current choice in each group so the previous one can be cleared. They
   * stay null until the first click in that group.
   */
  public TextView selectedDateOption;
  public ImageView selectedDateMarker;
  public TextView selectedOriOption;
  public ImageView selectedOriMarker;

  /**
   * Publishes the edited params and then dismisses.
   */
  @OnClick(R.id.btn_confirm) public void clickCompleteBtn() {
    TradeOrderFilterViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext())
        .get(TradeOrderFilterViewModel.class);
    viewModel.setFilterParams(filterParams);

    dismissDialog2();
  }

  @OnClick(R.id.iv_popup_close) public void clickCloseDialog() {
    dismissDialog2();
  }

  @OnClick({
      R.id.tv_date_title_option_1, R.id.tv_date_title_option_2, R.id.tv_date_title_option_3,
      R.id.tv_date_title_option_4
  }) public void clickDateOption(View v) {
    // Views are compared by identity, so only the four bound date views change anything. They map
    // in order to "day", "week", "month" and "quarter".
    if (v == dateOption1) {
      dateOption1.setSelected(true);
      dateOptionMarketer1.setVisibility(View.VISIBLE);

      selectDateOption(dateOption1, dateOptionMarketer1);
      filterParams.setTime("day");
    } else if (v == dateOption2) {
      selectDateOption(dateOption2, dateOptionMarketer2);

      filterParams.setTime("week");
    } else if (v == dateOption3) {

      selectDateOption(dateOption3, dateOptionMarketer3);
      filterParams.setTime("month");
    } else if (v == dateOption4) {

      selectDateOption(dateOption4, dateOptionMarketer4);
      filterParams.setTime("quarter");
    }
  }

  public final void selectDateOption(TextView option, ImageView marker) {
    option.setSelected(true);
    marker.setVisibility(View.VISIBLE);
    // The previous choice is cleared only when both it and its marker differ from the new ones, so
    // re-picking the current option leaves it shown.
    if (selectedDateOption != null
        && selectedDateOption != option
        && selectedDateMarker != null
        && selectedDateMarker != marker) {
      selectedDateOption.setSelected(false);
      selectedDateMarker.setVisibility(View.GONE);
    }
    selectedDateOption = option;
    selectedDateMarker = marker;
  }

  @OnClick({
      R.id.tv_order_type_title_option_1, R.id.tv_order_type_title_option_2,
      R.id.tv_order_type_title_option_3
  }) public void clickOriOption(View v) {
    // Direction values 0, 1 and 2 go to the first, second and third option in turn.
    if (v == oriOption1) {
      selectOriOption(oriOption1, oriOptionMarketer1);

      filterParams.setDirection(0);
    } else if (v == oriOption2) {
      selectOriOption(oriOption2, oriOptionMarketer2);

      filterParams.setDirection(1);
    } else if (v == oriOption3) {
      selectOriOption(oriOption3, oriOptionMarketer3);

      filterParams.setDirection(2);
    }
  }

  public final void selectOriOption(TextView option, ImageView marker) {
    option.setSelected(true);
    marker.setVisibility(View.VISIBLE);
    if (selectedOriOption != null
        && selectedOriOption != option
        && selectedOriMarker != null
        && selectedOriMarker != marker) {
      selectedOriOption.setSelected(false);
      selectedOriMarker.setVisibility(View.GONE);
    }
    selectedOriOption = option;
    selectedOriMarker = marker;
  }

  @Override public int getLayoutId(boolean fullscreen) {

    return R.layout.fragment_trade_order_filter;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding after the view is destroyed releases the bound views and their click listeners.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must come before any field is used below, since the option views are null until they are
    // bound.
    unbinder = ButterKnife.bind(this, view);

    filterParams = (OrderFilterParams) getArguments().getSerializable("java_object");
    // The first direction label is formatted with "&" as its argument.
    String stringWithArgs = AppUtils.getStringWithArgs(
        R.string.community_choose_position_direction_title, "&");
    oriOption1.setText(stringWithArgs);
    // If no period flag is set, no date option is marked and the time in filterParams is left as
    // it was.
    if (filterParams.isTimeOneDay()) {
      clickDateOption(dateOption1);
    } else if (filterParams.isTimeOneWeek()) {
      clickDateOption(dateOption2);
    } else if (filterParams.isTimeOneMonth()) {
      clickDateOption(dateOption3);
    } else if (filterParams.isTimeThreeMonth()) {
      clickDateOption(dateOption4);
    }
    // Likewise, if no direction flag is set, no order-type option is marked.
    if (filterParams.isDirectionAll()) {
      clickOriOption(oriOption1);
    } else if (filterParams.isDirectionBuy()) {
      clickOriOption(oriOption2);
    } else if (filterParams.isDirectionSell()) {
      clickOriOption(oriOption3);
    }
    // Styles the system bars for this dialog, treating R.id.title_bar as the title bar.
    ImmersionBar.with(this).titleBar(R.id.title_bar).navigationBarColor(R.color.color_2263D1).init();
  }
}
