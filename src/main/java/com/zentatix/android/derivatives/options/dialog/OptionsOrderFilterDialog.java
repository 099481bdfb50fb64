/*
 * Lets the user pick a period and a trade type for filtering orders or positions, by editing an
 * OrderFilterParams passed in as the "java_object" argument. onViewCreated reads those params and
 * replays the clicks for the stored period and trade type so the matching options appear selected.
 * Depending on params.getFrom(), either the five order-type options or the four position-type
 * options are handled. Each click updates the params and moves the selection marker, and the two
 * select helpers keep the last selected view and marker in shared fields. Tapping complete sends
 * the edited params to TradeOrderFilterViewModel for the dialog's context.
 */
package com.zentatix.android.derivatives.options.dialog;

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

import com.zentatix.android.R;
import com.zentatix.android.R2;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;
import com.gyf.immersionbar.ImmersionBar;

import app.launch.AppBootstrap;

public class OptionsOrderFilterDialog extends BaseDialog {

    /* ---- UI ---- */
    @BindView(R2.id.option_order_type_layout)
    public ConstraintLayout optionOrderTypeLayout;
    /**
     * Five order-type options, each paired with a marker image that is shown while it is selected;
     * onViewCreated replays clicks on them when params.getFrom() is 1.
     */
    @BindView(R2.id.option_order_ori_1)
    public TextView oriOption1;
    @BindView(R2.id.option_order_ori_marker_1)
    public ImageView oriOptionMarketer1;
    @BindView(R2.id.option_order_ori_2)
    public TextView oriOption2;
    @BindView(R2.id.option_order_ori_marker_2)
    public ImageView oriOptionMarketer2;
    @BindView(R2.id.option_order_ori_3)
    public TextView oriOption3;
    @BindView(R2.id.option_order_ori_marker_3)
    public ImageView oriOptionMarketer3;
    @BindView(R2.id.option_order_ori_4)
    public TextView oriOption4;
    @BindView(R2.id.option_order_ori_marker_4)
    public ImageView oriOptionMarketer4;
    @BindView(R2.id.option_order_ori_5)
    public TextView oriOption5;
    @BindView(R2.id.option_order_ori_marker_5)
    public ImageView oriOptionMarketer5;

    /**
     * Four position-type options in their own layout, which onViewCreated shows, while hiding the
     * order-type layout, when getFrom() is not 1.
     */
    @BindView(R2.id.option_pos_type_layout)
    public ConstraintLayout optionPositionTypeLayout;
    @BindView(R2.id.option_order_pos_1)
    public TextView posOption1;
    @BindView(R2.id.option_order_pos_marker_1)
    public ImageView posOptionMarketer1;
    @BindView(R2.id.option_order_pos_2)
    public TextView posOption2;
    @BindView(R2.id.option_order_pos_marker_2)
    public ImageView posOptionMarketer2;
    @BindView(R2.id.option_order_pos_3)
    public TextView posOption3;
    @BindView(R2.id.option_order_pos_marker_3)
    public ImageView posOptionMarketer3;
    @BindView(R2.id.option_order_pos_4)
    public TextView posOption4;
    @BindView(R2.id.option_order_pos_marker_4)
    public ImageView posOptionMarketer4;

    /**
     * Four period options that set the times "day", "week", "month" and "quarter".
     */
    @BindView(R2.id.option_order_date_1)
    public TextView dateOption1;
    @BindView(R2.id.option_order_date_marker_1)
    public ImageView dateOptionMarketer1;
    @BindView(R2.id.option_order_date_2)
    public TextView dateOption2;
    @BindView(R2.id.option_order_date_marker_2)
    public ImageView dateOptionMarketer2;
    @BindView(R2.id.option_order_date_3)
    public TextView dateOption3;
    @BindView(R2.id.option_order_date_marker_3)
    public ImageView dateOptionMarketer3;
    @BindView(R2.id.option_order_date_4)
    public TextView dateOption4;
    @BindView(R2.id.option_order_date_marker_4)
    public ImageView dateOptionMarketer4;
    /* ---- UI ---- */

    public OrderFilterParams params;
    /**
     * The currently selected type option and its marker. The order-type and position-type handlers
     * both record into this pair, so only one type option across both groups is tracked at a time.
     */
    public TextView selectedPositionOption;
    public ImageView selectedPositionMarker;
    /**
     * The currently selected period option and its marker, replaced on every period click.
     */
    public TextView selectedDateOption;
    public ImageView selectedDateMarker;

    public Unbinder unbinder;

    /**
     * A null params is replaced by a new OrderFilterParams, so onViewCreated finds a params
     * object.
     */
    public static OptionsOrderFilterDialog newInstance(OrderFilterParams params) {
        final OptionsOrderFilterDialog fragment = new OptionsOrderFilterDialog();

        Bundle bundle = fragment.getArguments();
        bundle = bundle != null ? bundle : new Bundle();
        bundle.putSerializable("java_object", params != null ? params:new OrderFilterParams());
        fragment.setArguments(bundle);

        return fragment;
    }

    @OnClick(R2.id.option_order_close)
    public void clickCloseDialog() {
        this.dismissDialog();
    }

    /**
     * Hands the edited params to the view model obtained for the dialog's context and then closes;
     * the close button dismisses without calling the view model.
     */
    @OnClick(R2.id.option_order_complete)
    public void clickCompleteBtn() {
        AppBootstrap.viewModelProviderForContext(getContext())
                .get(TradeOrderFilterViewModel.class)
                .setFilterParams(params);
        this.dismissDialog();
    }

    /**
     * Each period option writes its own time value into params; a view that is none of the four
     * changes nothing.
     */
    @OnClick({R2.id.option_order_date_1, R2.id.option_order_date_2, R2.id.option_order_date_3, R2.id.option_order_date_4})
    public void clickDateOption(View view) {
        if (view == dateOption1) {
            dateOption1.setSelected(true);
            dateOptionMarketer1.setVisibility(View.VISIBLE);
            selectDateOption(dateOption1, dateOptionMarketer1);
            params.setTime("day");
        } else if (view == dateOption2) {
            selectDateOption(dateOption2, dateOptionMarketer2);
            params.setTime("week");
        } else if (view == dateOption3) {
            selectDateOption(dateOption3, dateOptionMarketer3);
            params.setTime("month");
        } else if (view == dateOption4) {
            selectDateOption(dateOption4, dateOptionMarketer4);
            params.setTime("quarter");
        }
    }

    @OnClick({R2.id.option_order_pos_1, R2.id.option_order_pos_2, R2.id.option_order_pos_3, R2.id.option_order_pos_4})
    public void clickOptionPosition(View view) {
        // Position types map to "" for the first option and to "1", "2" and "3" for the rest.
        if (view == posOption1) {
            selectPositionOption(posOption1,posOptionMarketer1);
            params.setTradeType("");

        }else if(view == posOption2){
            selectPositionOption(posOption2,posOptionMarketer2);
            params.setTradeType("1");
        }else if(view == posOption3){
            selectPositionOption(posOption3,posOptionMarketer3);
            params.setTradeType("2");
        }else if(view == posOption4){
            selectPositionOption(posOption4,posOptionMarketer4);
            params.setTradeType("3");
        }
    }

    @OnClick({R2.id.option_order_ori_1, R2.id.option_order_ori_2, R2.id.option_order_ori_3,R2.id.option_order_ori_4,R2.id.option_order_ori_5})
    public void clickOriOption(View vie){
        // Order types map to "", "buy_open", "buy_close", "sell_open" and "sell_close"; they write
        // the same tradeType field and use the same selected pair as the position group.
        if (vie == oriOption1) {
            selectPositionOption(oriOption1,oriOptionMarketer1);
            params.setTradeType("");
        }else if(vie == oriOption2){
            selectPositionOption(oriOption2,oriOptionMarketer2);
            params.setTradeType("buy_open");
        }else if(vie == oriOption3){
            selectPositionOption(oriOption3,oriOptionMarketer3);
            params.setTradeType("buy_close");
        }else if(vie == oriOption4){
            selectPositionOption(oriOption4,oriOptionMarketer4);
            params.setTradeType("sell_open");
        }else if(vie == oriOption5){
            selectPositionOption(oriOption5,oriOptionMarketer5);
            params.setTradeType("sell_close");
        }
    }

    /**
     * Selects the new option and shows its marker first, then deselects the previous one only when
     * both its text and its marker differ from the new pair. A repeat click on the same option
     * leaves it selected; clicking week after day hides the day marker and shows the week marker.
     */
    public final void selectDateOption(TextView textView, ImageView marketImageView) {
        textView.setSelected(true);
        marketImageView.setVisibility(View.VISIBLE);

        if (selectedDateOption != null && selectedDateOption != textView) {
            if (selectedDateMarker != null && selectedDateMarker != marketImageView) {
                selectedDateOption.setSelected(false);
                selectedDateMarker.setVisibility(View.GONE);
            }
        }

        selectedDateOption = textView;
        selectedDateMarker = marketImageView;
    }

    /**
     * Follows the same rule as selectDateOption for the type options: the new pair is shown before
     * the previous pair is cleared, so clicking the current option again never hides its marker.
     */
    public final void selectPositionOption(TextView textView, ImageView marketImageView) {
        textView.setSelected(true);
        marketImageView.setVisibility(View.VISIBLE);
        if (selectedPositionOption != null && selectedPositionOption != textView) {
            if (selectedPositionMarker != null && selectedPositionMarker != marketImageView) {
                selectedPositionOption.setSelected(false);
                selectedPositionMarker.setVisibility(View.GONE);
            }
        }
        selectedPositionOption = textView;
        selectedPositionMarker = marketImageView;

    }

    @Override
    public int getLayoutId(boolean savedInstanceState) {
        return R.layout.activity_option_order_optionfilter;
    }

    /**
     * Releases the ButterKnife bindings after the view is destroyed; the null check covers a view
     * that was never bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The params come from the argument object and are edited in place by the click handlers.
        params = (OrderFilterParams) getArguments().getSerializable("java_object");


        // Replaying a click marks the period that matches params, and each replayed click also
        // calls setTime with that option's value. If none of the four checks match, no period
        // starts selected.
        if (params.isTimeOneDay()) {
            clickDateOption(dateOption1);
        } else if (params.isTimeOneWeek()) {
            clickDateOption(dateOption2);
        } else if (params.isTimeOneMonth()) {
            clickDateOption(dateOption3);
        } else if (params.isTimeThreeMonth()) {
            clickDateOption(dateOption4);
        }

        // Only the other branch changes layout visibility, so when getFrom() is 1 both groups keep
        // the visibility set in the layout.
        boolean optionSpot = params != null && params.getFrom() == 1;

        if (optionSpot) {
            // Replays the click for the stored trade type; a value outside these five leaves no
            // order-type option selected.
            if (TextUtils.equals(params.getTradeType(), "")) {
                clickOriOption(oriOption1);
            } else if (TextUtils.equals(params.getTradeType(), "buy_open")) {
                clickOriOption(oriOption2);
            } else if (TextUtils.equals(params.getTradeType(), "buy_close")) {
                clickOriOption(oriOption3);
            } else if (TextUtils.equals(params.getTradeType(), "sell_open")) {
                clickOriOption(oriOption4);
            } else if (TextUtils.equals(params.getTradeType(), "sell_close")) {
                clickOriOption(oriOption5);
            }
        } else { // 仓位
            optionOrderTypeLayout.setVisibility(View.GONE);
            optionPositionTypeLayout.setVisibility(View.VISIBLE);
            // A trade type other than "", "1", "2" or "3" leaves no position option selected.
            if (TextUtils.equals(params.getTradeType(),"")){
                clickOptionPosition(posOption1);
            }else if(TextUtils.equals(params.getTradeType(),"1")){
                clickOptionPosition(posOption2);
            }else if(TextUtils.equals(params.getTradeType(),"2")){
                clickOptionPosition(posOption3);
            }else if(TextUtils.equals(params.getTradeType(),"3")){
                clickOptionPosition(posOption4);
            }
        }


        // Styles the top bar area over dialog_top_layout and colors the navigation bar; unlike the
        // liquidation dialog, it sets no keyboard mode.
        ImmersionBar.with(this)
                .titleBar(R.id.dialog_top_layout)
                .navigationBarColor(R.color.color_050314)
                .init();
    }
}
