/*
 * Shows a diagnostic screen of labelled rows: app version, language, OS release, device brand and
 * model, network type, local IP, SIM operator, region code, uid and a cached id. Below them is a
 * list of connectivity probe results. The rows are filled synchronously in onContentViewCreated.
 * The probe list arrives in a single update after every domain in ProbeConfig has been probed, and
 * it replaces the progress indicator shown at the start.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.account.data.NetTestInfo;
import com.zentatix.android.account.view.NetworkTextView;
import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.view.ProgressImageView;

import app.util3.FragmentUtils;

import net.alletec.DomainProber;
import net.alletec.ProbeConfig;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.util2.AppInfo;
import app.util2.SecureStorage;
import app.util.StringHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.List;

public class NetworkDetectionActivity extends BaseActivity implements LifecycleContext {

    @BindView(R2.id.tvVersion)
    public NetworkTextView tvVersion;
    @BindView(R2.id.tvLanguage)
    public NetworkTextView tvLanguage;
    @BindView(R2.id.tvSystem)
    public NetworkTextView tvSystem;
    @BindView(R2.id.tvDeviceID)
    public NetworkTextView tvDeviceID;
    @BindView(R2.id.tvNetType)
    public NetworkTextView tvNetType;
    @BindView(R2.id.tvIpAddress)
    public NetworkTextView tvIpAddress;
    @BindView(R2.id.tvOperators)
    public NetworkTextView tvOperators;
    @BindView(R2.id.tvRegionCode)
    public NetworkTextView tvRegionCode;
    @BindView(R2.id.tvUid)
    public NetworkTextView tvUid;
    @BindView(R2.id.tvUuid)
    public NetworkTextView tvUuid;
    @BindView(R2.id.rvNetInfo)
    public RecyclerView rvNetInfo;
    @BindView(R2.id.clContent)
    public ConstraintLayout clContent;
    @BindView(R2.id.progressImageView)
    public ProgressImageView progressImageView;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_network_detection, null);
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public void onContentViewCreated(View view) {
        progressImageView.show();
        tvVersion.setLabelText(R.string.version_code);
        tvLanguage.setLabelText(R.string.languge);
        tvSystem.setLabelText(R.string.system);
        tvDeviceID.setLabelText(R.string.device_id);
        tvNetType.setLabelText(R.string.net_type);
        tvIpAddress.setLabelText(R.string.ip_address);
        tvOperators.setLabelText(R.string.operators);
        tvRegionCode.setLabelText(R.string.parameter);
        tvUid.setLabelText(R.string.uid);
        tvUuid.setLabelText(R.string.uuid);

        tvVersion.setValueText(AppInfo.getVersionName());
        // Stays null when the locale is none of the three checked, and that null is passed to the
        // row unchanged.
        String language = null;
        if (FragmentUtils.isEnglish()) {
            language = "en";
        } else if (FragmentUtils.isSimplifiedChinese()) {
            language = "zh-CN";
        } else if (FragmentUtils.isTraditionalChinese()) {
            language = "zh-HK";
        }
        tvLanguage.setValueText(language);
        String sys = "Android";
        // If encoding throws, sys stays plain "Android"; the finally block shows whatever value
        // was reached. Example: release "14" gives concatPair("Android", "14").
        try {
            sys = StringHelper.concatPair(sys, URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tvSystem.setValueText(sys);
        }

        // Brand and model are URL-encoded, so spaces become "+": brand "Google" with model "Pixel
        // 7" shows "Google Pixel+7". If the model fails after the brand succeeded, the brand is
        // shown with an empty model.
        String sDeviceID = "";
        try {
            String sBrand = "";
            String sModel = "";
            try {
                sBrand = URLEncoder.encode(Build.BRAND, "utf-8");
                sModel = URLEncoder.encode(Build.MODEL, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                sDeviceID = String.format("%s %s", sBrand, sModel);
            }
        } finally {
            tvDeviceID.setValueText(sDeviceID);
        }

        String networkType = "";
        // Codes 2, 3 and 4 all map to MOBILE; a code outside 0 to 5 leaves the value empty.
        switch (AppUtils.getNetworkType(this)) {
            case 2:
            case 3:
            case 4:
                networkType = "MOBILE";
                break;
            case 1:
                networkType = "WIFI";
                break;
            case 0:
                networkType = "UNKNOWN";
                break;
            case 5:
                networkType = "NETWORK_OTHER";
                break;
            default:
                break;
        }
        tvNetType.setValueText(networkType);
        tvIpAddress.setValueText(AppUtils.getLocalIpAddress());

        // Kept when the telephony service is null or the lookup throws; otherwise getSimOperator's
        // result replaces it, and that result can itself be empty when no SIM is available.
        String networkOperator = "没有获取到sim卡信息";

        //获取移动运营商信息
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null) {
                networkOperator = tm.getSimOperator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tvOperators.setValueText(networkOperator);
        }

        tvRegionCode.setValueText(UserService.getInstance().getAppConfig().getRegion_code());
        tvUid.setValueText(UserService.getInstance().getUid());
        tvUuid.setValueText(SecureStorage.getCachedId());

        // Starts with no data. Each row shows the host, the time cost (120 becomes "120ms") and a
        // success or failure text. Time and result share one color chosen by the same success
        // flag, and a marker shows the domain in use.
        BaseQuickAdapter<NetTestInfo, BaseViewHolder> adapter =
                new BaseQuickAdapter<NetTestInfo, BaseViewHolder>(R.layout.listitem_network_detection_layout, null) {
                    @Override
                    public void convert(@NonNull BaseViewHolder baseViewHolder, NetTestInfo item) {
                        baseViewHolder.setText(R.id.tvIp, item.getHost());
                        baseViewHolder.setText(R.id.tvTime, String.format("%dms", item.getTimeCost()));
                        baseViewHolder.setText(R.id.tvResult, AppUtils.getStringRes(item.isSuccessful() ? R.string.connection_successful : R.string.connection_failed));
                        baseViewHolder.setTextColor(R.id.tvTime, AppUtils.getColor(item.isSuccessful() ? R.color.color_0ea786 : R.color.color_e94747));
                        baseViewHolder.setTextColor(R.id.tvResult, AppUtils.getColor(item.isSuccessful() ? R.color.color_0ea786 : R.color.color_e94747));
                        baseViewHolder.setVisible(R.id.imgUsed, item.isDomainUsed());
                    }
                };
        rvNetInfo.setAdapter(adapter);

        ProbeConfig probeConfig = new ProbeConfig();

        // Each domain is probed by DomainProber inside flatMap, so probes may finish in any order.
        // toList emits one list only after all of them complete. The consumer then runs on the
        // main thread, hides the progress indicator and gives the list to the adapter. The stream
        // passes through a lifecycle binding tied to this activity.
        Observable.fromIterable(probeConfig.domains)
                .flatMap(new DomainProber(probeConfig), false)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .as(FragmentUtils.bindLifecycle(this.getLifecycle()))
                .subscribe(new Consumer<List<NetTestInfo>>() {
                    @Override
                    public void accept(List<NetTestInfo> netTestInfos) throws Exception {
                        for (NetTestInfo netTestInfo : netTestInfos) {
                            // Each result is also logged at error level under the "netcheck" tag
                            // before the list is shown.
                            Log.e("netcheck", netTestInfo.toString());
                        }
                        progressImageView.hide();
                        adapter.setNewData(netTestInfos);
                    }
                });
    }

    @Override
    public Context getContext() {
        return this;
    }
}
