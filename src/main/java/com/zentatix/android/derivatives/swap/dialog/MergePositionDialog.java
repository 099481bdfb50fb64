/*
 * Dialog for choosing one of two position merge modes and publishing the choice to the
 * SwapViewModel obtained through listener. onViewCreated binds the views, creates the presenter
 * from the "type" argument, fills both mode descriptions with colored text, and checks the radio
 * button that matches presenter.mergeIndex. Checking a radio button writes 0 or 1 back into
 * mergeIndex, and clickConfirm sends that value to orderType and dismisses. listener is cleared on
 * dismissal and on view teardown.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.presenter.MergePositionPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.util2.ViewUtil;

public class MergePositionDialog extends BaseDialog implements LifecycleContext {

    @BindView(R.id.rb_mode_1)
    public RadioButton rbMode1;

    @BindView(R.id.rb_mode_2)
    public RadioButton rbMode2;

    @BindView(R.id.mode_pk_btn)
    public TextView modePKBtn;

    @BindView(R.id.mode_description_layout)
    public LinearLayout modeDescriptionLayout;

    @BindView(R.id.mode_1_description)
    public TextView mode1Description;

    @BindView(R.id.mode_2_description)
    public TextView mode2Description;

    @BindView(R.id.bottom_divider)
    public View bottomDivider;

    @BindView(R.id.confirm_btn)
    public CommitButton confirmBtn;

    public Unbinder unbinder;
    /**
     * Owner whose SwapViewModel receives the chosen mode; it is assigned from outside this class
     * and cleared in dismissDialog2 and onDestroyView.
     */
    public LifecycleContext listener;
    public MergePositionPresenter presenter;
    /**
     * true means the description section is collapsed; it starts true and is flipped by
     * clickModePK.
     */
    public boolean pkMode = true;


    @Override
    public int getLayoutId(boolean measured) {
        return R.layout.dialog_merge_position;
    }

    @OnClick(R.id.close_dialog)
    public void clickCloseDialog() {
        if (ViewUtil.isRapidClick())
            return;

        dismissDialog2();
    }

    @OnClick(R.id.confirm_btn)
    public void clickConfirm() {
        SwapViewModel viewModel = AppBootstrap
                .viewModelProviderForOwner(listener)
                .get(SwapViewModel.class);
        int mergeIndex = presenter.mergeIndex;
        // orderType is created when the view model has none; setValue must then be called on the
        // main thread.
        if (viewModel.orderType == null) {
            viewModel.orderType = new MutableLiveData<>();
        }
        viewModel.orderType.setValue(mergeIndex);

        dismissDialog2();
    }

    @OnClick(R.id.mode_pk_btn)
    public void clickModePK() {
        // With pkMode true the descriptions are hidden, the divider is shown and the expand icon
        // is set; false gives the reverse.
        pkMode = !pkMode;
        modeDescriptionLayout.setVisibility(pkMode ? View.GONE : View.VISIBLE);
        modePKBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, pkMode ? R.drawable.mode_expand : R.drawable.mode_fold, 0);
        bottomDivider.setVisibility(pkMode ? View.VISIBLE : View.GONE);
    }

    @OnCheckedChanged({R.id.rb_mode_1, R.id.rb_mode_2})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check sets the index and unchecks are ignored, so mergeIndex follows the button
        // checked last; selecting rb_mode_2 sets it to 1 even if rb_mode_1 reports its uncheck
        // afterwards.
        if (buttonView == rbMode1) {
            if (isChecked) presenter.mergeIndex = 0;
        } else if (buttonView == rbMode2) {
            if (isChecked) presenter.mergeIndex = 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // listener is cleared before the bound fields are released.
        listener = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The presenter is created after binding so that the checks below can read its mergeIndex;
        // a missing "type" gives getInt's default of 0.
        presenter = new MergePositionPresenter(this, getArguments().getInt("type"));

        String text1 = AppUtils.getString(R.string.merge_desc_1);
        // The colored span starts at 0 and its length is taken from merge_desc_1 plus one, while
        // the text shown is merge_desc_0.
        mode1Description.setText(AppUtils.createColoredSpan(
                AppUtils.getString(R.string.merge_desc_0),
                0,
                text1.length() + 1,
                AppUtils.getColor2(R.color.askColor))
        );

        String text2 = AppUtils.getString(R.string.merge_desc_2);
        mode2Description.setText(AppUtils.createColoredSpan(
                AppUtils.getString(R.string.merge_desc_3),
                0,
                text2.length() + 1,
                AppUtils.getColor2(R.color.askColor))
        );

        // performClick checks the button, which fires onCheckedChanged and writes the same index
        // back; an index other than 0 or 1 leaves both buttons unchecked.
        if (presenter.mergeIndex == 0) {
            rbMode1.performClick();
        } else if (presenter.mergeIndex == 1) {
            rbMode2.performClick();
        }

        confirmBtn.bind(this);
    }

    @Override
    public void dismissDialog2() {
        // listener is cleared only after the base dismissal has run.
        super.dismissDialog2();
        listener = null;
    }
}
