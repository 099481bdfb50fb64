/*
 * Builds a popup as wide as the screen that lists the expiry dates an option list can be filtered
 * by. Each row shows its date formatted into a string template, a marker view visible only when
 * selected, and a color chosen by isSelected. Taps on rows go to ExpiryDateClickListener, and a
 * tap on the container itself closes the popup. The items list must be set before the content view
 * is created.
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
import app.options.listener.OnExpiryDateSelectedListener;
import app.ui.popup.BasePopupWindow;
import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.options.data.PWExpiryDateItem;

import java.util.List;

public class ExpiryDatePopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * ExpiryDateClickListener casts this to OptionsTimeFilterLayout, so it must be one.
     */
    public OnExpiryDateSelectedListener target;
    /**
     * Handed to the adapter in createContentView; a later reassignment of this field does not
     * reach the adapter.
     */
    public List<PWExpiryDateItem> items;

    public FrameLayout container;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<PWExpiryDateItem, BaseViewHolder> adapter;

    public ExpiryDatePopupWindow(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        // The null parent means the root's layout params are ignored; width and height come from
        // initPopup and getPopupHeight.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_x_popup_list, null);
        container = contentView.findViewById(R.id.list_container);
        recyclerView = contentView.findViewById(R.id.list_pc_rv);
        adapter = new BaseQuickAdapter<PWExpiryDateItem, BaseViewHolder>(R.layout.layout_x_popup_list_item, items) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, PWExpiryDateItem item) {
                // item.date is treated as seconds since the epoch and shown as a two-digit month,
                // a dash and a two-digit day, inserted into the x_op_list_date string resource.
                helper.setText(R.id.list_pci_pct, AppUtils.getStringWithArgs(R.string.x_op_list_date, AppUtils.formatTimestampSeconds(item.date, "MM-dd")));
                helper.setVisible(R.id.list_pci_pcc, item.isSelected);
                // Selected rows use the highlight color and the rest use grey.
                helper.setTextColor(R.id.list_pci_pct, AppUtils.getColor2(item.isSelected ? R.color.px_bg_005bff : R.color.px_999));
            }
        };
        // The listener holds this popup to reach target and call dismiss.
        adapter.onItemClickListener = new ExpiryDateClickListener(this);
        recyclerView.setAdapter(adapter);

        // Only a tap on the container view dismisses here; row taps close the popup through the
        // click listener.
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
        // Set after the base setup so this width overrides it.
        setWidth(AppUtils.getScreenWidth());
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
