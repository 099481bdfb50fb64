/*
 * Filter for the OTC order list with three single-choice groups: coin, time period and direction.
 * The current OTCOrderFilterParams arrives serialized in the arguments under "java_object".
 * onViewCreated binds the views with ButterKnife, then replays the click handler matching each
 * stored value so the saved choices appear selected. Each click marks its option through a
 * select*Option helper and writes the choice straight into filterParams. The complete button
 * publishes that object to the context-scoped OTCOrderInfoViewModel before closing, and no other
 * path here publishes it.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.data.OTCOrderFilterParams;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;
import com.gyf.immersionbar.ImmersionBar;

import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.util2.TextUtil;

public class OTCOrderFilterDialog extends BaseDialog {

    @Override
    public int getLayoutId(boolean inflated) {
        return R.layout.dialog_otc_order_filter_layout;
    }


    @BindView(R2.id.coinOption1)
    public TextView coinOption1;
    @BindView(R2.id.coinOptionMarketer1)
    public ImageView coinOptionMarketer1;
    @BindView(R2.id.coinOption2)
    public TextView coinOption2;
    @BindView(R2.id.coinOptionMarketer2)
    public ImageView coinOptionMarketer2;
    @BindView(R2.id.coinOption3)
    public TextView coinOption3;
    @BindView(R2.id.coinOptionMarketer3)
    public ImageView coinOptionMarketer3;
    @BindView(R2.id.coinOption4)
    public TextView coinOption4;
    @BindView(R2.id.coinOptionMarketer4)
    public ImageView coinOptionMarketer4;

    /**
     * The first option means no coin filter and stores null. The others store the option's own
     * label text, so the coin value is whatever text that option displays.
     */
    @OnClick({R2.id.coinOption1, R2.id.coinOption2, R2.id.coinOption3, R2.id.coinOption4})
    public void clickCoinOption(View v) {
        if (v == coinOption1) {
            selectCoinOption(coinOption1, coinOptionMarketer1);
            filterParams.setCoin(null);
        } else if (v == coinOption2) {
            selectCoinOption(coinOption2, coinOptionMarketer2);
            filterParams.setCoin(TextUtil.getViewString(coinOption2));
        } else if (v == coinOption3) {
            selectCoinOption(coinOption3, coinOptionMarketer3);
            filterParams.setCoin(TextUtil.getViewString(coinOption3));
        } else if (v == coinOption4) {
            selectCoinOption(coinOption4, coinOptionMarketer4);
            filterParams.setCoin(TextUtil.getViewString(coinOption4));
        }
    }

    @OnClick(R2.id.completeBtn)
    public void clickCompleteBtn() {

        //通知更新UI
        OTCOrderInfoViewModel viewModel = AppBootstrap
                .viewModelProviderForContext(getContext())
                .get(OTCOrderInfoViewModel.class);
        // setValue must run on the main thread, which holds for a click handler. Observers receive
        // this same mutable filterParams instance, not a copy.
        viewModel.getOrderFilterParamsLiveData().setValue(filterParams);

        dismissDialog2();
    }

    @BindView(R2.id.dateOption1)
    public TextView dateOption1;
    @BindView(R2.id.dateOptionMarketer1)
    public ImageView dateOptionMarketer1;
    @BindView(R2.id.dateOption2)
    public TextView dateOption2;
    @BindView(R2.id.dateOptionMarketer2)
    public ImageView dateOptionMarketer2;
    @BindView(R2.id.dateOption3)
    public TextView dateOption3;
    @BindView(R2.id.dateOptionMarketer3)
    public ImageView dateOptionMarketer3;
    @BindView(R2.id.dateOption4)
    public TextView dateOption4;
    @BindView(R2.id.dateOptionMarketer4)
    public ImageView dateOptionMarketer4;

    @OnClick({R2.id.dateOption1, R2.id.dateOption2, R2.id.dateOption3, R2.id.dateOption4})
    public void clickDateOption(View v) {
        // The options map in order to the date types "day", "week", "month" and "quarter".
        if (v == dateOption1) {
            dateOption1.setSelected(true);
            dateOptionMarketer1.setVisibility(View.VISIBLE);
            selectDateOption(dateOption1, dateOptionMarketer1);
            OTCOrderFilterDialog.this.filterParams.setDateType("day");
        } else if (v == dateOption2) {
            selectDateOption(dateOption2, dateOptionMarketer2);
            OTCOrderFilterDialog.this.filterParams.setDateType("week");
        } else if (v == dateOption3) {
            selectDateOption(dateOption3, dateOptionMarketer3);
            OTCOrderFilterDialog.this.filterParams.setDateType("month");

        } else if (v == dateOption4) {
            selectDateOption(dateOption4, dateOptionMarketer4);
            OTCOrderFilterDialog.this.filterParams.setDateType("quarter");
        }
    }

    @BindView(R2.id.oriOption1)
    public TextView oriOption1;
    @BindView(R2.id.oriOptionMarketer1)
    public ImageView oriOptionMarketer1;
    @BindView(R2.id.oriOption2)
    public TextView oriOption2;
    @BindView(R2.id.oriOptionMarketer2)
    public ImageView oriOptionMarketer2;
    @BindView(R2.id.oriOption3)
    public TextView oriOption3;
    @BindView(R2.id.oriOptionMarketer3)
    public ImageView oriOptionMarketer3;

    @OnClick({R2.id.oriOption1, R2.id.oriOption2, R2.id.oriOption3})
    public void clickOriOption(View v) {
        // A null type means both directions; the other two options store "BUY" or "SELL".
        if (v == oriOption1) {
            selectOriOption(oriOption1, oriOptionMarketer1);
            OTCOrderFilterDialog.this.filterParams.setType(null);
        } else if (v == oriOption2) {
            selectOriOption(oriOption2, oriOptionMarketer2);
            OTCOrderFilterDialog.this.filterParams.setType("BUY");
        } else if (v == oriOption3) {
            selectOriOption(oriOption3, oriOptionMarketer3);
            OTCOrderFilterDialog.this.filterParams.setType("SELL");
        }
    }

    /**
     * Releases the ButterKnife bindings made in onViewCreated; unbinder stays null if the view was
     * never created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Keeps one coin option marked at a time. The new option and marker are always shown, and the
     * previous pair is cleared only when it differs from the new one, so reselecting the current
     * option leaves it marked. Example: with option 2 marked, choosing option 3 unmarks option 2,
     * hides its marker, then records option 3. On the first call nothing is recorded yet, so only
     * the new pair changes.
     */
    public final void selectCoinOption(TextView option, ImageView marker) {
        option.setSelected(true);
        marker.setVisibility(View.VISIBLE);
        if (selectedCoinOption != null && selectedCoinOption != option) {
            if (this.selectedCoinMarker != null && this.selectedCoinMarker != marker) {
                selectedCoinOption.setSelected(false);
                this.selectedCoinMarker.setVisibility(View.GONE);
            }
        }

        this.selectedCoinOption = option;
        this.selectedCoinMarker = marker;

    }

    /**
     * Same single-selection rule as selectCoinOption, applied to the direction group and its own
     * selected fields.
     */
    public final void selectOriOption(TextView option, ImageView marker) {
        option.setSelected(true);
        marker.setVisibility(View.VISIBLE);
        if (selectedOriOption != null && selectedOriOption != option) {
            if (this.selectedOriMarker != null && this.selectedOriMarker != marker) {
                selectedOriOption.setSelected(false);
                this.selectedOriMarker.setVisibility(View.GONE);
            }
        }
        this.selectedOriOption = option;
        this.selectedOriMarker = marker;
    }

    /**
     * Same single-selection rule, applied to the time-period group.
     */
    public final void selectDateOption(TextView option, ImageView marker) {
        option.setSelected(true);
        marker.setVisibility(View.VISIBLE);
        if (selectedDateOption != null && selectedDateOption != option) {
            if (this.selectedDateMarker != null && this.selectedDateMarker != marker) {
                selectedDateOption.setSelected(false);
                this.selectedDateMarker.setVisibility(View.GONE);
            }
        }
        this.selectedDateOption = option;
        this.selectedDateMarker = marker;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs, so every view access below
        // must come after it.
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Precondition: the arguments must hold an OTCOrderFilterParams under "java_object";
        // otherwise this line or the checks below throw.
        filterParams = (OTCOrderFilterParams) getArguments().getSerializable("java_object");
        // The both-directions label is built from a string resource with "&" as its argument.
        oriOption1.setText(AppUtils.getStringWithArgs(R.string.buy_and_sell, "&"));


        // Replaying the click handlers, rather than only marking views, also writes the value back
        // into filterParams; for example, a one-week filter sets dateType to "week". If no check
        // matches, no date option is marked and filterParams keeps its value.
        if (filterParams.isTimeOneDay()) {
            clickDateOption(dateOption1);
        } else if (filterParams.isTimeOneWeek()) {
            clickDateOption(dateOption2);
        } else if (filterParams.isTimeOneMonth()) {
            clickDateOption(dateOption3);
        } else if (filterParams.isTimeThreeMonth()) {
            clickDateOption(dateOption4);
        }


        if (filterParams.isDirectionAll()) {
            clickOriOption(oriOption1);
        } else if (filterParams.isDirectionBuy()) {
            clickOriOption(oriOption2);
        } else if (filterParams.isDirectionSell()) {
            clickOriOption(oriOption3);
        }

        // An empty or null coin picks the first option, which also stores null. Otherwise the coin
        // is matched against each option's label, and a coin matching no label leaves the group
        // unmarked.
        if (TextUtils.isEmpty(filterParams.getCoin())) {
            clickCoinOption(coinOption1);
        } else if (filterParams.isCoin(TextUtil.getViewString(coinOption2))) {
            clickCoinOption(coinOption2);
        } else if (filterParams.isCoin(TextUtil.getViewString(coinOption3))) {
            clickCoinOption(coinOption3);
        } else if (filterParams.isCoin(TextUtil.getViewString(coinOption4))) {
            clickCoinOption(coinOption4);
        }

        // Runs once the view exists: uses the toolbar view as the title bar for status-bar spacing
        // and sets the navigation bar colour.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    //币别
    public TextView selectedCoinOption;
    public ImageView selectedCoinMarker;
    //方向
    public TextView selectedOriOption;
    public ImageView selectedOriMarker;
    //时间
    public TextView selectedDateOption;
    public ImageView selectedDateMarker;

    /**
     * Holds the binding made in onViewCreated so onDestroyView can release it.
     */
    public Unbinder unbinder;

    /**
     * The filter being edited: click handlers mutate it in place and clickCompleteBtn publishes
     * the same instance. The selected* fields above track each group's marked option and marker
     * and stay null until that group's first selection.
     */
    public OTCOrderFilterParams filterParams;
}
