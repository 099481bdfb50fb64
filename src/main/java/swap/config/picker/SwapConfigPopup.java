/*
 * Builds a popup that lists swap configs in a RecyclerView. Each row shows the config's name and
 * an icon that Glide loads either from the config's icon string or, when that string is empty,
 * from its drawable resource id. Taps go to ItemClickListener, which runs the config's consumer
 * and dismisses this popup; on dismissal the background alpha is set back to 1. The adapter is
 * built with whatever list configs holds when createContentView runs.
 */
package swap.config.picker;

import android.content.Context;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import java.util.List;

/**
 * Popup window for selecting a swap config item.
 */
public class SwapConfigPopup extends BasePopupWindow {
    public RecyclerView recyclerView;
    public BaseQuickAdapter<SwapConfigData, BaseViewHolder> adapter;
    /**
     * Handed to the adapter as its data when the content view is built, so it needs to be set
     * before that point.
     */
    public List<SwapConfigData> configs;

    public SwapConfigPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View root = LayoutInflater.from(context).inflate(R.layout.popup_contract_configs, null);
        recyclerView = root.findViewById(R.id.rv_configs);

        adapter = new BaseQuickAdapter<SwapConfigData, BaseViewHolder>(R.layout.item_trading_config,
                configs) {
            @Override
            public void convert(@NonNull BaseViewHolder
                                  holder, SwapConfigData item) {
                holder.setText(R.id.tv_name, item.getName());

                // An empty icon string falls back to the resource id; a non-empty one is passed
                // straight to Glide with no extra signature.
                if (TextUtils.isEmpty(item.getIcon())) {
                    RequestManager requestManager = Glide.with(holder.getContext());
                    Integer iconResId = item.getIconResId();
                    RequestBuilder drawableBuilder = requestManager.asDrawable();
                    // load(Object) rather than load(Integer), which would add the same signature.
                    RequestBuilder resourceBuilder = drawableBuilder.load((Object) iconResId);
                    Context context = holder.getContext();
                    // Resource icons are keyed by app version and night mode so cached drawables refresh.
                    // Glide caches the version key per package name (a random UUID when the package
                    // info can't be read), and takes the night-mode bits of uiMode (mask 0x30).
                    Key resourceSignature = AndroidResourceSignature.obtain(context);
                    resourceBuilder.apply(new RequestOptions().signature(resourceSignature))
                            .into((ImageView) holder.getView(R.id.icon));
                } else {
                    Glide.with(holder.getContext())
                            .load(item.getIcon())
                            .into((ImageView) holder.getView(R.id.icon));
                }
            }
        };
        // The listener keeps a reference to this popup so it can dismiss it after running the
        // tapped config's consumer.
        adapter.onItemClickListener = new ItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDismissed() {
        // Sets the background back to full opacity (alpha 1f) once the popup closes.
        setBackgroundAlpha(1f);
    }

    @Override
    public int getPopupWidth() {
        // Width and height both wrap their content, so the popup takes the size of its list rows.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
