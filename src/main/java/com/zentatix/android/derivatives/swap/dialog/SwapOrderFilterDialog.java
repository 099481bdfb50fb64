/*
 * Bottom dialog for filtering swap orders or positions by a trade or position type and a time
 * range. newInstance stores an OrderFilterParams in the arguments. onViewCreated binds the views
 * with ButterKnife, reads the params back and replays the saved choices through the same click
 * handlers a user triggers; each handler highlights an option and writes its value into
 * filterParams. The order types and position types share one selection slot and one field,
 * tradeType, while the date options keep their own slot. The done button publishes filterParams to
 * the context's TradeOrderFilterViewModel, and the close icon only dismisses.
 */
package com.zentatix.android.derivatives.swap.dialog;

import com.zentatix.android.R2;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;
import com.gyf.immersionbar.ImmersionBar;

import app.launch.AppBootstrap;

public class SwapOrderFilterDialog extends BaseDialog {

    @BindView(R2.id.filter_ori_option1)
    public TextView oriOption1;
    @BindView(R2.id.filter_ori_option2)
    public TextView oriOption2;
    @BindView(R2.id.filter_ori_option3)
    public TextView oriOption3;
    @BindView(R2.id.filter_ori_option4)
    public TextView oriOption4;
    @BindView(R2.id.filter_ori_option5)
    public TextView oriOption5;
    @BindView(R2.id.filter_ori_option1_marketer)
    public ImageView oriOptionMarketer1;
    @BindView(R2.id.filter_ori_option2_marketer)
    public ImageView oriOptionMarketer2;
    @BindView(R2.id.filter_ori_option3_marketer)
    public ImageView oriOptionMarketer3;
    @BindView(R2.id.filter_ori_option4_marketer)
    public ImageView oriOptionMarketer4;
    @BindView(R2.id.filter_ori_option5_marketer)
    public ImageView oriOptionMarketer5;
    @BindView(R2.id.filter_pos_option1)
    public TextView posOption1;
    @BindView(R2.id.filter_pos_option2)
    public TextView posOption2;
    @BindView(R2.id.filter_pos_option3)
    public TextView posOption3;
    @BindView(R2.id.filter_pos_option1_marketer)
    public ImageView posOptionMarketer1;
    @BindView(R2.id.filter_pos_option2_marketer)
    public ImageView posOptionMarketer2;
    @BindView(R2.id.filter_pos_option3_marketer)
    public ImageView posOptionMarketer3;

    @BindView(R2.id.filter_date_option1)
    public TextView dateOption1;
    @BindView(R2.id.filter_date_option2)
    public TextView dateOption2;
    @BindView(R2.id.filter_date_option3)
    public TextView dateOption3;
    @BindView(R2.id.filter_date_option4)
    public TextView dateOption4;
    @BindView(R2.id.filter_date_option1_marketer)
    public ImageView dateOptionMarketer1;
    @BindView(R2.id.filter_date_option2_marketer)
    public ImageView dateOptionMarketer2;
    @BindView(R2.id.filter_date_option3_marketer)
    public ImageView dateOptionMarketer3;
    @BindView(R2.id.filter_date_option4_marketer)
    public ImageView dateOptionMarketer4;
    @BindView(R2.id.filter_option_order_type_layout)
    public ConstraintLayout optionOrderTypeLayout;
    @BindView(R2.id.filter_option_position_type_layout)
    public ConstraintLayout optionPositionTypeLayout;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases it so the bound views are not
     * kept after the view is gone.
     */
    public Unbinder unbinder;

    /**
     * These hold the currently highlighted type option and date so that the next pick can clear
     * them; both start null.
     */
    public TextView selectedOptionText, selectedDateText;
    public ImageView selectedOptionMarker, selectedDateMarker;

    /**
     * The click handlers edit this object in place, and it is published only when the done button
     * is tapped.
     */
    public OrderFilterParams filterParams;

    /**
     * A null params is replaced by a default OrderFilterParams, so a dialog created here always
     * finds a value under "java_object".
     */
    public static SwapOrderFilterDialog newInstance(OrderFilterParams params) {
        SwapOrderFilterDialog swapOrderFilterDialog = new SwapOrderFilterDialog();
        // A freshly constructed dialog has no arguments, so in practice a new Bundle is made here.
        Bundle args = swapOrderFilterDialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        if (params == null) {
            params = new OrderFilterParams();
        }
        args.putSerializable("java_object", params);
        swapOrderFilterDialog.setArguments(args);
        return swapOrderFilterDialog;
    }

    @OnClick(R2.id.transfer_close_dialog)
    public void clickCloseDialog() {
        dismissDialog2();
    }

    @OnClick(R2.id.dialog_swipe_btn_transfer)
    public void clickCompleteBtn() {
        // Hands the edited params to the TradeOrderFilterViewModel from AppBootstrap's provider
        // for this context, then dismisses; clickCloseDialog skips the publishing.
        AppBootstrap.viewModelProviderForContext(getContext()).get(TradeOrderFilterViewModel.class).setFilterParams(filterParams);
        dismissDialog2();
    }

    @OnClick({R2.id.filter_ori_option1, R2.id.filter_ori_option2, R2.id.filter_ori_option3,
            R2.id.filter_ori_option4, R2.id.filter_ori_option5})
    public void clickOriOption(View view) {
        // Each order option highlights itself and stores its trade type. The first option stores
        // an empty string, which onViewCreated maps back to the first option.
        if (view == oriOption1) {
            selectOption(oriOption1, oriOptionMarketer1);
            filterParams.setTradeType("");
        } else if (view == oriOption2) {
            selectOption(oriOption2, oriOptionMarketer2);
            filterParams.setTradeType("open_long");
        } else if (view == oriOption3) {
            selectOption(oriOption3, oriOptionMarketer3);
            filterParams.setTradeType("open_short");
        } else if (view == oriOption4) {
            selectOption(oriOption4, oriOptionMarketer4);
            filterParams.setTradeType("close_long");
        } else if (view == oriOption5) {
            selectOption(oriOption5, oriOptionMarketer5);
            filterParams.setTradeType("close_short");
        }
    }

    /**
     * Position options reuse tradeType with "", "1" and "2", and they share the selectedOption
     * slot with the order options.
     */
    @OnClick({R2.id.filter_pos_option1, R2.id.filter_pos_option2, R2.id.filter_pos_option3})
    public void clickOptionPosition(View view) {
        if (view == posOption1) {
            selectOption(posOption1, posOptionMarketer1);
            filterParams.setTradeType("");
        } else if (view == posOption2) {
            selectOption(posOption2, posOptionMarketer2);
            filterParams.setTradeType("1");
        } else if (view == posOption3) {
            selectOption(posOption3, posOptionMarketer3);
            filterParams.setTradeType("2");
        }
    }

    @OnClick({R2.id.filter_date_option1, R2.id.filter_date_option2, R2.id.filter_date_option3,
            R2.id.filter_date_option4})
    public void clickDateOption(View view) {
        if (view == dateOption1) {
            dateOption1.setSelected(true);
            dateOptionMarketer1.setVisibility(View.VISIBLE);
            selectDateOption(dateOption1, dateOptionMarketer1);
            // Options one to four store "day", "week", "month" and "quarter" as the time value.
            filterParams.setTime("day");
        } else if (view == dateOption2) {
            selectDateOption(dateOption2, dateOptionMarketer2);
            filterParams.setTime("week");
        } else if (view == dateOption3) {
            selectDateOption(dateOption3, dateOptionMarketer3);
            filterParams.setTime("month");
        } else if (view == dateOption4) {
            selectDateOption(dateOption4, dateOptionMarketer4);
            filterParams.setTime("quarter");
        }
    }

    /**
     * Highlights the target and shows its marker, then clears the previous pick only when both its
     * text and its marker differ; tapping the current pick keeps it selected. For example, picking
     * week after day turns week on, turns day off and records week as current.
     */
    public final void selectDateOption(TextView target, ImageView targetMark) {
        target.setSelected(true);
        targetMark.setVisibility(View.VISIBLE);
        if (selectedDateText != null && selectedDateText != target && selectedDateMarker != null && selectedDateMarker != targetMark) {
            selectedDateText.setSelected(false);
            selectedDateMarker.setVisibility(View.GONE);
        }
        selectedDateText = target;
        selectedDateMarker = targetMark;
    }

    /**
     * The same single-choice logic for the type options: picking option 3 after option 1 selects
     * 3, hides marker 1 and records 3 as current.
     */
    public final void selectOption(TextView target, ImageView targetMark) {
        target.setSelected(true);
        targetMark.setVisibility(View.VISIBLE);
        if (selectedOptionText != null && selectedOptionText != target && selectedOptionMarker != null && selectedOptionMarker != targetMark) {
            selectedOptionText.setSelected(false);
            selectedOptionMarker.setVisibility(View.GONE);
        }
        selectedOptionText = target;
        selectedOptionMarker = targetMark;
    }

    @Override
    public int getLayoutId(boolean dual) {
        return R.layout.swap_order_dialog_transfer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view is destroyed before onViewCreated has bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the restore steps below click the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Reads back the params stored by newInstance; both the arguments and this value are
        // expected to be present.
        filterParams = (OrderFilterParams) getArguments().getSerializable("java_object");
        // The time range is restored first; when none of the four checks match, no date option is
        // highlighted.
        if (filterParams.isTimeOneDay()) {
            clickDateOption(dateOption1);
        } else if (filterParams.isTimeOneWeek()) {
            clickDateOption(dateOption2);
        } else if (filterParams.isTimeOneMonth()) {
            clickDateOption(dateOption3);
        } else if (filterParams.isTimeThreeMonth()) {
            clickDateOption(dateOption4);
        }

        // getFrom() == 1 marks an order filter; any other value is treated as a position filter,
        // which hides the order types and shows the position types.
        boolean isOrderFilter = filterParams != null && filterParams.getFrom() == 1;
        if (isOrderFilter) {
            // For example, tradeType "close_long" reaches the fourth branch, so
            // clickOriOption(oriOption4) highlights option 4 and writes "close_long" back
            // unchanged. An unknown value leaves no type highlighted.
            if (TextUtils.equals(filterParams.getTradeType(), "")) {
                clickOriOption(oriOption1);
            } else if (TextUtils.equals(filterParams.getTradeType(), "open_long")) {
                clickOriOption(oriOption2);
            } else if (TextUtils.equals(filterParams.getTradeType(), "open_short")) {
                clickOriOption(oriOption3);
            } else if (TextUtils.equals(filterParams.getTradeType(), "close_long")) {
                clickOriOption(oriOption4);
            } else if (TextUtils.equals(filterParams.getTradeType(), "close_short")) {
                clickOriOption(oriOption5);
            }
        } else {//position
            optionOrderTypeLayout.setVisibility(View.GONE);
            optionPositionTypeLayout.setVisibility(View.VISIBLE);
            // "" picks the first position option, and "1" and "2" pick the second and third.
            if (TextUtils.equals(filterParams.getTradeType(), "")) {
                clickOptionPosition(posOption1);
            } else if (TextUtils.equals(filterParams.getTradeType(), "1")) {
                clickOptionPosition(posOption2);
            } else if (TextUtils.equals(filterParams.getTradeType(), "2")) {
                clickOptionPosition(posOption3);
            }
        }
        // Applies ImmersionBar to this dialog, using the filter root as the title bar and setting
        // the given navigation bar color.
        ImmersionBar.with(this).titleBar(R.id.trade_order_filter_root).navigationBarColor(R.color.bw_color_black_600).init();
    }
}
