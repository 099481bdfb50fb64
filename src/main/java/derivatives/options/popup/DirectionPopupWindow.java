/*
 * Builds a popup as wide as the screen that lists the direction filter choices. Each row shows its
 * name, a marker view visible only when the row is selected, and a text color chosen by
 * isSelected. Row taps go to DirectionClickListener, and a tap on the container view itself closes
 * the popup. The items list must be set before the content view is created, because the adapter is
 * built from it then.
 */
package derivatives.options.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;
import app.options.listener.OnDirectionSelectedListener;
import app.ui.popup.BasePopupWindow;
import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.options.data.PWDirectionItem;

import java.util.List;

/**
 * 期权列表-方向筛选弹窗
 */
public class DirectionPopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * DirectionClickListener casts this to OptionsTimeFilterLayout, so it must be one.
     */
    public OnDirectionSelectedListener target;
    /**
     * The adapter receives this reference in createContentView; reassigning the field afterwards
     * does not change the list the adapter holds.
     */
    public List<PWDirectionItem> items;

    public FrameLayout container;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<PWDirectionItem, BaseViewHolder> adapter;

    public DirectionPopupWindow(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        // Inflating with a null parent drops the root's layout params, so size comes from
        // initPopup's width and getPopupHeight.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_x_popup_list, null);
        container = contentView.findViewById(R.id.list_container);
        recyclerView = contentView.findViewById(R.id.list_pc_rv);
        adapter = new BaseQuickAdapter<PWDirectionItem, BaseViewHolder>(R.layout.layout_x_popup_list_item, items) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, PWDirectionItem item) {
                helper.setText(R.id.list_pci_pct, item.name);
                helper.setVisible(R.id.list_pci_pcc, item.isSelected);
                // Selected rows get the highlight color resource and others get the grey one, so
                // each row's color follows its own isSelected flag.
                helper.setTextColor(R.id.list_pci_pct, AppUtils.getColor2(item.isSelected ? R.color.px_bg_005bff : R.color.px_999));
            }
        };
        // The listener keeps this popup so it can read target and dismiss after a tap.
        adapter.onItemClickListener = new DirectionClickListener(this);
        recyclerView.setAdapter(adapter);

        // A tap on the container view itself, not on a row, dismisses through onClick.
        container.setOnClickListener(this);
        return contentView;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initPopup() {
        super.initPopup();
        // The width is applied after the base setup so it replaces whatever width that setup left.
        setWidth(AppUtils.getScreenWidth());
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
