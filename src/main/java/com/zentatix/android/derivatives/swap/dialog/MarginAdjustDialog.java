/*
 * Lets the user add margin to, or withdraw margin from, one open swap position, using a two-tab
 * control that switches between two SwapMarginCallLayout panels. onCreate builds the
 * AdjustMarginPresenter from the serialized position data and a boolean in the arguments, and
 * subscribes to a margin-call message LiveData in the view model. onViewCreated then fills the
 * header from the position data, hands the presenter to both panels and requests the account. The
 * presenter reports back through the AdjustMarginView callbacks, which push estimated closing
 * prices into the matching panel or dismiss the dialog on success. onCreate runs before
 * onViewCreated, which relies on presenter.optData already being set.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.tabs.SegmentTabLayout;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.presenter.AdjustMarginPresenter;
import com.zentatix.android.derivatives.swap.view.SwapMarginCallLayout;
import com.zentatix.android.derivatives.swap.vm.MarginCallViewModel;

import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.swap.position.listener.MarginCallObserver;
import app.swap.order.ui.AdjustMarginAssetObserver;
import swap.settings.util.SwapUiUtils;
import app.ui.tab.DefaultTabSelectListener;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class MarginAdjustDialog extends BaseDialog implements LifecycleContext, AdjustMarginPresenter.AdjustMarginView {
    
    @Override
    public int getLayoutId(boolean fullscreen) {
        return R.layout.dialog_margin_adjust;
    }
    
    public Unbinder unbinder;
    
    @BindView(R.id.contract_name)
    public TextView contractName;
    
    @BindView(R.id.contract_direction)
    public TextView contractDirection;
    
    @BindView(R.id.contract_leverage)
    public TextView contractLeverage;
    
    @BindView(R.id.avg_open_price_tv)
    public TextView avgOpenPriceTV;
    
    @BindView(R.id.latest_price_tv)
    public TextView latestPriceTV;
    
    @BindView(R.id.bwTabLayout)
    public SegmentTabLayout bwTabLayout;
    
    @BindView(R.id.marginCallLayout)
    public SwapMarginCallLayout marginCallLayout;
    
    @BindView(R.id.marginWithdrawLayout)
    public SwapMarginCallLayout marginWithdrawLayout;
    
    public AdjustMarginPresenter presenter;
    
    @OnClick(R.id.close)
    public void clickCloseDialog() {
        // Drops a tap that follows another too quickly.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        dismissDialog();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Tab 0 shows the add-margin panel, and any other position shows the withdraw panel. The
        // keyboard is hidden on every switch so it does not stay open for the field that was just
        // hidden.
        bwTabLayout.setOnTabSelectListener(new DefaultTabSelectListener() {
            @Override
            public void onTabSelected(int prePosition, int position) {
                if (position == 0) {
                    marginCallLayout.setVisibility(View.VISIBLE);
                    marginWithdrawLayout.setVisibility(View.GONE);
                } else {
                    marginCallLayout.setVisibility(View.GONE);
                    marginWithdrawLayout.setVisibility(View.VISIBLE);
                }
                AppUtils.hideSoftKeyboard(getView());
            }
        });
        String[] adTitles = AppUtils.getStringArray2(R.array.arr_bw_adjust_margin_items);
        // Starts on the first tab.
        bwTabLayout.setTabData(adTitles, 0);
        SwapOPTData swapOPTData = presenter.optData;
        // The contract name is the part of the symbol before the first underscore
        String name;
        // Example: a symbol "ABC_XYZ" gives "ABC", a symbol with no underscore gives the whole
        // symbol, and an empty or null symbol gives "".
        if (!TextUtils.isEmpty(swapOPTData.getSymbol())) {
            String[] parts = presenter.optData.getSymbol().split("_");
            name = parts != null && parts.length > 0 ? parts[0] : presenter.optData.getSymbol();
        } else {
            name = "";
        }
        contractName.setText(name);
        // The direction text comes from the open mode. The colour follows isOpenLong, using the
        // buy colour for long and the sell colour otherwise, and is applied to both the direction
        // and the leverage badge.
        contractDirection.setText(SwapUiUtils.getOpenModeText(swapOPTData.getOpen_mode()));
        boolean isLong = swapOPTData.isOpenLong();
        contractDirection.setTextColor(isLong ? AppUtils.getColor2(R.color.bw_buy) : AppUtils.getColor2(R.color.bw_sell));
        contractLeverage.setTextColor(isLong ? AppUtils.getColor2(R.color.bw_buy) : AppUtils.getColor2(R.color.bw_sell));
        contractLeverage.setBackgroundResource(isLong ? R.drawable.derivatives_btn_sp_buy : R.drawable.derivatives_btn_sp_sell);
        // Appends "X" to the leverage, so "20" becomes "20X".
        contractLeverage.setText(String.format("%sX", swapOPTData.getLeverage2()));
        // Both prices are shown next to the base asset through TextUtil.formatSpaced.
        avgOpenPriceTV.setText(TextUtil.formatSpaced(swapOPTData.getUser_avg_open_price(), swapOPTData.getBase_asset()));
        latestPriceTV.setText(TextUtil.formatSpaced(swapOPTData.getTrade(), swapOPTData.getBase_asset()));
        // Both panels share the one presenter, so they work on the same position data.
        marginCallLayout.setPresenter(presenter);
        marginWithdrawLayout.setPresenter(presenter);
        // Fetches the account through the presenter's repository. The subscription is tied to the
        // presenter's lifecycle, and AdjustMarginAssetObserver receives the presenter.
        presenter.repository.getAccount()
                .as(presenter.bindToLifecycle())
                .subscribe(new AdjustMarginAssetObserver(presenter));
    }
    
    @Override
    public void dismissDialog() {
        // Hides the keyboard from the visible panel's amount field before dismissing. The null
        // checks are needed because unbind sets both panel fields to null, and this method is also
        // reached from onAdjustSuccess.
        if (marginWithdrawLayout != null && marginWithdrawLayout.getVisibility() == View.VISIBLE) {
            AppUtils.hideSoftKeyboard(marginWithdrawLayout.amountET);
        }
        if (marginCallLayout != null && marginCallLayout.getVisibility() == View.VISIBLE) {
            AppUtils.hideSoftKeyboard(marginCallLayout.amountET);
        }
        super.dismissDialog();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the SwapOPTData serialized under "java_object" and the "from" flag; a
        // missing "from" reads as false.
        presenter = new AdjustMarginPresenter(this,
                (SwapOPTData) getArguments().getSerializable("java_object"),
                getArguments().getBoolean("from"));
        // The view model comes from AppBootstrap's provider for this fragment. marginCallMessage
        // is created here when it is still null, so observe always has a LiveData.
        MarginCallViewModel viewModel2 = AppBootstrap
                .viewModelProviderForFragment(this)
                .get(MarginCallViewModel.class);
        if (viewModel2.marginCallMessage == null) {
            viewModel2.marginCallMessage = new MutableLiveData<>();
        }
        // With this fragment as owner, LiveData stops delivering to MarginCallObserver once the
        // fragment is destroyed.
        viewModel2.marginCallMessage.observe(this, new MarginCallObserver(this));
    }
    
    @Override
    public void showAddMarginResult(String estimatedPrice) {
        // The panel field is null after unbind, and a result arriving then is dropped.
        if (marginCallLayout != null) {
            marginCallLayout.setEstimatedClosingPrice(estimatedPrice);
        }
    }
    
    @Override
    public void showReduceMarginResult(String estimatedPrice) {
        if (marginWithdrawLayout != null) {
            marginWithdrawLayout.setEstimatedClosingPrice(estimatedPrice);
        }
    }
    
    @Override
    public void onAdjustSuccess() {
        // A successful adjustment closes the dialog through the override above, which hides the
        // keyboard first.
        dismissDialog();
    }
}
