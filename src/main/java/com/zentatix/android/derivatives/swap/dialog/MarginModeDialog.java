/*
 * Lets the user choose cross or isolated margin mode and a leverage value, then sends both to the
 * server. The presenter, built from the arguments in onViewCreated, holds the selected mode string
 * in position and whether it may change in canChangeMarginMode. The two mode views act as a
 * selected/unselected pair kept in step by onClickMode. The leverage comes from
 * LeverageRegulatorLayout, whose seek bar is sized and seeded from the arguments. Picking cross
 * may open a BWAlertWithRemindSwitchDialog explaining it, and the help button opens a tips dialog
 * with both descriptions.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.presenter.MarginModelPresenter;
import com.zentatix.android.derivatives.swap.view.LeverageRegulatorLayout;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;
import app.swap.position.listener.MarginModeSaver;
import app.swap.order.ui.MarginModeObserver;
import app.util2.KeyValueStore;
import app.util2.ViewUtil;

public class MarginModeDialog extends BaseDialog implements LifecycleContext {

    public static final int DEFAULT_MODE = 0;

    @Override
    public int getLayoutId(boolean fullscreen) {
        return R.layout.dialog_margin_mode;
    }

    public Unbinder unbinder;

    @BindView(R.id.rb_mode1)
    public TextView rbMode1;

    @BindView(R.id.rb_mode2)
    public TextView rbMode2;

    @BindView(R.id.modeDescription)
    public TextView mode1Description;
    @BindView(R.id.modeDescription2)
    public TextView mode2Description;

    @BindView(R.id.leverage_regulator_layout)
    public LeverageRegulatorLayout leverageRegulatorLayout;

    @BindView(R.id.confirm_btn)
    public CommitButton confirmBtn;

    public MarginModelPresenter presenter;

    @OnClick(R.id.close)
    public void clickCloseDialog() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        dismissDialog();
    }

    @OnClick(R.id.confirm_btn)
    public void clickConfirm() {
        MarginModelPresenter presenter = this.presenter;
        // Read from the regulator at tap time, so it reflects the current seek bar value.
        String leverage = leverageRegulatorLayout.getLeverage();
        SwapApiClient apiClient = presenter.repository;
        String symbol = presenter.asset;
        String marginMode = presenter.position;
        // Passes presenter.asset as the symbol and presenter.position as the mode: "cross" or
        // "isolated", or whatever value the presenter started with. The observer receives 666 and
        // the leverage that was sent.
        apiClient.service.setMarginModeLeverage(apiClient.getHost(), symbol, marginMode, leverage)
                .as(presenter.bindToLifecycle())
                .subscribe(new MarginModeObserver(presenter, presenter.viewModel, 666, leverage));
    }

    @OnClick(R.id.mode_pk_btn)
    public void clickModePK() {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        String desTitle = AppUtils.getString(R.string.dialog_title_margin_mode);
        String crossMode = AppUtils.getString(R.string.word_mode_cross);
        String intro1 = AppUtils.getString(R.string.mode1_cap_desc);
        String isolatedMode = AppUtils.getString(R.string.word_mode_isolated);
        String intro2 = AppUtils.getString(R.string.mode2_cap_desc);
        // Joins the two descriptions with a newline, so the second paragraph starts at
        // intro1.length() + 1.
        String source2 = String.format("%1$s%2$s%3$s", intro1, "\n", intro2);
        SpannableString string;
        try {
            // The first call takes crossMode.length() and intro1.length() as bounds within the
            // first paragraph. The second span starts isolatedMode.length() characters into the
            // second paragraph and runs to the end. Example: a 30-character intro1, a 2-character
            // isolated word and a 40-character intro2 make 71 characters, so the second span
            // covers 33 to 71.
            string = AppUtils.createColoredSpan(source2, crossMode.length(), intro1.length(), AppUtils.getColor2(R.color.bw_base_accent));
            ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColor2(R.color.bw_base_accent));
            string.setSpan(span, "\n".length() + intro1.length() + isolatedMode.length(), source2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            string = new SpannableString(source2);
        }
        TipsStyle2Dialog
                .newInstanceWithSpanned(desTitle, string).showDialog(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = new MarginModelPresenter(this, getArguments());

        String crossMode = AppUtils.getString(R.string.word_mode_cross);
        // Marks the leading mode word of each description in the title colour, passing 0 and the
        // word's length as bounds.
        mode1Description.setText(AppUtils.createColoredSpan(
                AppUtils.getString(R.string.mode1_cap_desc), 0, crossMode.length(), AppUtils.getColor2(R.color.title)));

        String isolatedMode = AppUtils.getString(R.string.word_mode_isolated);
        mode2Description.setText(AppUtils.createColoredSpan(
                AppUtils.getString(R.string.mode2_cap_desc), 0, isolatedMode.length(), AppUtils.getColor2(R.color.title)));

        // Any position other than "cross" or "isolated" leaves both mode views unselected.
        if (TextUtils.equals(presenter.position, "cross")) {
            rbMode1.setSelected(true);
        } else if (TextUtils.equals(presenter.position, "isolated")) {
            rbMode2.setSelected(true);
        }
        Bundle arguments = getArguments();
        // Falls back to 150 as the maximum and 20 as the current leverage when the arguments lack
        // them.
        int maxLeverage = arguments.getInt("max_leverage", 150);
        int currentLeverage = arguments.getInt("current_leverage", 20);
        leverageRegulatorLayout.maxLeverage = maxLeverage;
        // The max is set before the progress because SeekBar clamps progress to its current max.
        // With the default max of 100, a current leverage of 120 would otherwise become 100.
        leverageRegulatorLayout.seekbar.setMax(maxLeverage);
        // The listener is attached before setProgress so the regulator is notified of the starting
        // value.
        leverageRegulatorLayout.seekbar.setOnSeekBarChangeListener(leverageRegulatorLayout);
        leverageRegulatorLayout.seekbar.setProgress(currentLeverage);

        confirmBtn.bind(this);
    }

    @OnClick({R.id.rb_mode1, R.id.rb_mode2})
    public void onClickMode(View view) {
        // While mode changes are locked, tapping the other mode shows a toast and tapping the
        // selected one does nothing; neither tap changes the selection.
        if (!presenter.canChangeMarginMode) {
            if (!view.isSelected()) {
                String toastMsg = AppUtils.getString(R.string.invalid_margin_mode);
                AppUtils.showToast(toastMsg);
            }
            return;
        }
        if (view == rbMode1) {
            presenter.position = "cross";
            rbMode1.setSelected(true);
            rbMode2.setSelected(false);

            // Explain cross margin unless the user asked not to be reminded
            boolean shown = KeyValueStore.createDefault().getBoolean("margin_mode_cross_dialog", false);
            // The flag is read with false as default, so the reminder appears each time cross is
            // picked until something stores true.
            if (!shown) {
                StringBuilder sb = new StringBuilder(AppUtils.getString(R.string.mode1_cap_desc));
                // Strips the cross-mode word from the front of the description, leaving only the
                // explanation for the alert body.
                sb.delete(0, AppUtils.getString(R.string.word_mode_cross).length());
                // MarginModeSaver.INSTANCE receives the alert's checkbox state when its confirm is
                // tapped.
                BWAlertWithRemindSwitchDialog.newInstance(AppUtils.getString(R.string.mode1_title), sb.toString(), MarginModeSaver.INSTANCE)
                        .showDialog(getContext());
            }
        } else if (view == rbMode2) {
            // Choosing isolated opens no reminder.
            presenter.position = "isolated";
            rbMode1.setSelected(false);
            rbMode2.setSelected(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listener here as well as in dismissDialog, so it is dropped even when the view is
        // destroyed without a dismissal.
        listener = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public LifecycleContext listener;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        this.listener = null;
    }
}
