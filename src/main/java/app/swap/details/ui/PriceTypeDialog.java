/*
 * Popup list of index price types whose width and height wrap their content. createContentView
 * inflates the layout and binds items to a quick adapter whose clicks go to
 * PriceTypeItemClickListener. The caller sets listener to receive the selection. Dismissal clears
 * listener and restores the background alpha to 1.
 */
package app.swap.details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.AppUtils;
import app.ui.popup.BasePopupWindow;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.swap.data.IndexPriceTypeData;

import java.util.List;

public class PriceTypeDialog extends BasePopupWindow {
    public BaseQuickAdapter<IndexPriceTypeData, BaseViewHolder> adapter;
    public RecyclerView recyclerView;
    public PriceTypeDialog.PriceTypeSelectListener listener;
    /**
     * This list is handed to the adapter when the content view is built, so it must be assigned
     * before then. Reassigning the field later does not change the adapter's list.
     */
    public List<IndexPriceTypeData> items;

    public PriceTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_swap_index_details_switch_price_type_layout, null);
        recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new BaseQuickAdapter<IndexPriceTypeData, BaseViewHolder>(R.layout.listitem_pw_index_switch_pricetype_layout, items) {

            @Override
            public void convert(@NonNull BaseViewHolder h, IndexPriceTypeData item) {
                h.setText(R.id.itemContentTV, item.getText());
                // Every row gets the same text color, so no row is marked as selected.
                h.setTextColor(R.id.itemContentTV, AppUtils.getColor2(R.color.color_a7acb8));
            }

        };
        adapter.onItemClickListener = new PriceTypeItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDismissed() {
        // Once cleared, item clicks only close the dialog until a new listener is set.
        listener = null;
        setBackgroundAlpha(1f);
    }

    public interface PriceTypeSelectListener {
    }
}
