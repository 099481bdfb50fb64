/*
 * Shows a single asset record passed in the intent and refreshes it from the server on pull-down.
 * A presenter loads the record by id into a view model LiveData, and an observer hands it to
 * bindRecord. bindRecord also fills the screen from the intent at startup, and it stores the
 * record that later refreshes and hash taps read. Missing optional fields show "--".
 */
package com.zentatix.android.asset.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.AssetRecordData;
import com.zentatix.android.asset.presenter.AssetRecordDetailsPresenter;
import com.zentatix.android.asset.vm.AssetDetailsViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;

import app.asset.coinselect.AssetHistoryRecordObserver;
import app.asset.coinselect.AssetHistoryStateObserver;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

/**
 * One deposit, withdraw or transfer record: amount, state, fee, address, chain and the
 * transaction hash (a tap opens it in the chain explorer). The record comes whole in the
 * "java_object" extra; pulling down asks the server for its latest state.
 */
public class AssetHistoryDetailsActivity extends BaseActivityWrapper implements LifecycleContext {

    public SmartRefreshLayout smartRefreshLayout;
    public TextView coinNameTV;
    public TextView volumeTV;
    public TextView stateTV;
    public TextView timeTV;
    public TextView chainTV;
    public TextView addressTV;
    public TextView feeTV;
    public TextView confirmsTV;
    public TextView txHashTV;

    public AssetRecordDetailsPresenter presenter;
    public AssetRecordData record;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_asset_history_details_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.asset_record_details_title);
        smartRefreshLayout = contentView.findViewById(R.id.recordDetailsRefreshLayout);
        coinNameTV = contentView.findViewById(R.id.recordCoinNameTV);
        volumeTV = contentView.findViewById(R.id.recordVolumeTV);
        stateTV = contentView.findViewById(R.id.recordStateTV);
        timeTV = contentView.findViewById(R.id.recordTimeTV);
        chainTV = contentView.findViewById(R.id.recordChainTV);
        addressTV = contentView.findViewById(R.id.recordAddressTV);
        feeTV = contentView.findViewById(R.id.recordFeeTV);
        confirmsTV = contentView.findViewById(R.id.recordConfirmsTV);
        txHashTV = contentView.findViewById(R.id.recordTxHashTV);

        presenter = new AssetRecordDetailsPresenter(this);
        AssetDetailsViewModel viewModel = presenter.assetDetailsViewModel;
        // The LiveData may not exist yet, and observing a null field would throw, so it is created
        // before the observer attaches.
        if (viewModel.recordData == null) {
            viewModel.recordData = new MutableLiveData<>();
        }
        viewModel.recordData.observe(this, new AssetHistoryRecordObserver(this));
        presenter.viewModel.stateLiveData.observe(this, new AssetHistoryStateObserver(this));

        // There is only one record, so there is nothing further to load.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A reload needs the id of the record on screen. With no record or an empty id, a
                // pull does nothing but end the indicator.
                if (record != null && !TextUtils.isEmpty(record.getId())) {
                    presenter.loadRecord(record.getId());
                }
                // The indicator is ended right away and does not wait for the response; the
                // loading state is reported separately through the state observer.
                refreshLayout.finishRefresh();
            }
        });
        txHashTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explorer link takes priority over the raw hash. With only a hash, it is
                // copied to the clipboard, and with neither, the tap does nothing.
                if (record != null && !TextUtils.isEmpty(record.getTx_url())) {
                    AppUtils.openWebActivity(AssetHistoryDetailsActivity.this, record.getTx_url());
                } else if (record != null && !TextUtils.isEmpty(record.getTx_hash())) {
                    AppUtils.copyToClipboard(AssetHistoryDetailsActivity.this, record.getTx_hash());
                }
            }
        });

        // The extra is cast to the record type. When it is missing, bindRecord returns early, so
        // the views keep their layout text and a pull-down cannot reload anything.
        bindRecord((AssetRecordData) getIntent().getSerializableExtra("java_object"));
    }

    /** Shows a record; a null one (a failed reload) leaves the one on screen. */
    public void bindRecord(AssetRecordData data) {
        if (data == null) {
            return;
        }
        // The record is kept before the views are filled, because the refresh and tap listeners
        // read this field.
        record = data;
        coinNameTV.setText(data.getAsset());
        // Volume and fee strings are passed through NumberUtil.toPlainString2 before display; the
        // fee is converted only when it is non-empty.
        volumeTV.setText(NumberUtil.toPlainString2(data.getVolume()));
        // The state label depends on both the transfer type and the state value, so the same state
        // code can read differently for a deposit and a withdrawal.
        stateTV.setText(FragmentUtils.getStateText(data.getTrans_type(), data.getState()));
        timeTV.setText(AppUtils.formatTimestampString(data.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        chainTV.setText(TextUtils.isEmpty(data.getChain()) ? "--" : data.getChain());
        addressTV.setText(TextUtils.isEmpty(data.getReceiver_addr()) ? "--" : data.getReceiver_addr());
        feeTV.setText(TextUtils.isEmpty(data.getFee_volume()) ? "--" : NumberUtil.toPlainString2(data.getFee_volume()));
        confirmsTV.setText(TextUtils.isEmpty(data.getConfirmed_num()) ? "--" : data.getConfirmed_num());
        txHashTV.setText(TextUtils.isEmpty(data.getTx_hash()) ? "--" : data.getTx_hash());
    }

    @Override
    public Context getContext() {
        return this;
    }
}
