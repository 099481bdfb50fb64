package swap.config.picker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.account.api.data.SwapConfigData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.ui.popup.BasePopupWindow;
import app.util.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;
import java.util.UUID;

/**
 * Popup window for selecting a swap config item.
 */
public class SwapConfigPopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public BaseQuickAdapter<SwapConfigData, BaseViewHolder> adapter;
    public List<SwapConfigData> configs;

    public SwapConfigPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_contract_configs, null);
        recyclerView = root.findViewById(R.id.rv_configs);

        // The adapter is built on the configs list as it stands when the content view is created,
        // so set configs before that.
        adapter = new BaseQuickAdapter<SwapConfigData, BaseViewHolder>(R.layout.item_trading_config,
                configs) {
            @Override
            public void convert(@NonNull BaseViewHolder
                                  holder, SwapConfigData item) {
                holder.setText(R.id.tv_name, item.getName());

                // Items with no icon URL fall back to a bundled resource id, and those icons are
                // cached under a version and night-mode signature.
                if (TextUtils.isEmpty(item.getIcon())) {
                    RequestManager requestManager = Glide.with(holder.getContext());
                    Integer iconResId = item.getIconResId();
                    RequestBuilder drawableBuilder = requestManager.asDrawable();
                    RequestBuilder resourceBuilder = drawableBuilder.D(iconResId);
                    Context context = drawableBuilder.context;
                    // Resource icons are keyed by app version and night mode so cached drawables refresh
                    String packageName = context.getPackageName();
                    // The key is cached per package name, so the version lookup and its fallback
                    // run only once per package per process.
                    Key versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
                    if (versionKey == null) {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("AppVersionSignature",
                                    StringHelper.newBuilder("Cannot resolve info for").append(context.getPackageName()).toString(),
                                    e);
                            packageInfo = null;
                        }
                        // If the package info can't be read, a random UUID stands in for the
                        // version, so cached icons won't match any earlier run.
                        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                : UUID.randomUUID().toString();
                        ObjectKey newKey = new ObjectKey(version);
                        // putIfAbsent keeps the first key stored by a concurrent caller, so every
                        // request for this package shares one signature.
                        versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, newKey);
                        if (versionKey == null) {
                            versionKey = newKey;
                        }
                    }
                    // Masking uiMode with 0x30 keeps only the night-mode bits, so a day/night
                    // switch gives a different cache signature.
                    int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                    AndroidResourceSignature resourceSignature = new AndroidResourceSignature(nightMode, versionKey);
                    resourceBuilder.apply(new RequestOptions().signature(resourceSignature))
                            .into((ImageView) holder.getView(R.id.icon));
                } else {
                    Glide.with(holder.getContext())
                            .load(item.getIcon())
                            .into((ImageView) holder.getView(R.id.icon));
                }
            }
        };
        // Each click runs that item's consumer and then closes this popup.
        adapter.onItemClickListener = new ItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDismissed() {
        // Dismissing puts the background alpha back to fully opaque.
        setBackgroundAlpha(1f);
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
