/*
 * Shows a seek bar whose progress drives a text label, four arrow icons and an optional listener.
 * The constructor inflates the layout, binds the views, registers this view as the seek bar's
 * change listener and takes a snapshot of the inner constraint layout as a ConstraintSet. On each
 * progress change, the label text and its horizontal position are updated, the icons are
 * recoloured, and the value is passed to the ProgressListener if one is set. The snapshot must
 * exist before any progress change, because setTVBias edits it and applies it again.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.util.AppUtils;

public class SwapSeekBar extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seek) public SeekBar seek;
    @BindView(R.id.tv_progress) public TextView tvProgress;
    @BindView(R.id.img_2) public ImageView img2;
    @BindView(R.id.img_3) public ImageView img3;
    @BindView(R.id.img_4) public ImageView img4;
    @BindView(R.id.img_5) public ImageView img5;
    @BindView(R.id.seek_bar_cl) public ConstraintLayout seekBarCL;

    public ProgressListener changeListener;
    /**
     * Cloned from seekBarCL once in the constructor and then changed in place on every progress
     * change, so the tv_progress bias is the only thing that differs from the inflated
     * constraints.
     */
    public ConstraintSet constraintSet;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public SwapSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwapSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because binding looks up the child ids
        // inside this view.
        LayoutInflater.from(context).inflate(R.layout.view_swap_seek_bar, this);
        ButterKnife.bind(this);

        seek.setOnSeekBarChangeListener(this);

        constraintSet = new ConstraintSet();
        // Cloned only after binding, since seekBarCL is null until bind assigns it.
        constraintSet.clone(seekBarCL);
    }

    /**
     * Each icon is green below its threshold and grey at or above it. For example, progress 45
     * gives img2 grey (45 >= 30), while img3, img4 and img5 stay green. img5's inverted test gives
     * the same rule with a threshold of 120.
     */
    private void setImageResource(int progress) {
        img2.setImageResource(progress < 30 ? R.drawable.btn_swap_arrow_green : R.drawable.btn_swap_new_arrow_grey);
        img3.setImageResource(progress < 60 ? R.drawable.btn_swap_arrow_green : R.drawable.btn_swap_new_arrow_grey);
        img4.setImageResource(progress < 90 ? R.drawable.btn_swap_arrow_green : R.drawable.btn_swap_new_arrow_grey);
        img5.setImageResource(progress >= 120 ? R.drawable.btn_swap_new_arrow_grey : R.drawable.btn_swap_arrow_green);
    }

    private void setTVBias(int progress) {
        String progressString = String.valueOf(progress);

        tvProgress.setText(AppUtils.getStringWithArgs(R.string.swap_leverage_seek_bar, progressString));
        // Float division maps progress onto a bias. For example, 75 / 150f = 0.5 centres the label
        // and 0 pins it to the start. Integer division would give 0 for every progress below 150.
        constraintSet.setHorizontalBias(R.id.tv_progress, progress / 150f);
        constraintSet.applyTo(seekBarCL);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label and icons are updated before the listener runs, and fromUser is ignored, so
        // changes made in code are forwarded as well.
        setTVBias(progress);
        setImageResource(progress);
        if (changeListener != null) {
            changeListener.onProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Passing null stops notifications, because onProgressChanged checks for null before calling.
     */
    public void setChangeListener(ProgressListener changeListener) {
        this.changeListener = changeListener;
    }

}
