/*
 * Developer dialog that lists the selectable server run modes plus read-only device and network
 * facts, and switches the run mode on tap. onViewCreated builds the DevAdapter rows from ApiConfig
 * and marks the current mode as checked. onItemClick stores the chosen mode in shared preferences,
 * releases the application's presenter host and starts a DevLogConsumer timer tied to this dialog.
 */
package com.zentatix.android.account.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.account.devtools.DevLogConsumer;
import f.d.a.context.LifecycleContext;
import f.d.a.context.PresenterHost;
import f.d.a.e.a.timer.RxTimers;
import app.common.util.AppUtils;
import lib.core.network.config.ApiConfig;
import app.util2.AppContext;
import app.util2.AppInfo;
import app.util2.SecureStorage;

import java.util.ArrayList;

public class DevDialog extends BaseDialog implements LifecycleContext, BaseQuickAdapter.OnItemClickListener {

    public static final int defaultIndex = 0;

    public DevAdapter adapter;
    public RecyclerView recyclerView;
    public TextView versionText;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are DeveloperData, so the cast holds for any row position.
        DeveloperData data = (DeveloperData) adapter.getItem(position);
        // Entries with a negative model only show information
        if (data.model >= 0) {
            // commit() writes synchronously, so run_mode is stored before the release below runs.
            AppContext.application.getSharedPreferences("DebugSp", Context.MODE_PRIVATE).edit().putInt("run_mode", data.model).commit();
            ((PresenterHost) getContext().getApplicationContext()).release();
            RxTimers.startDelayed(1L, 999, this, DevLogConsumer.INSTANCE);
        }
    }

    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_developer_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        versionText = view.findViewById(R.id.versionName);
        recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new DevAdapter(null);
        recyclerView.setAdapter(adapter);
        // Registering this dialog routes row taps to onItemClick.
        adapter.onItemClickListener = this;


        versionText.setText(new StringBuilder("V")
                .append(AppInfo.getVersionName())
                .toString());
        // Mode rows use ids 1, 2, 4, 0 and 3 and are checked when the id equals ApiConfig.runMode;
        // for example, runMode 4 checks only the third row.
        ArrayList<DeveloperData> data = new ArrayList<>();
        data.add(new DeveloperData("联调Dev站", 1, ApiConfig.runMode == 1));
        data.add(new DeveloperData("测试Test站", 2, ApiConfig.runMode == 2));
        data.add(new DeveloperData("灰度Beta站", 4, ApiConfig.runMode == 4));
        data.add(new DeveloperData("发布Release站", 0, ApiConfig.runMode == 0));
        data.add(new DeveloperData("发布Release加速站", 3, ApiConfig.runMode == 3));
        // Info rows carry model -1, so onItemClick ignores them.
        data.add(new DeveloperData(new StringBuilder("UUID:").append(SecureStorage.getCachedId()).toString(), -1, false));
        data.add(new DeveloperData(new StringBuilder("DEVICE:").append(AppUtils.getDeviceModel()).toString(), -1, false));
        data.add(new DeveloperData(new StringBuilder("HOST:").append(ApiConfig.host).toString(), -1, false));
        data.add(new DeveloperData(new StringBuilder("WS:").append(ApiConfig.wsBaseUrl).toString(), -1, false));
        adapter.setNewData(data);
    }
}
