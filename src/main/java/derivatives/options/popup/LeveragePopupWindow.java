/*
 * Builds a popup as wide as the screen that lists leverage intervals, using its own list layout
 * but the same row layout as the other filter popups. Each row shows the interval text, a marker
 * view visible only when selected, and a color chosen by isSelected. Row taps go to
 * LeverageClickListener, and a tap on the container itself closes the popup. The items list must
 * be assigned before the content view is created.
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
import app.options.listener.OnLeverageSelectedListener;
import app.ui.popup.BasePopupWindow;
import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.options.data.LeverageIntervalData;

import java.util.List;

public class LeveragePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * LeverageClickListener casts this to OptionsTimeFilterLayout, so it must be one.
     */
    public OnLeverageSelectedListener target;
    /**
     * The adapter takes this reference in createContentView; reassigning the field later leaves
     * the adapter's list unchanged.
     */
    public List<LeverageIntervalData> items;

    public FrameLayout container;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<LeverageIntervalData, BaseViewHolder> adapter;

    public LeveragePopupWindow(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        // Uses layout_x_popup_list_2, not the list layout of the direction and expiry popups, but
        // the same ids are looked up, so that layout must contain list_container and list_pc_rv.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_x_popup_list_2, null);
        container = contentView.findViewById(R.id.list_container);
        recyclerView = contentView.findViewById(R.id.list_pc_rv);
        adapter = new BaseQuickAdapter<LeverageIntervalData, BaseViewHolder>(R.layout.layout_x_popup_list_item, items) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, LeverageIntervalData item) {
                helper.setText(R.id.list_pci_pct, item.text);
                helper.setVisible(R.id.list_pci_pcc, item.isSelected);
                // The row color follows isSelected: the highlight resource when selected, grey
                // otherwise.
                helper.setTextColor(R.id.list_pci_pct, AppUtils.getColor2(item.isSelected ? R.color.px_bg_005bff : R.color.px_999));
            }
        };
        // The listener keeps this popup to read target and dismiss.
        adapter.onItemClickListener = new LeverageClickListener(this);
        recyclerView.setAdapter(adapter);

        // A tap on the container view, not a row, dismisses through onClick.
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
        // Applied after the base setup so the screen width wins.
        setWidth(AppUtils.getScreenWidth());
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
